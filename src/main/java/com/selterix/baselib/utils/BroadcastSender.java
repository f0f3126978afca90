/*
 * Builds and sends the app's floating-window broadcasts: status events, show and hide, position,
 * text-overlay commands, timing and settings flags. Most action names and several extra keys pass
 * through prefixAction, which prepends the package name once setContext has stored a context.
 * Senders and receivers therefore have to agree on whether that prefix was applied. Status
 * messages share one action, the prefixed ACTION, and carry the specific command as a string extra
 * whose key is that same prefixed string; text commands follow the same pattern under
 * ACTION_SHOW_TEXT. Sending goes through BroadcastUtils, which drops the broadcast when the
 * context is null.
 */
package com.selterix.baselib.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;

import com.selterix.baselib.bean.ShowTypeBean;

public class BroadcastSender {
	
	/**
	 * Set by setContext; until then prefixAction returns names unchanged, and sendCloseHud has no
	 * context to send through.
	 */
	private static Context appContext;
	
	/**
	 * Shared action for status broadcasts; the concrete command travels as a string extra keyed by
	 * the prefixed form of this same name.
	 */
	public static final String ACTION = "com.suspensionwindow.action";
	public static final String SERVICE_ACTION = "com.suspensionwindow_service.action";
	//后台悬浮窗
	public static final String ACTION_SHOW = "com.suspensionwindow.show";
	public static final String ACTION_HIDE = "com.suspensionwindow.hide";
	public static final String ACTION_RECORD_END = "com.suspensionwindow.record_end";
	public static final String ACTION_RECORD_START = "com.suspensionwindow.record_start";
	public static final String ACTION_RUN_END = "com.suspensionwindow.run_end";
	public static final String ACTION_RUN_PAUSE = "com.suspensionwindow.run_pause";
	public static final String ACTION_RUN_REPLY_SUSPEND = "com.suspensionwindow.run_reply_suspend";
	public static final String ACTION_RUN_RUNNING = "com.suspensionwindow.run_running";
	public static final String ACTION_SCRIPT_START = "com.suspensionwindow.script_start";
	public static final String ACTION_SCRIPT_STOP = "com.suspensionwindow.script_stop";
	public static final String ACTION_SERVICE_ERROR = "com.suspensionwindow.service_error";	
	public static final String ACTION_SERVICE_POSITION = "com.suspensionwindow.service_position";
	public static final String ACTION_HUD_CLOSE = "com.hud.close";
	public static final String MANAGEMENT_COMMAND = "management_command";
	//登录退出
	public static final String ACTION_LOGIN_OUT_ERROR = "event_type_login_out_error.action";
	/**
	 * 定时显示UI action
	 */
	public static final String ACTION_TIMING = "show_ui_window_timing_action";
	/**
	 * 定时显示UI key
	 */
	public static final String KEY_TIMING = "show_ui_window_timing_key";
	//show文广播
	public static final String ACTION_SHOW_TEXT = "show_text_action";
	public static final String EXTRA_SHOW_TYPE_BEAN = "showTypeBean";
	/**
	 * 显示文字部分之设置文字
	 */
	public static final String ACTION_SET_TEXTVIEW = "show_text_set_textview";
	/**
	 * 显示文字部分之设置文字内容
	 */
	public static final String ACTION_SET_TEXTVIEW_TEXT = "show_text_set_textview_text";
	/**
	 * 显示文字部分之设置文字显示位置
	 */
	public static final String ACTION_SET_TEXTVIEW_FRAME = "show_text_set_textview_frame";
	/**
	 * 显示文字部分之设置文字显示或隐藏
	 */
	public static final String ACTION_SET_TEXTVIEW_HIDESTATUS = "show_text_set_textview_hidestatus";
	
	public static final String ACTION_SCRIPT_LIST_CHANGE = "script_list_file_change";
	
	public static final String ACTION_PRIVACY_MANAGEMENT_COMMAND = "privacy_rights_management_command";
	
	/**
	 * Plain concatenation with no separator. For example, package "a.b" with ACTION gives
	 * "a.bcom.suspensionwindow.action", so results differ before and after setContext.
	 */
	public static String prefixAction(String action) {
		if(appContext != null){
			return appContext.getPackageName() + action;
		}else{
			return action;
		}
	}
	
	/**
	 * Uses ACTION_HUD_CLOSE without the prefix and sends through appContext directly, so
	 * setContext must have been called first.
	 */
	public static void sendCloseHud(){
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(BroadcastSender.ACTION_HUD_CLOSE);
		appContext.sendBroadcast(intent);
	}
	
	public static void sendScriptListChanged(Context context){
		BroadcastUtils.sendAction(context, prefixAction(BroadcastSender.ACTION_SCRIPT_LIST_CHANGE));
	}
	
	/**
	 * 广播发送方法
	 * 定时显示ui
	 * @param context
	 * @param timing
	 */
	public static void sendShowTimingAction(Context context, int timing) {
		// The interval is read under KEY_TIMING, which is not prefixed, although the action is.
		Bundle bundle = new Bundle();
		bundle.putInt(KEY_TIMING, timing);
		BroadcastUtils.sendActionWithBundle(context, prefixAction(ACTION_TIMING), bundle);
	}
	
	/**
	 * 广播发送方法
	 * 1.设置textView（显示或隐藏）
	 * 2.设置textView文字			
	 * 3.设置textView文字内容
	 * 4.设置textView文字位置
	 * @param context
	 * @param type
	 * @param showTypeBean
	 */
	public static void sendShowTextAction(Context context, ShowTextAction type, ShowTypeBean showTypeBean) {
		// Each listed type stores the bean under EXTRA_SHOW_TYPE_BEAN and puts the unprefixed
		// sub-command under the prefixed ACTION_SHOW_TEXT key. The bean goes in through
		// putSerializable, so it must be Serializable.
		Bundle bundle = new Bundle();
		switch (type) {
		case SHOW_TEXT_SET_TEXTVIEW:
			bundle.putSerializable(EXTRA_SHOW_TYPE_BEAN, showTypeBean);
			bundle.putString(prefixAction(ACTION_SHOW_TEXT), ACTION_SET_TEXTVIEW);
			break;
		case SHOW_TEXT_SET_TEXTVIEW_TEXT:
			bundle.putSerializable(EXTRA_SHOW_TYPE_BEAN, showTypeBean);
			bundle.putString(prefixAction(ACTION_SHOW_TEXT), ACTION_SET_TEXTVIEW_TEXT);
			break;
		case SHOW_TEXT_SET_TEXTVIEW_FRAME:
			bundle.putSerializable(EXTRA_SHOW_TYPE_BEAN, showTypeBean);
			bundle.putString(prefixAction(ACTION_SHOW_TEXT), ACTION_SET_TEXTVIEW_FRAME);
			break;
		case SHOW_TEXT_SET_TEXTVIEW_HIDESTATUS:
			bundle.putSerializable(EXTRA_SHOW_TYPE_BEAN, showTypeBean);
			bundle.putString(prefixAction(ACTION_SHOW_TEXT), ACTION_SET_TEXTVIEW_HIDESTATUS);
			break;
		default:
			break;
		}
		BroadcastUtils.sendActionWithBundle(context, prefixAction(ACTION_SHOW_TEXT), bundle);
	}

	/**
	 * 主动发送状态信息.
	 * 
	 * @param event
	 */
	public static void sendSuspensionEvent(Context context, SuspensionEvent event) {
		// Each event maps to one command string stored under the prefixed ACTION key. Events with
		// no case, such as START, send the action without a command extra.
		Bundle bundle = new Bundle();

		switch (event) {
		case REPLY_SUSPEND:
			bundle.putString(prefixAction(ACTION),
					ACTION_RUN_REPLY_SUSPEND);

			break;
		case RUNNING:
			bundle.putString(prefixAction(ACTION),
					ACTION_RUN_RUNNING);
			break;
		case PAUSE:
			bundle.putString(prefixAction(ACTION),
					ACTION_RUN_PAUSE);
			break;
		case END:
			bundle.putString(prefixAction(ACTION),
					ACTION_RUN_END);
			break;
		case RECORDING:
			bundle.putString(prefixAction(ACTION),
					ACTION_RECORD_START);
			break;
		case SCRIPT_START:
			bundle.putString(prefixAction(ACTION),
					ACTION_SCRIPT_START);
			break;
		case SCRIPT_STOP:
			bundle.putString(prefixAction(ACTION),
					ACTION_SCRIPT_STOP);
			break;
		case SERVICE_ERROR:
			bundle.putString(prefixAction(ACTION),
					ACTION_SERVICE_ERROR);
		default:
			break;
		}

		BroadcastUtils.sendActionWithBundle(context, prefixAction(ACTION), bundle);
	}
	
	public static void sendServicePosition(Context context , String position, String percentage){
		Bundle bundle = new Bundle();
		// Position and percentage keys are prefixed like the command key; for example, "position"
		// becomes the package name followed by "position".
		bundle.putString(prefixAction(ACTION),
				ACTION_SERVICE_POSITION);
		bundle.putString(prefixAction("position"),position);
		bundle.putString(prefixAction("percentage"),percentage);
		BroadcastUtils.sendActionWithBundle(context, prefixAction(ACTION), bundle);
	}
	
	public static void sendSuspensionVisible(Context context, boolean visible){
		Bundle bundle = new Bundle();
		// true sends ACTION_SHOW and false sends ACTION_HIDE, each as the command under the shared
		// action.
		if (visible) {
			bundle.putString(prefixAction(ACTION),
					ACTION_SHOW);
		} else {
			bundle.putString(prefixAction(ACTION),
					ACTION_HIDE);
		}
		BroadcastUtils.sendActionWithBundle(context, prefixAction(ACTION), bundle);
	}
	
	/**
	 * The context is kept in a static field; it affects every later prefixAction result and is the
	 * context sendCloseHud sends through.
	 */
	public static void setContext(Context context) {
		appContext = context;
	}
	
	/**
	 * intentExtra 标识，是否可以打开悬浮窗服务
	 * 
	 * @param context
	 * @param canOpenService 是否能打开悬浮窗服务
	 */
	public static void sendServiceSetting(Context context, boolean canOpenService){
		Bundle bundle = new Bundle();
		// The flag is stored under the same prefixed string that is used as the action.
		bundle.putBoolean(prefixAction(SERVICE_ACTION), canOpenService);
		BroadcastUtils.sendActionWithBundle(context, prefixAction(SERVICE_ACTION), bundle);
	}
	
	public static void sendPrivacyCommand(Context context, boolean command) {
		Bundle bundle = new Bundle();
		// MANAGEMENT_COMMAND is used unprefixed as the extra key, unlike the action name.
		bundle.putBoolean(MANAGEMENT_COMMAND, command);
		BroadcastUtils.sendActionWithBundle(context, prefixAction(ACTION_PRIVACY_MANAGEMENT_COMMAND), bundle);
	}
	

	/**
	 * Sends a text message to the number.
	 */
	public static void sendMessage(Context context, String number, String content) {
		// Uses the default SmsManager with no sent or delivery intents, so the caller gets no
		// result back; the context argument is not used.
		SmsManager.getDefault().sendTextMessage(number, null, content, null, null);
	}

}
