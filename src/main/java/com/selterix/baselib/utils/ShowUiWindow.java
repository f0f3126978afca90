/*
 * Builds a floating overlay form from a JSON description, shows it through WindowManager, and
 * hands the user's inputs back as JSON through a callback. show parses the JSON, restores values
 * saved under the bean's config key into configMap (or merges a stored bean), then showWindow
 * inflates the container and createPageViews builds one layout per page through createView. Widget
 * listeners write the current values into each ViewInfo (returnStr, select), and buildReturnString
 * later reads those objects rather than the views, saving them back under the config key. The
 * closed flag ties show, dismiss and the error paths together so teardown runs once per show, and
 * the static title and return-type fields are shared by every instance.
 */
package com.selterix.baselib.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dalvarel.android.R;
import com.dalvarel.android.util.ImageLoaderHelper;
import com.selterix.baselib.adapter.ListPopupAdapter;
import com.selterix.baselib.bean.Compound;
import com.selterix.baselib.bean.JsonShowUiBean;
import com.selterix.baselib.bean.JsonShowUiBean.ViewInfo;
import com.selterix.baselib.bean.ListPopupWindowBean;
import com.selterix.baselib.bean.Position;
import com.selterix.baselib.bean.ShowUIReturnArray;
import com.selterix.baselib.bean.ShowUIReturnTable;
import com.selterix.baselib.callback.DialogCallback;
import com.selterix.baselib.utils.toast.ToastMaker;
import com.selterix.baselib.widget.MyGridView;
import com.selterix.baselib.widget.PageControl;
import com.selterix.baselib.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Holds the state of one window between show and dismiss; a new show overwrites the instance
 * fields, while retType, title, titles and titleArray are static and so are shared with any other
 * open window.
 */
@TargetApi(Build.VERSION_CODES.FROYO)
@SuppressLint("RtlHardcoded")
public class ShowUiWindow {
	public static final String EMPTY = "";
	public static final String hashSeparator = "#";
	public static final String atSeparator = "@";
	public static final String commaSeparator = ",";
	public static final String multiType = "multi";
	public static final String customStyle = "custom";
	public static final String scriptPattern = "(\\S+).(lua|tsp)";

	public static final String resPathKey = "getResPath";
	public static final String logPathKey = "getLogPath";
	private static final String logTag = "ShowUiWindow";
	/**
	 * Matched against the whole background string by applyBackground, so "bg.png" is loaded as a
	 * file under the resource path while "255,0,0" falls through to the color branches.
	 */
	private static final String imagePattern = ".+[.](jpg|jpeg|gif|png|bmp)";
	/**
	 * When retType equals this value, saved values are keyed by type_id and the result is an
	 * id-to-value map; any other retType keys values by page_position and returns an ordered list.
	 */
	private static final String tableType = "table";

	static String title;
	private static String titles;
	static String retType;
	/**
	 * Sent to the data callback when building a widget or a page throws and the window closes
	 * itself.
	 */
	public static String defaultRet = "{\"ret\":0}";
	/**
	 * Split from the comma-separated titles; showWindow uses only the first entry, and it takes
	 * precedence over title.
	 */
	static String[] titleArray = null;

	View timerClock;
	Context context;
	TextView titleView;
	TextView remainingTimeText, pageNumText;
	LinearLayout pageDotsLayout;
	PageControl pageControl;
	RelativeLayout rootView;
	WindowManager windowManager;
	JsonShowUiBean showBean;
	DataCallback callback;
	/**
	 * Saved values from an earlier confirm, keyed the same way buildReturnString writes them; show
	 * resets it to null first, and getConfigValue treats null or empty as nothing saved.
	 */
	Map<String, String> configMap = new HashMap<>();
	private WindowManager.LayoutParams windowParams = null;
	List<View> pageViews = new ArrayList<>();
	/**
	 * False only while a window is up: show clears it, and dismiss plus both error handlers check
	 * and set it so the callback and removeView are not run twice.
	 */
	boolean closed = true;
	/**
	 * Varargs passed to show; a non-empty array hides the mark image in showWindow.
	 */
	private boolean[] flags;
	private RelativeLayout containView;
	/**
	 * Five dp in pixels, computed in show and used as the margin around widgets in linear layouts
	 * and above and below separator lines.
	 */
	private int margin;
	/**
	 * Set by createPageViews when one combo box drives a later one; updateComboBox then keeps the
	 * child view in comboView and comboParams for reuse.
	 */
	private boolean hasLinkedCombo = false;
	/**
	 * Child combo view built by the parent's updateComboBox; createView adds it where the child's
	 * ViewInfo, whose list was cleared, would otherwise be laid out.
	 */
	private View comboView = null;
	private LinearLayout.LayoutParams comboParams = null;
	private BroadcastReceiver receiver = null;
	private int titleSize;

	private MyGridView gridView;
	private MagicIndicator magicIndicator;
	private RelativeLayout indicatorLayout;
	boolean tabMode = false;

	/**
	 * Builds one widget for viewInfo, adds it to layout and returns the view that holds its value,
	 * or null for an unknown type, a group or combo with nothing to show, or a failure. Listeners
	 * record user changes into viewInfo, which buildReturnString reads later. pageIndex is the
	 * lookup key for the saved value when retType is not table; rowPosition is passed through but
	 * not read here.
	 */
	@TargetApi(11)
	private View createView(String pageIndex, JsonShowUiBean.ViewInfo viewInfo, final ViewGroup layout,
							final int rowPosition, final DialogCallback callback) {
		View inputView = null;
		try {
			ViewGroup.LayoutParams layoutParams = createLayoutParams(layout, viewInfo, rowPosition);
			if (WidgetType.Label == WidgetType.fromTypeName(viewInfo.type)) {
				TextView textView = new TextView(layout.getContext());
				try {
					// A missing or non-numeric size throws and falls back to 0, which setLabelSize
					// turns into 15dp.
					setLabelSize(textView, Integer.parseInt(viewInfo.size));
				} catch (Exception e) {
					setLabelSize(textView, 0);
				}
				textView.setTextColor(parseColor(viewInfo.color));
				textView.setText(viewInfo.text);
				inputView = textView;

				if ("right".equals(viewInfo.align)) {
					textView.setGravity(Gravity.RIGHT);
				} else if ("center".equals(viewInfo.align)) {
					textView.setGravity(Gravity.CENTER_HORIZONTAL);
				} else {
					textView.setGravity(Gravity.LEFT);
				}

				layout.addView(textView, layoutParams);
			} else if (WidgetType.Line == WidgetType.fromTypeName(viewInfo.type)) {
				View line = new View(layout.getContext());
				inputView = line;
				// The default grey is set first; both branches below may replace it with the
				// parsed color.
				line.setBackgroundColor(context.getResources().getColor(R.color.color_d0d0d0));
				if (layout instanceof RelativeLayout) {
					if (!TextUtils.isEmpty(viewInfo.color)) {
						line.setBackgroundColor(parseColor(viewInfo.color));
					} else {
						line.setBackgroundColor(context.getResources().getColor(R.color.color_d0d0d0));
					}
				} else {
					// Inside a linear layout the line spans the width with a vertical margin, and
					// is 1dp tall unless a positive height is given.
					layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					((LinearLayout.LayoutParams) layoutParams).setMargins(0, margin, 0, margin);

					if (viewInfo.getWidth() > 0) {
						((LinearLayout.LayoutParams) layoutParams).width = viewInfo.getWidth();
					}

					if (viewInfo.getHeight() > 0) {
						((LinearLayout.LayoutParams) layoutParams).height = viewInfo.getHeight();
					} else {
						((LinearLayout.LayoutParams) layoutParams).height = SystemUtils.dpToPx(context, 1);
					}

					if (!TextUtils.isEmpty(viewInfo.color)) {
						line.setBackgroundColor(parseColor(viewInfo.color));
					} else {
						line.setBackgroundColor(context.getResources().getColor(R.color.color_d0d0d0));
					}

					int horizontalGravity;
					if ("right".equals(viewInfo.align)) {
						horizontalGravity = Gravity.RIGHT;
					} else if ("center".equals(viewInfo.align)) {
						horizontalGravity = Gravity.CENTER_HORIZONTAL;
					} else {
						horizontalGravity = Gravity.LEFT;
					}

					int verticalGravity;
					if ("top".equals(viewInfo.valign)) {
						verticalGravity = Gravity.TOP;
					} else if ("bottom".equals(viewInfo.valign)) {
						verticalGravity = Gravity.BOTTOM;
					} else if ("center".equals(viewInfo.valign)) {
						verticalGravity = Gravity.CENTER;
					} else {
						// -1 marks "no vertical alignment", so only the horizontal gravity is
						// applied below.
						verticalGravity = -1;
					}

					if (verticalGravity != -1) {
						((LinearLayout.LayoutParams) layoutParams).gravity = verticalGravity | horizontalGravity;
					} else {
						((LinearLayout.LayoutParams) layoutParams).gravity = horizontalGravity;
					}
				}

				layout.addView(line, layoutParams);
			} else if (WidgetType.Web == WidgetType.fromTypeName(viewInfo.type)) {
				// The web view is placed inside a scroll view, and that wrapper is what gets added
				// to the layout.
				final MyScrollView scrollView = new MyScrollView(layout.getContext());
				final WebView webView = new ProgressWebView(layout.getContext());
				if (Build.VERSION.SDK_INT >= 21) {
					// Mode 1 on API 21 and above never loads HTTP content into an HTTPS page.
					webView.getSettings().setMixedContentMode(1);
				}
				// On an SSL error the pending request is cancelled rather than continued.
				webView.setWebViewClient(new SslIgnoringWebViewClient(ShowUiWindow.this) {
					@Override
					public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
						handler.cancel();
					}
				});
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.getSettings().setDomStorageEnabled(true);
				inputView = webView;
				if (layout instanceof RelativeLayout) {
					if (!TextUtils.isEmpty(viewInfo.getUrl())) {
						webView.loadUrl(viewInfo.getUrl());
					}
					scrollView.addView(webView);
					layout.addView(scrollView, layoutParams);
				} else {
					LinearLayout.LayoutParams webLayoutParams = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					// Weight 1 lets the web view take the remaining space in the row; width falls
					// back to match-parent and height to 70dp when not positive.
					webLayoutParams.weight = 1;
					if (viewInfo.getWidth() > 0) {
						webLayoutParams.width = viewInfo.getWidth();
					} else {
						webLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
					}

					if (viewInfo.getHeight() > 0) {
						webLayoutParams.height = viewInfo.getHeight();
					} else {
						webLayoutParams.height = SystemUtils.dpToPx(context, 70f);
					}

					if (!TextUtils.isEmpty(viewInfo.getUrl())) {
						webView.loadUrl(viewInfo.getUrl());
					}
					scrollView.addView(webView, new LinearLayout.LayoutParams(webLayoutParams.width, webLayoutParams.height));
					layout.addView(scrollView, webLayoutParams);
				}
			} else if (WidgetType.TextArea == WidgetType.fromTypeName(viewInfo.type)) {
				inputView = createEditView(pageIndex, false, viewInfo, layout, layoutParams);
			} else if (WidgetType.Edit == WidgetType.fromTypeName(viewInfo.type)) {
				inputView = createEditView(pageIndex, true, viewInfo, layout, layoutParams);
			} else if (WidgetType.RadioGroup == WidgetType.fromTypeName(viewInfo.type)) {
				// A radio group is built when either labels or images are given, whereas a
				// checkbox group below needs labels.
				if (!(TextUtils.isEmpty(viewInfo.list) && TextUtils.isEmpty(viewInfo.images))) {
					gridView = createGridView(pageIndex, viewInfo, layout, false);
					layout.addView(gridView, layoutParams);
					inputView = gridView;
				}
			} else if (WidgetType.CheckBoxGroup == WidgetType.fromTypeName(viewInfo.type)) {
				if (!TextUtils.isEmpty(viewInfo.list)) {
					gridView = createGridView(pageIndex, viewInfo, layout, true);
					layout.addView(gridView, layoutParams);
					inputView = gridView;
				}
			} else if (WidgetType.ComboBox == WidgetType.fromTypeName(viewInfo.type)) {
				final TextView selectText;
				final ListPopupWindow listPopupWindow;
				final List<ListPopupWindowBean> options;

				// An empty list marks a child combo whose options were moved to its parent by
				// createPageViews; the shared comboView built by the parent is inserted at this
				// position instead, if it exists yet.
				if (TextUtils.isEmpty(viewInfo.list)) {
					try {
						if (comboView != null) {
							if (layout instanceof LinearLayout) {
								if (comboParams != null) {
									layout.addView(comboView, comboParams);
								} else {
									layout.addView(comboView);
								}
							} else {
								layout.addView(comboView, layoutParams);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// A one-element array lets updateComboBox create the child combo view once and
					// reuse it on later selections made through the listeners.
					final View[] popView = new View[1];

					inputView = View.inflate(layout.getContext(), R.layout.show_ui_combobox_main, null);

					final RelativeLayout popupSwitch = (RelativeLayout) inputView.findViewById(R.id.show_ui_relayout);
					selectText = (TextView) inputView.findViewById(R.id.show_ui_tv_title);
					final ImageView dropIcon = (ImageView) inputView.findViewById(R.id.show_ui_iv_show);

					listPopupWindow = new ListPopupWindow(layout.getContext());
					listPopupWindow.setListSelector(new ColorDrawable(Color.TRANSPARENT));
					listPopupWindow.setBackgroundDrawable(layout.getContext().getResources().getDrawable(R.drawable.show_ui_combobox_item_bg));

					// Options come from the comma-separated list, and the saved or default index
					// is clamped: with list "a,b,c", a stored "5" or "-1" becomes 0, and
					// non-numbers also give 0.
					String[] strings = viewInfo.list.split(commaSeparator);
					int select = 0;
					try {
						// Table mode looks the selection up by type_id, other modes by the
						// page_position key.
						if (tableType.equals(retType)) {
							select = Integer.valueOf(getConfigValue(viewInfo.type + "_" + viewInfo.id, viewInfo.select));
						} else {
							select = Integer.valueOf(getConfigValue(pageIndex, viewInfo.select));
						}
						select = select >= strings.length || select < 0 ? 0 : select;
					} catch (Exception e) {
						select = 0;
					}
					options = new ArrayList<>();
					for (int i = 0; i < strings.length; i++) {
						ListPopupWindowBean bean = new ListPopupWindowBean();
						bean.setCheck(i == select);
						bean.setTitle(strings[i]);
						options.add(bean);
					}
					ListPopupAdapter adapter = new ListPopupAdapter(layout.getContext(), options);
					listPopupWindow.setAdapter(adapter);
					listPopupWindow.setAnchorView(inputView);
					listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
					listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
					listPopupWindow.setModal(true);
					listPopupWindow.setOnDismissListener(new DropDownDismissListener(this, dropIcon));
					listPopupWindow.setOnItemClickListener(
							new PopupItemClickListener(this, options, viewInfo, layout, selectText, adapter, listPopupWindow, pageIndex, popView));

					if (!TextUtils.isEmpty(viewInfo.oSelect)) {
						inputView.setTag(layout.getChildCount() + 1);
					}

					selectText.setText(options.get(select).getTitle());
					popupSwitch.setOnClickListener(new DropDownArrowListener(this, dropIcon, listPopupWindow));

					// A valid rect uses the computed absolute params; without one the combo spans
					// the width.
					if (layout instanceof RelativeLayout) {
						Position position = parsePosition(viewInfo.rect);
						if (position.isIsok()) {
							inputView.setLayoutParams(layoutParams);
							layout.addView(inputView, layoutParams);
						} else {
							RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							inputView.setLayoutParams(rLayoutParams);
							layout.addView(inputView, rLayoutParams);
						}
					} else if (layout instanceof LinearLayout) {
						LinearLayout.LayoutParams lLayoutParams;
						// Width 0 means match parent, -1 means wrap content with weight 1, any
						// other value is pixels; createLayoutParams and updateComboBox follow the
						// same rule.
						if (viewInfo.width == 0) {
							lLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
									ViewGroup.LayoutParams.WRAP_CONTENT);
						} else if (viewInfo.width == -1) {
							lLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
									ViewGroup.LayoutParams.WRAP_CONTENT);
							lLayoutParams.weight = 1;
						} else {
							lLayoutParams = new LinearLayout.LayoutParams(viewInfo.width,
									ViewGroup.LayoutParams.WRAP_CONTENT);
						}

						if ("top".equals(viewInfo.valign)) {
							lLayoutParams.gravity = Gravity.TOP;
						} else if ("bottom".equals(viewInfo.valign)) {
							lLayoutParams.gravity = Gravity.BOTTOM;
						} else if ("center".equals(viewInfo.align)) {
							lLayoutParams.gravity = Gravity.CENTER;
						} else {
							lLayoutParams.gravity = Gravity.LEFT;
						}

						inputView.setLayoutParams(lLayoutParams);
						layout.addView(inputView, lLayoutParams);
					}
					// Records the initial selection in viewInfo and, for a linked parent combo,
					// builds or refreshes the child combo.
					updateComboBox(pageIndex, select, viewInfo, popView, layout);
				}
			} else if (WidgetType.Image == WidgetType.fromTypeName(viewInfo.type)) {
				final LinearLayout linearLayout = new LinearLayout(layout.getContext());
				inputView = linearLayout;
				ImageView imageView = new ImageView(layout.getContext());

				String imgUrl = viewInfo.getSrc();
				// Each loaded bitmap goes through ScaledBitmapProcessor, which receives viewInfo.
				DisplayImageOptions imageOption = new DisplayImageOptions.Builder()
						.postProcessor(new ScaledBitmapProcessor(this, viewInfo)).build();
				if ("right".equals(viewInfo.align)) {
					linearLayout.setGravity(Gravity.RIGHT);
				} else if ("left".equals(viewInfo.align)) {
					linearLayout.setGravity(Gravity.LEFT);
				} else if ("center".equals(viewInfo.align)) {
					linearLayout.setGravity(Gravity.CENTER);
				} else {
					linearLayout.setGravity(Gravity.LEFT);
				}
				linearLayout.addView(imageView);
				// Any source containing "http" goes through the shared network image loader;
				// anything else is resolved against the resource path first.
				if (imgUrl.contains("http")) {
					ImageLoader.getInstance().displayImage(viewInfo.getSrc(), imageView, imageOption);
				} else {
					//本地图片
					ImageLoaderHelper.getInstance().displayImage(resolvePath(imgUrl), imageView, imageOption);
				}

				layout.addView(linearLayout, layoutParams);
			} else if (WidgetType.Switch == WidgetType.fromTypeName(viewInfo.type)) {
				View switchText = View.inflate(layout.getContext(), R.layout.switchbutton_layout, null);
				final LinearLayout cont = (LinearLayout) switchText.findViewById(R.id.ll_content);
				inputView = cont;
				SwitchButton switchButton = (SwitchButton) switchText
						.findViewById(R.id.sb_btn);
				String showState;
				if ("right".equals(viewInfo.align)) {
					cont.setGravity(Gravity.RIGHT);
				} else if ("left".equals(viewInfo.align)) {
					cont.setGravity(Gravity.LEFT);
				} else if ("center".equals(viewInfo.align)) {
					cont.setGravity(Gravity.CENTER);
				} else {
					cont.setGravity(Gravity.LEFT);
				}

				// The switch state is read from saved values, falling back to the state given in
				// the JSON.
				if (tableType.equals(retType)) {
					showState = getConfigValue(viewInfo.type + "_" + viewInfo.id, viewInfo.state);
				} else {
					showState = getConfigValue(pageIndex, viewInfo.state);
				}

				// "on" and the fallback "off" stay editable and get listeners that update
				// returnStr; the two disabled states are dimmed and locked, so their returnStr
				// keeps the value set here.
				if ("on".equals(showState)) {
					switchButton.setChecked(true);
					viewInfo.returnStr = "on";
					switchButton.setOnCheckedChangeListener(new OnOffSwitchListener(this, viewInfo));
				} else if ("disable".equals(showState)) {
					switchButton.setChecked(false);
					switchButton.setEnabled(false);
					switchButton.setAlpha(0.3f);
					viewInfo.returnStr = "disable";
				} else if ("disable-on".equals(showState)) {
					switchButton.setChecked(true);
					switchButton.setEnabled(false);
					switchButton.setAlpha(0.3f);
					viewInfo.returnStr = "disable-on";
				} else {
					switchButton.setChecked(false);
					viewInfo.returnStr = "off";
					switchButton.setOnCheckedChangeListener(new SwitchReturnListener(this, viewInfo));
				}

				ViewGroup.LayoutParams swLayoutParams = switchButton.getLayoutParams();
				// Sizes "s", "m" and "l" map to fixed dp boxes; any other value uses the "m" size.
				if ("s".equals(viewInfo.size)) {
					swLayoutParams.width = SystemUtils.dpToPx(layout.getContext(), 42);
					swLayoutParams.height = SystemUtils.dpToPx(layout.getContext(), 27);
				} else if ("m".equals(viewInfo.size)) {
					swLayoutParams.width = SystemUtils.dpToPx(layout.getContext(), 52);
					swLayoutParams.height = SystemUtils.dpToPx(layout.getContext(), 30);
				} else if ("l".equals(viewInfo.size)) {
					swLayoutParams.width = SystemUtils.dpToPx(layout.getContext(), 60);
					swLayoutParams.height = SystemUtils.dpToPx(layout.getContext(), 38);
				} else {
					swLayoutParams.width = SystemUtils.dpToPx(layout.getContext(), 52);
					swLayoutParams.height = SystemUtils.dpToPx(layout.getContext(), 30);
				}

				switchButton.setLayoutParams(swLayoutParams);
				layout.addView(cont, layoutParams);
			}

		} catch (Exception e) {
			// Only the first failing widget answers and closes the window.
			if (!closed) {
				showToast(context, context.getString(R.string.ui_error1), 1);
				if (this.callback != null) {
					this.callback.data(defaultRet);
				}
				windowManager.removeView(rootView);
				closed = true;
			}
			// Clearing inputView makes the caller see no widget for this entry after a failure.
			inputView = null;
		}
		return inputView;
	}

	/**
	 * Inflates an EditText for Edit (single line) or TextArea (multi-line), applies size, color,
	 * hint, alignment and keyboard type, attaches the watcher and then fills in the saved or
	 * default text before adding it to layout.
	 */
	@NonNull
	private View createEditView(String pageIndex, boolean single, JsonShowUiBean.ViewInfo viewInfo, ViewGroup layout, ViewGroup.LayoutParams layoutParams) {
		View inputView;
		EditText editText;
		editText = (EditText) View.inflate(layout.getContext(), R.layout.show_ui_edit, null);
		try {
			setLabelSize(editText, Integer.parseInt(viewInfo.size));
		} catch (Exception e) {
			setLabelSize(editText, 0);
		}
		editText.setTextColor(parseColor(viewInfo.color));
		editText.setHint(viewInfo.prompt);
		editText.setHintTextColor(layout.getContext().getResources().getColor(R.color.color_9e9e9e));

		// align must name a TextAlignment constant; an unknown name throws, is printed, and leaves
		// the inflated gravity in place.
		if (!TextUtils.isEmpty(viewInfo.align)) {
			try {
				if (single) {
					editText.setGravity(TextAlignment.valueOf(viewInfo.align).getValue() | Gravity.CENTER_VERTICAL);
				} else {
					editText.setGravity(TextAlignment.valueOf(viewInfo.align).getValue());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Only "number" and "ascii" change the input type; other keyboard types keep the layout's
		// default.
		if (!TextUtils.isEmpty(viewInfo.getKbtype()) && "number".equals(viewInfo.kbtype)) {
			editText.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE | InputType.TYPE_CLASS_NUMBER);
		} else if (!TextUtils.isEmpty(viewInfo.getKbtype()) && "ascii".equals(viewInfo.kbtype)) {
			editText.setInputType(InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
		}
		if (single) {
			editText.setSingleLine(true);
			// Password masking applies only to single-line edits with secure set.
			if (viewInfo.secure) {
				editText.setTransformationMethod(new PasswordTransformationMethod());
			}
		} else {
			editText.setSingleLine(false);
		}

		// The watcher is attached before setText, so the initial text below is also delivered to
		// it.
		editText.addTextChangedListener(new InputTextWatcher(this, single, viewInfo));

		if (tableType.equals(retType)) {
			editText.setText(getConfigValue(viewInfo.type + "_" + viewInfo.id, viewInfo.text));
		} else {
			editText.setText(getConfigValue(pageIndex, viewInfo.text));
		}

		inputView = editText;

		layout.addView(editText, layoutParams);
		return inputView;
	}

	/**
	 * Computes params from the parent type. In a LinearLayout width follows the 0 / -1 / pixels
	 * rule with margins on all sides, and some types get vertical gravity; in a RelativeLayout a
	 * valid rect "x,y,w,h" sets size and top-left margins, so "10,20,100,40" gives a 100 by 40 box
	 * at (10,20).
	 */
	private ViewGroup.LayoutParams createLayoutParams(ViewGroup layout, JsonShowUiBean.ViewInfo viewInfo, int rowPosition) {
		ViewGroup.LayoutParams layoutParams;
		if (layout instanceof LinearLayout) {
			LinearLayout.LayoutParams lLayoutParams;
			if (viewInfo.width == 0) {
				lLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
			} else if (viewInfo.width == -1) {
				lLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				// Weight is given only to radio and checkbox groups, letting them share the row's
				// leftover width.
				if (WidgetType.RadioGroup == WidgetType.fromTypeName(viewInfo.type)
						|| WidgetType.CheckBoxGroup == WidgetType.fromTypeName(viewInfo.type)) {
					lLayoutParams.weight = 1;
				}
			} else {
				lLayoutParams = new LinearLayout.LayoutParams(viewInfo.width,
						ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			lLayoutParams.setMargins(margin, margin, margin, margin);
			if (WidgetType.Label == WidgetType.fromTypeName(viewInfo.type)
					|| WidgetType.Edit == WidgetType.fromTypeName(viewInfo.type)
					|| WidgetType.Switch == WidgetType.fromTypeName(viewInfo.type)
					|| WidgetType.Image == WidgetType.fromTypeName(viewInfo.type)) {
				// For labels, edits, switches and images, valign picks top or bottom and anything
				// else centers vertically.
				if ("top".equals(viewInfo.valign)) {
					lLayoutParams.gravity = Gravity.TOP;
				} else if ("bottom".equals(viewInfo.valign)) {
					lLayoutParams.gravity = Gravity.BOTTOM;
				} else {
					lLayoutParams.gravity = Gravity.CENTER;
				}
			}
			layoutParams = lLayoutParams;
		} else {
			RelativeLayout.LayoutParams rLayoutParams;
			Position position = parsePosition(viewInfo.rect);
			if (position.isIsok()) {
				rLayoutParams = new RelativeLayout.LayoutParams(position.getW(), position.getH());
				rLayoutParams.setMargins(position.getX(), position.getY(), 0, 0);
			} else {
				rLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
			}

			// Edit and TextArea keep their own text gravity; every other type gets a left, right
			// or centered horizontal rule.
			if (WidgetType.Edit != WidgetType.fromTypeName(viewInfo.type)
					&& WidgetType.TextArea != WidgetType.fromTypeName(viewInfo.type)) {
				if ("right".equals(viewInfo.align)) {
					rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				} else if ("center".equals(viewInfo.align)) {
					rLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				} else {
					rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				}
			}
			layoutParams = rLayoutParams;
		}
		return layoutParams;
	}

	/**
	 * Builds a grid of choices from buildCompounds; countperline sets the column count, with 0 or
	 * a negative value giving one column, and CheckableOptionAdapter gets the grid and viewInfo to
	 * render and record the choices.
	 */
	private MyGridView createGridView(String pageIndex, final ViewInfo viewInfo,
									  ViewGroup layout, boolean canMulti) {
		List<Compound> compounds = buildCompounds(viewInfo);
		MyGridView inputView = new MyGridView(layout.getContext());
		int num = viewInfo.getCountperline();
		num = num <= 0 ? 1 : num;
		inputView.setNumColumns(num);
		inputView.setAdapter(new CheckableOptionAdapter(this, compounds, canMulti, layout, viewInfo,
				pageIndex, inputView));
		return inputView;
	}

	/**
	 * Takes the resource directory from ConfigManager, else from AppSettings, and returns an empty
	 * string when neither is set. If the file exists under that directory its absolute path is
	 * returned; otherwise relativePath is made absolute against the process's working directory,
	 * so an absolute path given directly still works.
	 */
	public static String resolvePath(String relativePath) {
		String resPath = ConfigManager.getInstance()
				.getString(resPathKey, EMPTY);
		String resPathPre = AppSettings.getString(resPathKey, EMPTY);
		if (TextUtils.isEmpty(resPath)) {
			if (TextUtils.isEmpty(resPathPre)) {
				return EMPTY;
			}
			resPath = resPathPre;
		}
		File firstPathFile = new File(resPath, relativePath);
		if (firstPathFile.exists()) {
			return firstPathFile.getAbsolutePath();
		}
		File secondPathFile = new File(relativePath);
		return secondPathFile.getAbsolutePath();
	}

	/**
	 * A saved key wins even when its value is empty; otherwise the default is returned, with null
	 * turned into an empty string.
	 */
	String getConfigValue(String type_id, String defaultText) {
		if (configMap != null && !configMap.isEmpty()) {
			if (configMap.containsKey(type_id)) {
				return configMap.get(type_id);
			}
		}

		if (TextUtils.isEmpty(defaultText)) {
			return EMPTY;
		} else {
			return defaultText;
		}
	}

	/**
	 * Collects each input widget's value from the ViewInfo objects. In table mode, widgets with an
	 * id become id-to-value in input and type_id-to-value in the saved map; in array mode each
	 * value is appended in order and saved under page_position keys. If config is set the map is
	 * written to ConfigManager so the next show restores it.
	 */
	String buildReturnString(JsonShowUiBean showBean) {
		String result;
		if (tableType.equals(retType)) {
			ShowUIReturnTable links = new ShowUIReturnTable();
			HashMap<String, String> inputJson = new HashMap<String, String>();

			HashMap<String, String> maps = new HashMap<String, String>();
			String outputJson;

			if (multiType.equals(showBean.getPagetype())) {
				for (List<JsonShowUiBean.ViewInfo> infos : showBean.getPages()) {
					for (JsonShowUiBean.ViewInfo viewInfo : infos) {
						if (WidgetType.Edit == WidgetType.fromTypeName(viewInfo.type)) {
							putReturnValue(inputJson, maps, viewInfo, viewInfo.getReturnStr());
						} else if (WidgetType.TextArea == WidgetType.fromTypeName(viewInfo.type)) {
							putReturnValue(inputJson, maps, viewInfo, viewInfo.getReturnTextAreaStr());
						} else if (WidgetType.RadioGroup == WidgetType.fromTypeName(viewInfo.type)) {
							putReturnValue(inputJson, maps, viewInfo, viewInfo.getReturnStr());
						} else if (WidgetType.CheckBoxGroup == WidgetType.fromTypeName(viewInfo.type)) {
							putReturnValue(inputJson, maps, viewInfo, viewInfo.getReturnStr());
						} else if (WidgetType.ComboBox == WidgetType.fromTypeName(viewInfo.type)) {
							// Combo boxes report select, which updateComboBox sets to the chosen
							// option index.
							putReturnValue(inputJson, maps, viewInfo, viewInfo.getSelect());
						} else if (WidgetType.Switch == WidgetType.fromTypeName(viewInfo.type)) {
							putReturnValue(inputJson, maps, viewInfo, viewInfo.getReturnStr());
						}
					}
				}
			} else {
				for (JsonShowUiBean.ViewInfo viewInfo : showBean.getViews()) {
					if (WidgetType.Edit == WidgetType.fromTypeName(viewInfo.type)) {
						putReturnValue(inputJson, maps, viewInfo, viewInfo.getReturnStr());
					} else if (WidgetType.TextArea == WidgetType.fromTypeName(viewInfo.type)) {
						putReturnValue(inputJson, maps, viewInfo, viewInfo.getReturnTextAreaStr());
					} else if (WidgetType.RadioGroup == WidgetType.fromTypeName(viewInfo.type)) {
						putReturnValue(inputJson, maps, viewInfo, viewInfo.getReturnStr());
					} else if (WidgetType.CheckBoxGroup == WidgetType.fromTypeName(viewInfo.type)) {
						putReturnValue(inputJson, maps, viewInfo, viewInfo.getReturnStr());
					} else if (WidgetType.ComboBox == WidgetType.fromTypeName(viewInfo.type)) {
						putReturnValue(inputJson, maps, viewInfo, viewInfo.getSelect());
					} else if (WidgetType.Switch == WidgetType.fromTypeName(viewInfo.type)) {
						putReturnValue(inputJson, maps, viewInfo, viewInfo.getReturnStr());
					}
				}
			}

			// Saving is skipped when no config key is given, so nothing is restored next time.
			if (!TextUtils.isEmpty(showBean.getConfig())) {
				outputJson = JsonUtils.toJson(maps);
				ConfigManager.getInstance().putString(showBean.getConfig(), outputJson, false);
			}

			links.setRet(1);
			links.setRettype(retType);
			links.setInput(inputJson);

			// The saved map is logged, not the returned result.
			AppLogger.e(logTag, "--------" + JsonUtils.toJson(maps));
			result = JsonUtils.toJson(links);
		} else {
			ShowUIReturnArray links = new ShowUIReturnArray();
			List<String> linksList = new ArrayList<String>();

			String outputJson;
			HashMap<String, Object> maps = new HashMap<String, Object>();

			// k is the 1-based page and l the 1-based position counting every widget, labels
			// included; so the third widget on page 2 is saved as "2_3", matching the keys
			// createPageViews hands to createView.
			int k = 1;
			if (multiType.equals(showBean.getPagetype())) {
				for (List<JsonShowUiBean.ViewInfo> viewInfos : showBean.getPages()) {
					int l = 1;
					for (JsonShowUiBean.ViewInfo viewInfo : viewInfos) {
						String key = String.format("%d_%d", k, l);
						if (WidgetType.Edit == WidgetType.fromTypeName(viewInfo.type)) {
							linksList.add(viewInfo.getReturnStr());
							maps.put(key, viewInfo.getReturnStr());
						} else if (WidgetType.TextArea == WidgetType.fromTypeName(viewInfo.type)) {
							linksList.add(viewInfo.getReturnTextAreaStr());
							maps.put(key, viewInfo.getReturnTextAreaStr());
						} else if (WidgetType.RadioGroup == WidgetType.fromTypeName(viewInfo.type)) {
							linksList.add(viewInfo.getReturnStr());
							maps.put(key, viewInfo.getReturnStr());
						} else if (WidgetType.CheckBoxGroup == WidgetType.fromTypeName(viewInfo.type)) {
							linksList.add(viewInfo.getReturnStr());
							maps.put(key, viewInfo.getReturnStr());
						} else if (WidgetType.ComboBox == WidgetType.fromTypeName(viewInfo.type)) {
							linksList.add(viewInfo.getSelect());
							maps.put(key, viewInfo.getSelect());
						} else if (WidgetType.Switch == WidgetType.fromTypeName(viewInfo.type)) {
							linksList.add(viewInfo.getReturnStr());
							maps.put(key, viewInfo.getReturnStr());
						}
						l++;
					}
					k++;
				}
			} else {
				int l = 1;
				for (ViewInfo viewInfo : showBean.getViews()) {
					String key = String.format("%d_%d", k, l);
					if (WidgetType.Edit == WidgetType.fromTypeName(viewInfo.type)) {
						linksList.add(viewInfo.getReturnStr());
						maps.put(key, viewInfo.getReturnStr());
					} else if (WidgetType.TextArea == WidgetType.fromTypeName(viewInfo.type)) {
						linksList.add(viewInfo.getReturnTextAreaStr());
						maps.put(key, viewInfo.getReturnTextAreaStr());
					} else if (WidgetType.RadioGroup == WidgetType.fromTypeName(viewInfo.type)) {
						linksList.add(viewInfo.getReturnStr());
						maps.put(key, viewInfo.getReturnStr());
					} else if (WidgetType.CheckBoxGroup == WidgetType.fromTypeName(viewInfo.type)) {
						linksList.add(viewInfo.getReturnStr());
						maps.put(key, viewInfo.getReturnStr());
					} else if (WidgetType.ComboBox == WidgetType.fromTypeName(viewInfo.type)) {
						linksList.add(viewInfo.getSelect());
						maps.put(key, viewInfo.getSelect());
					} else if (WidgetType.Switch == WidgetType.fromTypeName(viewInfo.type)) {
						linksList.add(viewInfo.getReturnStr());
						maps.put(key, viewInfo.getReturnStr());
					}
					l++;
				}
			}

			if (!TextUtils.isEmpty(showBean.getConfig())) {
				outputJson = JsonUtils.toJson(maps);
				ConfigManager.getInstance().putString(showBean.getConfig(), outputJson, false);
			}

			links.setRet(1);
			links.setRettype(retType);
			links.setInput(linksList);
			AppLogger.e(logTag, linksList + " <==> " + JsonUtils.toJson(links));
			result = JsonUtils.toJson(links);
		}
		return result;
	}

	/**
	 * Builds one container per page: a RelativeLayout for the custom style, otherwise a vertical
	 * LinearLayout. Single-page beans use views and multi-page beans use pages. A first pass links
	 * combo boxes, a second lays the widgets out, grouping nowrap runs into horizontal rows; a
	 * failure closes the window and returns the pages built so far.
	 */
	private List<View> createPageViews(JsonShowUiBean showBean, Context context,
									   DialogCallback callback) {
		int size;
		List<JsonShowUiBean.ViewInfo> viewInfos;
		List<View> pageViews = new ArrayList<>();
		try {
			if (multiType.equals(showBean.getPagetype())) {
				size = showBean.getPages().size();
			} else {
				size = 1;
			}

			for (int k = 0; k < size; k++) {
				viewInfos = showBean.getViews();
				if (multiType.equals(showBean.getPagetype())) {
					viewInfos = (showBean.getPages().get(k));
				}
				ViewGroup scrollView;
				if (customStyle.equals(showBean.getStyle())) {
					RelativeLayout relativeLayout = new RelativeLayout(context);
					scrollView = relativeLayout;
				} else {
					LinearLayout linearLayout = new LinearLayout(context);
					linearLayout.setOrientation(LinearLayout.VERTICAL);
					scrollView = linearLayout;
				}

				for (int i = 0; i < viewInfos.size(); i++) {
					ViewInfo info = viewInfos.get(i);
					// A combo with source, data and list adopts every later combo whose dataSource
					// matches its source: the child inherits valign and width and loses its list
					// so createView inserts the shared child view there, and the parent's oSelect
					// takes the child's select, or "0" if empty.
					if (WidgetType.ComboBox == WidgetType.fromTypeName(info.type) && (i + 1 < viewInfos.size())) {
						// 解决combo联动
						for (int j = i + 1; j < viewInfos.size(); j++) {
							ViewInfo kInfo = viewInfos.get(j);
							if (WidgetType.ComboBox == WidgetType.fromTypeName(kInfo.type)) {
								if (!TextUtils.isEmpty(info.source) && !TextUtils.isEmpty(info.data) && !TextUtils.isEmpty(info.list)) {
									if (info.source.equalsIgnoreCase(kInfo.dataSource)) {
										kInfo.valign = info.valign;
										kInfo.width = info.width;
										info.childView = kInfo;
										info.oSelect = kInfo.select;
										kInfo.list = null;
										if (TextUtils.isEmpty(info.oSelect)) {
											info.oSelect = "0";
										}
										hasLinkedCombo = true;
									}
								}
							}
						}
					}
				}

				for (int i = 0; i < viewInfos.size(); i++) {
					ViewInfo view = viewInfos.get(i);
					boolean seperator = false;
					int lastPosition;
					// nowrap 1 starts a horizontal row, and following widgets are pulled in up to
					// and including the first with nowrap 0. With nowrap values 1,1,0,1 the first
					// three share a row and i jumps to 2.
					if (view.nowrap == 1) {
						List<ViewInfo> lastRowViews = new ArrayList<>();
						lastRowViews.add(view);
						lastPosition = i;

						for (int j = i + 1; j < viewInfos.size(); j++) {
							ViewInfo nextView = viewInfos.get(j);
							lastRowViews.add(nextView);
							// When the row starts with a linked combo, the loop ends only if the
							// child has nowrap 0; otherwise all remaining widgets are pulled in,
							// lastPosition advances each time, and the row is built with one
							// shared key.
							if (view.childView != null) {
								if (view.childView.nowrap == 0) {
									break;
								} else {
									//有下拉框且下拉不换行
									seperator = true;
									lastPosition += 1;
								}
							} else {
								if (nextView.nowrap == 0) {
									break;
								}
							}
						}

						// Skips the widgets already placed in the row so the outer loop resumes
						// after it.
						i = i + lastRowViews.size() - 1;
						LinearLayout branchLayout = new LinearLayout(context);
						branchLayout.setOrientation(LinearLayout.HORIZONTAL);
						branchLayout.setGravity(Gravity.CENTER_VERTICAL);
						if (seperator) {
							addViewsToLayout(String.format("%d_%d", k + 1, lastPosition + 1), branchLayout, lastRowViews, callback);
						} else {
							addRowViews(k + 1, lastPosition + 1, branchLayout, lastRowViews, callback);
						}
						scrollView.addView(branchLayout);
					} else {
						// A standalone widget gets the key page_position, both 1-based.
						String pageIndex = String.format("%d_%d", k + 1, i + 1);
						createView(pageIndex, view, scrollView, view.nowrap, callback);
					}
				}
				pageViews.add(scrollView);
			}
		} catch (Exception e) {
			if (!closed) {
				showToast(context, context.getString(R.string.ui_error1), 1);
				if (this.callback != null) {
					this.callback.data(defaultRet);
				}
				windowManager.removeView(rootView);
				closed = true;
			}
		}
		return pageViews;
	}

	/**
	 * Runs the countdown for the bean's timer on a separate thread bound to this window.
	 */
	private void startTimer(int timer) {
		AutoCountdownThread seconds = new AutoCountdownThread(this, timer);
		seconds.start();
	}

	/**
	 * Gives each widget in a row its own key: a row starting at position 4 on page 1 yields "1_4",
	 * "1_5", "1_6", matching buildReturnString's keys.
	 */
	private void addRowViews(int pageIndex, int lastPosition, LinearLayout branchLayout,
							 List<ViewInfo> lastRowViews, DialogCallback callback) {
		for (int i = 0; i < lastRowViews.size(); i++) {
			ViewInfo info = lastRowViews.get(i);
			String key = String.format("%d_%d", pageIndex, lastPosition + i);
			createView(key, info, branchLayout, 1, callback);
		}

	}

	void showToast(Context context, String message, int toastType) {
		ToastMaker.make(context, message, toastType).show();
	}

	/**
	 * Tries bgKey as an image file name, then as a "#" color string, then as decimal "r,g,b" or
	 * "a,r,g,b", so "255,0,0" gives red. Other part counts do nothing, and parse failures are
	 * printed and leave the background unchanged.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void applyBackground(View inputView, String bgKey) {
		if (!TextUtils.isEmpty(bgKey)) {
			try {
				if (bgKey.matches(imagePattern)) {
					inputView.setBackground(Drawable.createFromPath(resolvePath(bgKey)));
				} else if (bgKey.contains(hashSeparator)) {
					inputView.setBackgroundColor(Color.parseColor(bgKey));
				} else {
					String[] bkcolors = bgKey.split(commaSeparator);
					if (bkcolors.length == 3) {
						inputView.setBackgroundColor(
								Color.rgb(Integer.valueOf(bkcolors[0].trim()), Integer.valueOf(bkcolors[1].trim()),
										Integer.valueOf(bkcolors[2].trim())));
					}
					if (bkcolors.length == 4) {
						inputView.setBackgroundColor((int) Color.argb(Integer.valueOf(bkcolors[0].trim()),
								Integer.valueOf(bkcolors[1].trim()), Integer.valueOf(bkcolors[2].trim()),
								Integer.valueOf(bkcolors[3].trim())));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Detaches any previous root, inflates the container, sets the mark and title, adds the root
	 * to the window manager, then builds pages, page indicator, adapter, buttons, colors and
	 * timer. The root is added before pages are built, so the error path in createPageViews can
	 * remove it.
	 */
	private void showWindow(ViewGroup.LayoutParams layoutParams, final DialogCallback modelCallback) {
		if (rootView != null) {
			ViewParent parent = rootView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(rootView);
				rootView = null;
			}
		}

		rootView = (RelativeLayout) View.inflate(context, R.layout.show_ui_contain, null);

		magicIndicator = (MagicIndicator) rootView.findViewById(R.id.magic_indicator);
		indicatorLayout = (RelativeLayout) rootView.findViewById(R.id.rl_magic_indicator);
		indicatorLayout.setVisibility(View.GONE);

		containView = (RelativeLayout) rootView.findViewById(R.id.contain);

		ImageView markView = (ImageView) rootView.findViewById(R.id.showui_ic_ts_mark);
		// Any flags passed to show hide the mark image; with none it stays visible.
		if (flags != null && flags.length > 0) {
			markView.setVisibility(View.GONE);
		} else {
			markView.setVisibility(View.VISIBLE);
		}

		containView.setLayoutParams(layoutParams);
		ViewUtils.prepareWindowView(rootView);
		titleView = ((TextView) rootView.findViewById(R.id.text_title));
		if ("right".equals(showBean.getAlign())) {
			titleView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		} else if ("center".equals(showBean.getAlign())) {
			titleView.setGravity(Gravity.CENTER);
		} else {
			titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}

		titleView.setTextSize(titleSize);
		// titleArray takes precedence over title; with neither, the inflated title text is kept.
		if (titleArray != null && titleArray.length > 0) {
			titleView.setText(titleArray[0]);
		} else if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		windowManager.addView(rootView, windowParams);

		rootView.setGravity(Gravity.CENTER);
		final ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
		pageControl = (PageControl) rootView.findViewById(R.id.pageControl);
		pageViews = createPageViews(showBean, context, modelCallback);
		pageDotsLayout = (LinearLayout) rootView.findViewById(R.id.l_linear_layout_parent);
		String pagenumtype = showBean.getPagenumtype();
		if (!TextUtils.isEmpty(pagenumtype) && !TextUtils.isEmpty(showBean.getPagetype())
				&& multiType.equals(showBean.getPagetype())) {

			LinearLayout.LayoutParams pLayoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// "number" and "gassion" both show a "1 / N" counter; page numbers only apply to
			// multi-page beans.
			if ("number".equalsIgnoreCase(pagenumtype) || "gassion".equalsIgnoreCase(pagenumtype)) {
				pageDotsLayout.setVisibility(View.VISIBLE);
				pageNumText = new TextView(context);
				pageNumText.setText(String.format("%d / %d", 1, pageViews.size()));
				pageNumText.setTextColor(context.getResources().getColor(R.color.black));
				pageDotsLayout.addView(pageNumText, pLayoutParams);
			} else if ("dot".equalsIgnoreCase(pagenumtype)) {
				pageDotsLayout.setVisibility(View.VISIBLE);
				for (int i = 0; i < pageViews.size(); i++) {
					ImageView pageDot = new ImageView(context);
					// The first dot uses the normal drawable and the others the pressed one.
					pageDot.setBackgroundResource(
							i == 0 ? R.drawable.banner_point_normal : R.drawable.banner_point_pressed);
					pLayoutParams.leftMargin = 10;
					pageDotsLayout.addView(pageDot, pLayoutParams);
				}
			} else if ("tab".equalsIgnoreCase(pagenumtype)) {
				// Tab mode hides the counter and shows title, or a default string, instead of any
				// titleArray entry.
				tabMode = true;
				pageDotsLayout.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(title)) {
					titleView.setText(title);
				} else {
					titleView.setText(context.getString(R.string.script_configuration));
				}
			} else {
				pageDotsLayout.setVisibility(View.GONE);
			}
		} else {
			pageDotsLayout.setVisibility(View.GONE);
		}

		applyBackground(viewPager, showBean.getBg());

		viewPager.setAdapter(new ScrollPagerAdapter(this));
		viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		if (tabMode) {
			indicatorLayout.setVisibility(View.VISIBLE);
			CommonNavigator commonNavigator = new CommonNavigator(context);
			commonNavigator.setAdapter(new BannerIndicatorAdapter(this, viewPager));
			magicIndicator.setNavigator(commonNavigator);
			ViewPagerHelper.bind(magicIndicator, viewPager);
		}

		TextView cancelBtn = (TextView) rootView.findViewById(R.id.cancle);
		TextView confirmBtn = (TextView) rootView.findViewById(R.id.confirm);

		cancelBtn.setOnClickListener(new DismissButtonListener(ShowUiWindow.this));
		confirmBtn.setOnClickListener(new DismissWithDataListener(ShowUiWindow.this));

		if (multiType.equals(showBean.getPagetype())) {
			// Every page is kept alive so widgets on unseen pages keep their state; selpage is
			// 1-based, so selpage 2 opens the second page.
			viewPager.setOffscreenPageLimit(pageViews.size() - 1);
			viewPager.setCurrentItem(showBean.getSelpage() - 1);
		}

		if (!TextUtils.isEmpty(showBean.getOkname())) {
			confirmBtn.setText(showBean.getOkname());
		}

		if (!TextUtils.isEmpty(showBean.getCancelname())) {
			cancelBtn.setText(showBean.getCancelname());
		}

		// Button colors accept only three comma-separated integers without spaces, applied to both
		// buttons; anything that fails to parse is printed and leaves the colors unchanged.
		if (!TextUtils.isEmpty(showBean.getBtnbkcolor()) && showBean.getBtnbkcolor().contains(",")) {
			try {
				String[] bkcolors = showBean.getBtnbkcolor().split(",");
				if (bkcolors.length == 3) {
					confirmBtn.setBackgroundColor(Color.rgb(Integer.valueOf(bkcolors[0]), Integer.valueOf(bkcolors[1]),
							Integer.valueOf(bkcolors[2])));
					cancelBtn.setBackgroundColor(Color.rgb(Integer.valueOf(bkcolors[0]), Integer.valueOf(bkcolors[1]),
							Integer.valueOf(bkcolors[2])));
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		// The container background follows the same "r,g,b" rule as the buttons.
		if (!TextUtils.isEmpty(showBean.getBgcolor()) && showBean.getBgcolor().contains(",")) {
			try {
				String[] bgcolor = showBean.getBgcolor().split(",");
				if (bgcolor.length == 3) {
					containView.setBackgroundColor(Color.rgb(Integer.valueOf(bgcolor[0]), Integer.valueOf(bgcolor[1]),
							Integer.valueOf(bgcolor[2])));
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		timerClock = rootView.findViewById(R.id.time_clock);
		remainingTimeText = (TextView) rootView.findViewById(R.id.remaining_time);
		// A positive timer starts the countdown; otherwise the clock and remaining-time text are
		// hidden.
		if (showBean.getTimer() > 0) {
			startTimer(showBean.getTimer());
		} else {
			remainingTimeText.setVisibility(View.GONE);
			timerClock.setVisibility(View.GONE);
		}
		timerClock.setOnClickListener(new HideButtonListener(ShowUiWindow.this));
	}

	/**
	 * Sizes are in dp, with 0 meaning the default of 15dp.
	 */
	private void setLabelSize(TextView label, int size) {
		label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size == 0 ? 15 : size);
	}

	/**
	 * Shows a choice as image above text when both exist, image on the left when there is only an
	 * image, or plain text otherwise. The image is loaded through resolvePath and scaled by the
	 * compound's scale, and its bounds are set to its minimum size because setCompoundDrawables
	 * draws nothing without bounds.
	 */
	public static void setCompoundContent(final TextView popDropDownText,
										  Compound compound) {
		Drawable popDropDownDrawable = null;
		if (!TextUtils.isEmpty(compound.getImage())) {
			String imageKey = compound.getImage();
			popDropDownDrawable = DisplayUtils.getScaledDrawable(popDropDownText.getContext().getResources(),
					resolvePath(imageKey), compound.getScale());
		}
		popDropDownText.setGravity(Gravity.CENTER_VERTICAL);
		if (popDropDownDrawable != null) {
			popDropDownDrawable.setBounds(0, 0, popDropDownDrawable.getMinimumWidth(),
					popDropDownDrawable.getMinimumHeight());
		}

		if (popDropDownDrawable != null && !TextUtils.isEmpty(compound.getText())) {
			popDropDownText.setText(compound.getText());
			popDropDownText.setGravity(Gravity.CENTER);
			popDropDownText.setCompoundDrawables(null, popDropDownDrawable, null, null);
		} else if (TextUtils.isEmpty(compound.getText())) {
			popDropDownText.setCompoundDrawables(popDropDownDrawable, null, null, null);
		} else {
			popDropDownText.setText(compound.getText());
		}
	}

	// Stores the combo box selection and builds or refreshes its linked child combo box.
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	void updateComboBox(String pageIndex, int optionId, ViewInfo info, View[] popView, ViewGroup layout) {

		// Both fields hold the parent's index; for a linked combo, returnStr later gets
		// "#childIndex" appended.
		info.returnStr = String.valueOf(optionId);
		info.select = String.valueOf(optionId);

		// data holds one comma list per parent option, separated by "#": with data "a,b#c,d" and
		// optionId 1 the child offers c and d, and an option beyond the last list hides the child.
		if (!TextUtils.isEmpty(info.oSelect)) {
			String[] dataStrings = info.data.split(hashSeparator);
			if (optionId >= dataStrings.length) {
				if (popView[0] != null) {
					popView[0].setVisibility(View.GONE);
				}
			} else {
				View indexView;
				// The child view is built once per parent, and later selections reuse popView[0]
				// with fresh options.
				if (popView[0] == null) {
					indexView = View.inflate(layout.getContext(), R.layout.show_ui_combobox_main, null);
					popView[0] = indexView;
					LinearLayout.LayoutParams layoutParams;
					if (info.childView.width == 0) {
						layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT);
					} else if (info.childView.width == -1) {
						layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT);
						layoutParams.weight = 1;
					} else {
						layoutParams = new LinearLayout.LayoutParams(info.childView.width,
								ViewGroup.LayoutParams.WRAP_CONTENT);
					}

					// The child's valign picks top; bottom and center are read from the parent's
					// valign and align.
					if ("top".equals(info.childView.valign)) {
						layoutParams.gravity = Gravity.TOP;
					} else if ("bottom".equals(info.valign)) {
						layoutParams.gravity = Gravity.BOTTOM;
					} else if ("center".equals(info.align)) {
						layoutParams.gravity = Gravity.CENTER;
					} else {
						layoutParams.gravity = Gravity.LEFT;
					}

					// Storing the child view and params lets createView place it where the child's
					// own entry is laid out.
					if (hasLinkedCombo) {
						comboParams = layoutParams;
						comboView = popView[0];
					}
				} else {
					indexView = popView[0];
				}
				indexView.setVisibility(View.VISIBLE);

				final RelativeLayout popupSwitch = (RelativeLayout) indexView.findViewById(R.id.show_ui_relayout);
				final TextView selectText = (TextView) indexView.findViewById(R.id.show_ui_tv_title);
				final ImageView dropIcon = (ImageView) indexView.findViewById(R.id.show_ui_iv_show);

				final ListPopupWindow listPopupWindow = new ListPopupWindow(layout.getContext());
				listPopupWindow.setListSelector(new ColorDrawable(Color.TRANSPARENT));
				listPopupWindow.setBackgroundDrawable(layout.getContext().getResources().getDrawable(R.drawable.show_ui_combobox_item_bg));

				String[] strings = dataStrings[optionId].split(commaSeparator);
				int selectedIndex = 0;
				try {
					// Outside table mode the child's saved value is looked up at the parent's
					// position plus one, so a parent keyed "1_3" reads "1_4"; the index is then
					// clamped to the option count.
					if (tableType.equals(retType)) {
						selectedIndex = Integer.valueOf(getConfigValue(info.getChildView().type + "_" + info.getChildView().id, info.getChildView().select));
					} else if (!TextUtils.isEmpty(pageIndex) && pageIndex.contains("_")) {
						String[] sIndex = pageIndex.split("_");
						selectedIndex = Integer.valueOf(getConfigValue(sIndex[0] + "_" + (Integer.valueOf(sIndex[1]) + 1), info.getChildView().select));
					} else {
						selectedIndex = Integer.valueOf(info.getChildView().select);
					}

					selectedIndex = selectedIndex >= strings.length || selectedIndex < 0 ? 0 : selectedIndex;
				} catch (NumberFormatException e) {
					e.printStackTrace();
					selectedIndex = 0;
				}

				final List<ListPopupWindowBean> options = new ArrayList<>();
				for (int i = 0; i < strings.length; i++) {
					ListPopupWindowBean bean = new ListPopupWindowBean();
					bean.setCheck(i == selectedIndex);
					bean.setTitle(strings[i]);
					options.add(bean);
				}
				ListPopupAdapter adapter = new ListPopupAdapter(layout.getContext(), options);
				listPopupWindow.setAdapter(adapter);
				listPopupWindow.setAnchorView(popView[0]);
				listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
				listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
				listPopupWindow.setModal(true);
				listPopupWindow.setOnDismissListener(new DropDownDismissListener(this, dropIcon));
				popupSwitch.setOnClickListener(new DropDownArrowListener(this, dropIcon, listPopupWindow));
				selectText.setText(options.get(selectedIndex).getTitle());
				// Parent option 1 with child option 0 gives returnStr "1#0", while select stays
				// "1".
				info.returnStr += hashSeparator + selectedIndex;
				info.childView.select = String.valueOf(selectedIndex);
				listPopupWindow.setOnItemClickListener(new PopupItemSelectListener(this, options, info, layout, selectText, adapter, listPopupWindow));

			}
		}

	}

	/**
	 * Every widget in the row shares one pageIndex key; used for rows that begin with a linked
	 * combo.
	 */
	private void addViewsToLayout(String pageIndex, LinearLayout branchLayout, List<ViewInfo> lastRowViews, DialogCallback mCallback) {
		for (ViewInfo info : lastRowViews) {
			createView(pageIndex, info, branchLayout, 1, mCallback);
		}
	}

	/**
	 * Widgets without an id are skipped, and null or empty values become "". inputJson is keyed by
	 * id and maps by type_id, so type T with id "name" gives "name" and "T_name".
	 */
	private void putReturnValue(HashMap<String, String> inputJson, HashMap<String, String> maps,
								ViewInfo info, String value) {
		if (info.getId() == null || "".equals(info.getId())) {
			return;
		} else {
			if (TextUtils.isEmpty(value)) {
				inputJson.put(info.getId(), "");
				maps.put(info.getType() + "_" + info.getId(), "");
			} else {
				inputJson.put(info.getId(), value);
				maps.put(info.getType() + "_" + info.getId(), value);

			}
		}
	}

	/**
	 * Copies stored selections onto the fresh bean position by position, only where types match:
	 * edits take the stored select as text, text areas take getSelectTextAreaStr, others take
	 * select. Both lists must be the same length, which mergeLocalBean checks first.
	 */
	private void copyViewSelections(List<JsonShowUiBean.ViewInfo> sourceViews, List<JsonShowUiBean.ViewInfo> targetViews) {
		int length = sourceViews.size();
		for (int i = 0; i < length; i++) {
			if (sourceViews.get(i).getType().equals(targetViews.get(i).getType())) {
				String selectValue = sourceViews.get(i).getSelect();
				if (WidgetType.Edit == WidgetType.fromTypeName(targetViews.get(i).getType())) {
					targetViews.get(i).setText(selectValue);
				} else if (WidgetType.TextArea == WidgetType.fromTypeName(targetViews.get(i).getType())) {
					String selectText = sourceViews.get(i).getSelectTextAreaStr();
					targetViews.get(i).setText(selectText);
				} else {
					targetViews.get(i).setSelect(selectValue);
				}
			}
		}
	}

	/**
	 * Parses "x,y,w,h"; isok is set only after all four parse, so "10,20" or non-numbers leave it
	 * false and callers fall back to full width.
	 */
	public static Position parsePosition(String rect) {
		Position position = new Position();
		try {
			if (!TextUtils.isEmpty(rect)) {
				String[] s = rect.split(",");
				position.setX(Integer.valueOf(s[0].trim()));
				position.setY(Integer.valueOf(s[1].trim()));
				position.setW(Integer.valueOf(s[2].trim()));
				position.setH(Integer.valueOf(s[3].trim()));
				position.setIsok(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return position;
	}

	/**
	 * Also stores the result in showBean; invalid JSON yields null, which show reports with an
	 * error dialog.
	 */
	private JsonShowUiBean parseBean(String json) {
		try {
			showBean = JsonUtils.fromJson(json, JsonShowUiBean.class);
		} catch (Exception e) {
			e.printStackTrace();
			showBean = null;
		}
		return showBean;
	}

	/**
	 * Used when the stored config is not a flat map: the stored text is parsed as a whole bean and
	 * its selections copied into showBean only if the page count and every page's widget count
	 * match; otherwise showBean comes back unchanged.
	 */
	private JsonShowUiBean mergeLocalBean(String previewJson) {
		JsonShowUiBean localBean = null;
		if (!TextUtils.isEmpty(previewJson)) {
			try {
				localBean = JsonUtils.fromJson(previewJson, JsonShowUiBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (localBean != null) {
			if (multiType.equalsIgnoreCase(showBean.getPagetype())) {
				if (localBean.getPages().size() == showBean.getPages().size()) {
					boolean isSameLength = true;
					for (int i = 0; i < showBean.getPages().size(); i++) {
						if (localBean.getPages().get(i).size() == showBean.getPages().get(i).size()) {
							continue;
						} else {
							isSameLength = false;
							break;
						}
					}

					if (isSameLength) {
						for (int j = 0; j < showBean.getPages().size(); j++) {
							copyViewSelections(localBean.getPages().get(j), showBean.getPages().get(j));
						}
					}
				}
			} else {
				if (localBean.getViews().size() == showBean.getViews().size()) {
					copyViewSelections(localBean.getViews(), showBean.getViews());
				}
			}
		}
		return showBean;
	}

	/**
	 * Pairs labels and images by index, with the longer list setting the count: list "a,b" and
	 * images "x.png" give (a, x.png) and (b, no image).
	 */
	public List<Compound> buildCompounds(final JsonShowUiBean.ViewInfo viewInfo) {
		List<Compound> compounds = new ArrayList<Compound>();
		String[] radioValues = new String[0];
		String[] imageValues = new String[0];

		if (!TextUtils.isEmpty(viewInfo.list)) {
			radioValues = viewInfo.list.split(commaSeparator);
		}

		if (!TextUtils.isEmpty(viewInfo.images)) {
			imageValues = viewInfo.images.split(commaSeparator);
		}

		int max = Math.max(radioValues.length, imageValues.length);
		final float scale = viewInfo.scale;
		for (int i = 0; i < max; i++) {
			Compound compound = new Compound(scale);
			if (i < radioValues.length) {
				compound.setText(radioValues[i]);
			}

			if (i < imageValues.length) {
				compound.setImage(imageValues[i]);
			}

			compounds.add(compound);
		}
		return compounds;
	}


	/**
	 * Returns at once if already closed. Otherwise marks closed and unregisters the receiver
	 * before checking the views, so the registration is released even when the window was never
	 * built. Both branches then remove the root and drop the windowManager and rootView
	 * references.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void dismiss() {
		if (closed) {
			return;
		} else {
			closed = true;

			BroadcastUtils.unregister(context, receiver);
			if (timerClock == null || windowManager == null || rootView == null) {
				return;
			} else {
				timerClock.setVisibility(View.GONE);
			}

			if (Build.VERSION.SDK_INT >= 19 && rootView.isAttachedToWindow()) {
				if (windowManager != null && rootView != null) {
					windowManager.removeView(rootView);
					rootView = null;
					windowManager = null;
				}
			} else {
				if (windowManager != null && rootView != null) {
					windowManager.removeView(rootView);
					rootView = null;
					windowManager = null;
				}
			}
		}
	}

	/**
	 * Resets state, registers a receiver for two prefixed actions, parses json and restores saved
	 * values, then either reports a parse failure through MessageWindow, returns EMPTY when there
	 * are no views or pages, or configures an overlay window and calls showWindow.
	 */
	public void show(Context context, String json, DataCallback dataCallback,
					 DialogCallback modelCallback, @DrawableRes int iconResId,
					 boolean... flags) {
		this.flags = flags;
		this.context = context;
		callback = dataCallback;
		closed = false;
		margin = SystemUtils.dpToPx(context, 5);
		receiver = BroadcastUtils.registerActions(context, new String[]{
						BroadcastSender.prefixAction("show_ui_window_timing_action"), BroadcastSender.prefixAction("com.suspensionwindow.action")},
				new ActionReceiver(ShowUiWindow.this));

		AppLogger.e(logTag, "json : " + json);
		showBean = parseBean(json);
		// Reset so values from a previous show are not reused when this bean has no saved map.
		configMap = null;

		if (showBean != null && showBean.getConfig() != null && !"".equals(showBean.getConfig())) {
			String s = ConfigManager.getInstance().getString(showBean.getConfig(), "", false);
			// A saved value that toMap cannot read is treated as a stored bean and merged by
			// position.
			try {

				Map<String, String> map = JsonUtils.toMap(s);
				if (map != null && !map.isEmpty()) {
					configMap = map;
				}
			} catch (Exception e) {
				showBean = mergeLocalBean(s);
				AppLogger.e(logTag, "===获取本地json===");
			}
		}

		// Failure paths close and unregister here because showWindow, and so dismiss's view
		// cleanup, never runs.
		if (showBean == null) {
			closed = true;
			BroadcastUtils.unregister(context, receiver);
			MessageWindow.getInstance(context).show(1,
					context.getString(R.string.script_error), context.getString(R.string.ui_error), "",
					Gravity.CENTER, new ConfigLoadCallback(ShowUiWindow.this, modelCallback));
		} else if ((showBean.getViews() == null || showBean.getViews().size() == 0)
				&& (showBean.getPages() == null || showBean.getPages().size() == 0)) {
			showToast(context, context.getString(R.string.not_view_info), 1);
			closed = true;
			BroadcastUtils.unregister(context, receiver);
			if (dataCallback != null) {
				dataCallback.data(EMPTY);
			}
		} else {
			titleSize = showBean.getTitlesize();
			retType = showBean.getRettype();
			title = showBean.getTitle();

			titles = showBean.getTitles();
			if (!TextUtils.isEmpty(titles)) {
				titleArray = titles.split(",");
			} else {
				titleArray = null;
			}

			windowParams = new WindowManager.LayoutParams();
			windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			// TYPE_PHONE places the form above other apps, which needs the overlay permission.
			windowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
			windowParams.format = PixelFormat.RGBA_8888;
			windowParams.gravity = Gravity.CENTER;
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			// isFullScreen is true only when width and height are both non-zero and both differ
			// from the display size; then the container gets exactly that size, otherwise it spans
			// the width and wraps its height.
			boolean isFullScreen = false;
			if (showBean.getWidth() != 0 && showBean.getWidth() != windowManager.getDefaultDisplay().getWidth()
					&& showBean.getHeight() != 0 && showBean.getHeight() != windowManager.getDefaultDisplay().getHeight()) {
				isFullScreen = true;
			}

			if (isFullScreen) {
				layoutParams = new RelativeLayout.LayoutParams((int) showBean.getWidth(), (int) showBean.getHeight());
			}

			showWindow(layoutParams, modelCallback);
		}
	}

	/**
	 * Reads "r,g,b" as an opaque color, so "255,128,0" is opaque orange; empty or unparsable text,
	 * including fewer than three parts, gives the color_242424 resource.
	 */
	public int parseColor(String text) {
		int color;
		if (TextUtils.isEmpty(text)) {
			color = context.getResources().getColor(R.color.color_242424);
		} else {
			try {
				String[] array = text.split(",");
				color = Color.argb(255, Integer.valueOf(array[0].trim()), Integer.valueOf(array[1].trim()),
						Integer.valueOf(array[2].trim()));
			} catch (Exception e) {
				color = context.getResources().getColor(R.color.color_242424);
			}
		}
		return color;
	}

}
