/*
 * Thin helpers for registering a BroadcastCallback on one or more actions and for sending
 * broadcasts that carry a bundle or a single typed extra. Registration wraps the callback in a
 * CallbackReceiver and returns it, and that returned receiver is what unregister needs later.
 * sendAction, sendActionWithBundle and sendBundleExtra skip sending when the context is null; the
 * other send methods call the context directly.
 */
package com.selterix.baselib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.io.Serializable;

public class BroadcastUtils {
	
	/**
	 * The returned receiver is the only handle to this registration and must be kept to pass to
	 * unregister.
	 */
	public static BroadcastReceiver registerAction(Context context, String filter, BroadcastCallback callback){
		CallbackReceiver receiver = new CallbackReceiver(callback);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(filter);
		context.registerReceiver(receiver, intentFilter);
		return receiver;
	}
	
	/**
	 * All the actions share one receiver, so the callback has to check intent.getAction() to tell
	 * them apart; an empty array gives a filter with no actions.
	 */
	public static BroadcastReceiver registerActions(Context context, String[] filters, BroadcastCallback callback){
		CallbackReceiver receiver = new CallbackReceiver(callback);
		IntentFilter intentFilter = new IntentFilter();
		for (String filter : filters) {
			intentFilter.addAction(filter);
		}
		context.registerReceiver(receiver, intentFilter);
		return receiver;
	}
	
	/**
	 * Null arguments are ignored. Passing a receiver that is not registered makes the platform
	 * throw IllegalArgumentException.
	 */
	public static void unregister(Context context, BroadcastReceiver receiver){
		if(context != null && receiver != null){
			context.unregisterReceiver(receiver);
		}
	}
	
	public static void sendAction(Context context, String action){
		if(context != null){
			Intent intent = new Intent();
			intent.setAction(action);
			context.sendBroadcast(intent);
		}
	}
	
	public static void sendActionWithBundle(Context context, String action, Bundle bundle){
		if(context != null){
			Intent intent = new Intent();
			intent.setAction(action);
			// The bundle's entries are copied into the intent extras, so receivers read them
			// directly from the intent rather than from a nested bundle.
			intent.putExtras(bundle);
			context.sendBroadcast(intent);
		}
	}

	public static void sendIntExtra(Context context, String action, String extra, int value){
		
		Intent intent = new Intent();
		intent.putExtra(extra, value);
		intent.setAction(action);
		context.sendBroadcast(intent);
		
	}

	public static void sendLongExtra(Context context, String action, String extra, long value){
		
		Intent intent = new Intent();
		intent.putExtra(extra, value);
		intent.setAction(action);
		context.sendBroadcast(intent);
		
	}

	
	public static void sendBundleExtra(Context context, String action, String extra, Bundle value){
		
		if(context != null){
			Intent intent = new Intent();
			intent.setAction(action);
			// Unlike sendActionWithBundle, this nests the whole bundle as a single extra under the
			// given key.
			intent.putExtra(extra, value);
			context.sendBroadcast(intent);
		}
		
	}

	public static void sendSerializableExtra(Context context, String action, String extra, Serializable value){
		
		Intent intent = new Intent();
		intent.putExtra(extra,value);
		intent.setAction(action);
		context.sendBroadcast(intent);
		
	}

	public static void sendStringExtra(Context context, String action, String extra, String value){
		
		Intent intent = new Intent();
		intent.putExtra(extra,value);
		intent.setAction(action);
		context.sendBroadcast(intent);
		
	}
	
	public static void sendTwoStringExtras(Context context, String action, String extra,String value,String extra1, String value1){
		
		Intent intent = new Intent();
		intent.putExtra(extra,value);
		intent.putExtra(extra1,value1);
		intent.setAction(action);
		context.sendBroadcast(intent);
		
	}
		

	
	
	
}
