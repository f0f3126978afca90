/*
 * Shows system-level overlay windows and fills them with text and image views, each step driven by
 * a JSON string parsed into ShowTextViewBean. showRegion adds or moves a transparent
 * RelativeLayout window tagged with its vid. showImage, showText and showTextView look that region
 * up by their wid and then add or update a child view tagged with their own vid, so a region must
 * exist before its children can be shown. The layouts list and the layoutIds set hold the regions
 * and are kept in step by removeLayout, clear and the close receiver. A single instance is shared
 * through getInstance until clear or a "com.hud.close" broadcast removes every region and resets
 * it.
 */
package com.selterix.baselib.utils;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvarel.android.util.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selterix.baselib.bean.ShowTextViewBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ShowHud<T extends Context> {
	/**
	 * Screen size is read from the default display in the constructor and is used only in the
	 * showRegion log line; being static, it is overwritten each time a new instance is built.
	 */
	private static int screenWidth;
	private static int screenHeight;
	/**
	 * Log tag passed to AppLogger.
	 */
	private String tagName=getClass().getSimpleName();
	/**
	 * One RelativeLayout window per region, each added to the WindowManager. It stays null until
	 * the first showRegion call, and findLayout treats null as "no regions".
	 */
	List<RelativeLayout> layouts ;
	/**
	 * Region ids, created together with layouts. A failed add marks a duplicate id, and showRegion
	 * then updates the existing window instead of adding a new one.
	 */
	Set<String> layoutIds;

	/**
	 * Set back to null by clear and by the receiver, so the next getInstance call builds a fresh
	 * instance with its host context.
	 */
	static ShowHud instance=null;
	WindowManager windowManager;
	Context hostContext;

	boolean closed=false;
	/**
	 * Held so that clear and the receiver can unregister it; it is nulled afterwards.
	 */
	BroadcastReceiver closeReceiver;

	/**
	 * Registers a receiver for "com.hud.close" that tears down every region, unregisters itself
	 * and resets the singleton, just as clear() does.
	 */
	private ShowHud(T hostContext,@DrawableRes int  CustomTheme) {
		this.hostContext = hostContext;
		windowManager = (WindowManager) hostContext.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		// The same host context, kept under the generic type and used to construct every child
		// view.
		this.context=hostContext;
		// Both caches are disabled, so each displayImage call loads from the source again instead
		// of reusing an earlier bitmap.
		displayOptions=new DisplayImageOptions.Builder()
				.cacheOnDisk(false)
				.cacheInMemory(false)
				.build();


		IntentFilter filter =new IntentFilter();
		filter.addAction("com.hud.close");
		closeReceiver = new AnotherReceiver(this);
		this.hostContext.registerReceiver(closeReceiver, filter);

	}



	/**
	 * Uses double-checked locking around the singleton. Once an instance exists, the arguments of
	 * later calls are not used, so the first caller's context stays in use until the instance is
	 * reset.
	 */
	public static <T extends Context> ShowHud getInstance(T hostContext,@DrawableRes int  CustomTheme){
		if(instance==null){
			synchronized(ShowHud.class) {
				if(instance==null) {
					instance=new  ShowHud(hostContext,CustomTheme);
				}
			}
		}
		return instance;
	}

	/**
	 * Accepts "r,g,b" decimal components or a hex string with or without '#'. It returns opaque
	 * black for an alpha outside 0..1, an empty string, or any parse failure. Example: alpha 0.5
	 * with "#ff0000" gives the alpha byte 127, written as "7f", so the result is "#7fff0000".
	 */
	private int parseColor(float alpha,String colorStr) {
		if((alpha>1f) || (alpha<0)) {
			return Color.BLACK;
		}
		if(TextUtils.isEmpty(colorStr)) {
			return Color.BLACK;
		}
		try {
			if(alpha == 1) {
				if(colorStr.contains(",")) {
					String[] split = colorStr.split(",");
					return Color.argb(255, Integer.valueOf(split[0].trim()), Integer.valueOf(split[1].trim()),Integer.valueOf(split[2].trim()));
				}else {
					if(colorStr.startsWith("#")) {
						return Color.parseColor(colorStr);
					}
					return Color.parseColor("#" + colorStr);
				}
			}else {	//通过透明度来处理
				// The cast truncates, so 0.5 becomes 127 and not 128.
				int alphaByte = (int) (alpha * 255);
				if(colorStr.contains(",")) {
					String[] split = colorStr.split(",");
					return Color.argb(alphaByte, Integer.valueOf(split[0].trim()), Integer.valueOf(split[1].trim()),Integer.valueOf(split[2].trim()));
				}else {
					// Two lowercase hex digits are prepended ahead of the RGB digits, producing
					// the AARRGGBB form that Color.parseColor accepts.
					String tmpAlpha = String.format("%02x", alphaByte);
					if(colorStr.startsWith("#")) {
						String replace = colorStr.replace("#", "#" + tmpAlpha);
						return Color.parseColor(replace);
					}
					return Color.parseColor("#" +tmpAlpha+ colorStr);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Color.BLACK;
	}

	/**
	 * Same parsing as parseColor, but every failure returns fully transparent 0. This lets callers
	 * detect a bad background value by comparing the result with 0.
	 */
	private int parseBgColor(float alpha,String colorStr) {
		if((alpha>1f) || (alpha<0)) {
			return 0x00000000;
		}
		if(TextUtils.isEmpty(colorStr)) {
			return 0x00000000;
		}
		try {
			if(alpha == 1) {
				if(colorStr.contains(",")) {
					String[] split = colorStr.split(",");
					return Color.argb(255, Integer.valueOf(split[0].trim()), Integer.valueOf(split[1].trim()),Integer.valueOf(split[2].trim()));
				}else {
					if(colorStr.startsWith("#")) {
						return Color.parseColor(colorStr);
					}
					return Color.parseColor("#" + colorStr);
				}
			}else {	//通过透明度来处理
				int alphaByte = (int) (alpha * 255);
				if(colorStr.contains(",")) {
					String[] split = colorStr.split(",");
					return Color.argb(alphaByte, Integer.valueOf(split[0].trim()), Integer.valueOf(split[1].trim()),Integer.valueOf(split[2].trim()));
				}else {
					String tmpAlpha = String.format("%02x", alphaByte);
					if(colorStr.startsWith("#")) {
						String replace = colorStr.replace("#", "#" + tmpAlpha);
						return Color.parseColor(replace);
					}
					return Color.parseColor("#" +tmpAlpha+ colorStr);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0x00000000;
	}

	public static int sVersion;
	String text ="";
	T context=null;
	/**
	 * Linear scan comparing each region's tag, which showRegion sets to its vid. It returns null
	 * when no region has been created yet or when none matches.
	 */
	private RelativeLayout findLayout(String layoutTag) {
		if(layouts ==null) {
			return null;
		}
		for(RelativeLayout layout :  layouts) {
			if(layoutTag.equals(layout.getTag().toString())) {
				return  layout;
			}
		}
		return null;
	}

	/**
	 * 清理之前显示的所有文字
	 * */
	public void clear() {
		// removeViewImmediate detaches each window synchronously, before the lists are cleared.
		if(layouts !=null) {
			for(RelativeLayout r :  layouts) {
				windowManager.removeViewImmediate(r);
			}
		}
		if(layoutIds!=null){
			layoutIds.clear();
		}
		if(layouts !=null){
			layouts.clear();
		}
		// After this, the instance has no receiver, and getInstance will build a new one.
		BroadcastUtils.unregister(hostContext, closeReceiver);
		closeReceiver = null;
		instance=null;
	}

	/**
	 * x,y is one corner and alphaByte,y1 the opposite one, e.g. x=100, alphaByte=300 gives width 200. The window
	 * is placed with x,y as its top-left.
	 */
	public  void showRegion(String json){
		ShowTextViewBean showTextViewBean = JsonUtils.fromJson(json, ShowTextViewBean.class);
		String vid = showTextViewBean.getVid();
		int x=showTextViewBean.getX();
		int y=showTextViewBean.getY();
		// x1 and y1 are the opposite corner of the rectangle, not a width and a height.
		int width=showTextViewBean.getX1();
		int height=showTextViewBean.getY1();

		int isMove = showTextViewBean.getMove();
		final boolean canMove= isMove == 1? true : false;

		AppLogger.error(tagName, String.format("W = %d H = %d  x = %d y = %d w = %d h = %d isMove = %b",
				screenWidth, screenHeight, x, y, width, height, canMove));

		if(layouts ==null) {
			 layouts =new ArrayList<>();
			layoutIds =new TreeSet<>();
		}
		// The absolute value keeps the size positive whichever corner comes first. The window is
		// still anchored at x,y, though: x=300, x1=100 gives a width of 200 starting at 300.
		int w =Math.abs(x-width);
		int h =Math.abs(y-height);

		WindowManager.LayoutParams locationparams = new WindowManager.LayoutParams();
		locationparams.x = x;
		locationparams.y = y;
		locationparams.width = w;
		locationparams.height = h;
		locationparams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
		locationparams.format = PixelFormat.RGBA_8888;
		// Not focusable, so key input stays with the window behind, and touches outside the region
		// pass through to it.
		locationparams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// Top-left gravity makes x and y plain offsets from the screen's top-left corner.
		locationparams.gravity = Gravity.LEFT | Gravity.TOP;

		// The listener is given this same params instance.
		WindowDragListener touchListener=new WindowDragListener(this,locationparams);

		// A false result means the vid is already present, so the existing window is moved and
		// resized with the new params. Its drag listener is then set or cleared to match the move
		// flag.
		boolean rs = layoutIds.add(vid);

		if(!rs){		//相同图层ID 更新
			RelativeLayout layout =findLayout(vid);
			windowManager.updateViewLayout(layout,locationparams);
			if(canMove){
				layout.setOnTouchListener(touchListener);
			}else {
				layout.setOnTouchListener(null);
			}
		}else {			//添加一层新的布局
			RelativeLayout layout =new RelativeLayout(context);
			// The tag is the key that findLayout and removeLayout match on.
			layout.setTag(vid);

			// A transparent background means only the child views are visible.
			layout.setBackgroundColor(Color.TRANSPARENT);
			windowManager.addView(layout,locationparams);

			if(canMove){
				layout.setOnTouchListener(touchListener);
			}
			layouts.add(layout);
		}
	}

	/**
	 * Only the first argument is stored. tag is the key passed to ErrorReporter.
	 */
	public void setTag(String tag, String s) {
		this.tag=tag;
	}

	public String tag;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void showImage(String json){
		ShowTextViewBean showTextViewBean = JsonUtils.fromJson(json, ShowTextViewBean.class);

		String wid = showTextViewBean.getWid();
		String vid = showTextViewBean.getVid();
		String path = showTextViewBean.getPath();

		int x=showTextViewBean.getX();
		int y=showTextViewBean.getY();
		int width=showTextViewBean.getX1();
		int height=showTextViewBean.getY1();

		float alpha =showTextViewBean.getAlpha();
		float corner =showTextViewBean.getRadius();

		int w =Math.abs(x-width);
		int h =Math.abs(y -height);

		// If the region is missing, nothing happens and nothing is reported.
		RelativeLayout layout =findLayout(wid);

		if(layout!=null){
			ImageView imageView= (ImageView) layout.findViewWithTag(vid);
			if(imageView!=null){
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setTag(vid);

				RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(w,h);
				// Margins place the view at x,y relative to the region's top-left corner, not the
				// screen's.
				params.setMargins(x,y,0,0);

				// Paths containing "http" go to ImageLoader. Anything else is first passed through
				// ShowUiWindow.resolvePath and then loaded with ImageLoaderHelper.
				if(path.contains("http")){
					ImageLoader.getInstance().displayImage(path,imageView,displayOptions);
				}else {
					path=ShowUiWindow.resolvePath(path);
					ImageLoaderHelper.getInstance().displayImage(path,imageView,displayOptions);
				}
				// Radius and alpha are applied to the background drawable behind the image, not to
				// the loaded bitmap.
				GradientDrawable gradientDrawable = new GradientDrawable();
				gradientDrawable.setCornerRadius(corner);
				//alpha
				gradientDrawable.setAlpha((int) (alpha * 255));
				imageView.setBackgroundDrawable(gradientDrawable);
				// Replaces the child's existing RelativeLayout params so that it moves and resizes
				// in place.
				layout.updateViewLayout(imageView,params);
			}else {
				ImageView newImageView=new ImageView(context);
				newImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				newImageView.setTag(vid);

				RelativeLayout.LayoutParams params =new  RelativeLayout.LayoutParams(w,h);
				params.setMargins(x,y,0,0);

				if(path.contains("http")){
					ImageLoader.getInstance().displayImage(path,newImageView,displayOptions);

				}else {
					path=ShowUiWindow.resolvePath(path);
					ImageLoaderHelper.getInstance().displayImage(path,newImageView,displayOptions);
				}
				GradientDrawable gradientDrawable = new GradientDrawable();
				gradientDrawable.setCornerRadius(corner);
				//alpha
				gradientDrawable.setAlpha((int) (alpha * 255));
				newImageView.setBackgroundDrawable(gradientDrawable);
				layout.addView(newImageView,params);
			}
		}

	}

	/**
	 * Assigned once in the constructor and shared by every image load.
	 */
	private final DisplayImageOptions displayOptions;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void showText(String json) {

		ShowTextViewBean showTextViewBean = JsonUtils.fromJson(json, ShowTextViewBean.class);
		String wid = showTextViewBean.getWid();
		String vid = showTextViewBean.getVid();
		String text = showTextViewBean.getText();
		String align = showTextViewBean.getAlign();
		String textColor = showTextViewBean.getTextcolor();
		String bgColor = showTextViewBean.getBackgroundcolor();
		int size = showTextViewBean.getSize();
		// A kind of 1 selects bold; any other value is regular.
		boolean bold = showTextViewBean.getKind() == 1 ? true : false;
		int x = showTextViewBean.getX();
		int width = showTextViewBean.getX1();
		int y = showTextViewBean.getY();
		int height = showTextViewBean.getY1();
		float alpha = showTextViewBean.getAlpha(); // 0 -1 float
		float corner = showTextViewBean.getRadius();

		int w = Math.abs(x -width);
		int h = Math.abs(y-height);
		try {
			RelativeLayout layout = findLayout(wid);
			// Error codes tell failures apart: -2 no region, -3 bad align, -5 background parsed to
			// 0, -6 exception inside the try.
			if(layout == null){
				ErrorReporter.report(tag,"fwShowTextView（-2）");
				return;
			}else {
				// Only the exact lowercase strings pass this check; anything else, including null,
				// is reported as -3 and returns.
				if (align!=null&& ("left".equals(align)||"right".equals(align)||"center".equals(align) ) ) {

					TextView txtView = (TextView) layout.findViewWithTag(vid);
					if(txtView != null){
						// Only the top end is clamped. A negative alpha still makes parseBgColor
						// return transparent.
						alpha = alpha > 1f ? 1f : alpha;
						// TextGravity.valueOf must have constants named exactly as these lowercase
						// strings. A mismatch throws and is caught below as -6.
						txtView.setGravity(TextGravity.valueOf(align).getValue());
						// Text colour is always fully opaque; alpha affects only the background.
						txtView.setTextColor(parseColor(1, textColor));
						GradientDrawable gradientDrawable = new GradientDrawable();
						gradientDrawable.setCornerRadius(corner);
						gradientDrawable.setColor(parseBgColor(alpha, bgColor));
						txtView.setBackgroundDrawable(gradientDrawable);
						// A size of zero or less keeps the view's current text size.
						if(size > 0){
							txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
						}
						txtView.getPaint().setFakeBoldText(bold);
						txtView.setText(text);
						RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
						lp.setMargins(x, y, 0, 0);
						layout.updateViewLayout(txtView, lp);

					}else{
						TextView _txtView = new TextView(context);
						_txtView.getPaint().setFakeBoldText(bold);
						_txtView.setTag(vid);
						_txtView.setGravity(TextGravity.valueOf(align).getValue());
						int color = parseColor(1, textColor);
						if(color == 0){
							ErrorReporter.report(tag,"fwShowTextView（-4）");
						}
						_txtView.setTextColor(color);

						// Clamping keeps alpha above 1 from being rejected as transparent, as in
						// the update branch above.
						alpha = alpha > 1f ? 1f : alpha;
						int bcolor = parseBgColor(alpha, bgColor);
						// This reports an empty or unparsable background colour, or an alpha below
						// 0. The view is still added, with a transparent background.
						if(bcolor == 0){
							ErrorReporter.report(tag,"fwShowTextView（-5）");
						}
						GradientDrawable gradientDrawable = new GradientDrawable();
						gradientDrawable.setCornerRadius(corner);
						gradientDrawable.setColor(bcolor);
						_txtView.setBackgroundDrawable(gradientDrawable);
						if(size > 0){
							_txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
						}
						_txtView.setText(text);
						RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
						lp.setMargins(x, y, 0, 0);
						layout.addView(_txtView, lp);
					}
				}else {
					ErrorReporter.report(tag,"fwShowTextView（-3）");
					return ;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ErrorReporter.report(tag,"fwShowTextView（-6）");
		}

	}

	/**
	 * Unlike showText, this always centres the text and uses the background colour at full
	 * opacity. If both are given, the colour wins over the path. With neither, an updated view
	 * keeps its previous background.
	 */
	public  void showTextView(String json){
		ShowTextViewBean showTextViewBean = JsonUtils.fromJson(json, ShowTextViewBean.class);
		//图层id
		String wid = showTextViewBean.getWid();
		//文本id
		String vid = showTextViewBean.getVid();
		String text = showTextViewBean.getText();
		String textColor = showTextViewBean.getTextcolor();
		//背景色或者 背景图片
		String bgColor = showTextViewBean.getBackgroundcolor();
		String path = showTextViewBean.getPath();

		int size =showTextViewBean.getSize();
		//左上右下
		int x = showTextViewBean.getX();
		int y = showTextViewBean.getY();
		int width = showTextViewBean.getX1();
		int height = showTextViewBean.getY1();

		float corner = showTextViewBean.getRadius();
		int w =Math.abs(x -width);
		int h =Math.abs(y-height);

		try {
			RelativeLayout layout =findLayout(wid);
			if (layout != null) {
				TextView txtView =  (TextView) layout.findViewWithTag(vid);

				if (txtView!=null){
					txtView.setGravity(Gravity.CENTER);
					txtView.setTextColor(parseColor(1,textColor));

					if(!TextUtils.isEmpty(bgColor)){
						GradientDrawable gradientDrawable = new GradientDrawable();
						gradientDrawable.setCornerRadius(corner);
						gradientDrawable.setColor(parseBgColor(1,bgColor));
						txtView.setBackgroundDrawable(gradientDrawable);
					}else if(!TextUtils.isEmpty(path)){
						// The BitmapDrawable(String) constructor decodes the image file at the
						// resolved path.
						txtView.setBackgroundDrawable(new BitmapDrawable(ShowUiWindow.resolvePath(path)));
					}

					if(size>0){
						txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
					}

					txtView.setText(text);
					RelativeLayout.LayoutParams lp =new  RelativeLayout.LayoutParams(w,h);
					lp.setMargins(x,y,0,0);
					layout.updateViewLayout(txtView,lp);

				}else {
					TextView _txtView=new TextView(context);
					_txtView.setTag(vid);
					_txtView.setGravity(Gravity.CENTER);
					_txtView.setTextColor(parseColor(1,textColor));

					if(!TextUtils.isEmpty(bgColor)){
						GradientDrawable gradientDrawable = new GradientDrawable();
						gradientDrawable.setCornerRadius(corner);
						gradientDrawable.setColor(parseBgColor(1,bgColor));
						_txtView.setBackgroundDrawable(gradientDrawable);
					}else if(!TextUtils.isEmpty(path)){
						_txtView.setBackgroundDrawable(new BitmapDrawable(ShowUiWindow.resolvePath(path)));
					}

					if(size>0){
						_txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
					}

					_txtView.setText(text);
					RelativeLayout.LayoutParams lp =new  RelativeLayout.LayoutParams(w,h);
					lp.setMargins(x,y,0,0);
					// Each new text view gets its own touch listener keyed by its vid.
					_txtView.setOnTouchListener(new HudTextTouchListener(this,vid));
					// These listeners are set again on the region whenever a new text view is
					// created, replacing the previous ones.
					layout.setOnClickListener(new HudClickListener(this));
					layout.setOnLongClickListener(new HudLongClickListener(this));
					layout.addView(_txtView,lp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 删除图层上的vid
	 * @param json
	 */
	public void removeView(String json) {
		// Removes only the child view; the region and its id in layoutIds remain. A missing region
		// or child is a no-op.
		ShowTextViewBean showTextViewBean = JsonUtils.fromJson(json, ShowTextViewBean.class);
//		图层id
		String wid = showTextViewBean.getWid();
//		文本id
		String vid = showTextViewBean.getVid();

		RelativeLayout layout =findLayout(wid);
		if(layout!= null){
			View textView= layout.findViewWithTag(vid);
			if(textView!=null){
				layout.removeView(textView);
			}
		}
	}

	/**
	 * 删除图层
	 * @param id
	 */
	public void removeLayout(String id) {
		if(layoutIds!= null){
			// The id is dropped first, even if no window matches, so a later showRegion with this
			// id takes the add branch.
			layoutIds.remove(id);
		}

		RelativeLayout layout =findLayout(id);
		if(layout!= null){
			// findLayout returns null while layouts is null, so layouts is non-null here.
			windowManager.removeViewImmediate(layout);
			layouts.remove(layout);
		}
	}

	/**
	 * Returns "found/left/top/right/bottom", taken from the region's WindowManager params.
	 * Example: x=100, y=50, width 200, height 80 gives "1/100/50/300/130". An unknown id gives
	 * "0/-1/-1/-1/-1".
	 */
	public String getLayoutRect(String layoutId) {
		RelativeLayout layout = findLayout(layoutId);
		if (layout == null) {
			return "0/-1/-1/-1/-1";
		}
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) layout.getLayoutParams();
		return String.format("1/%d/%d/%d/%d", params.x, params.y, (params.x+params.width),(params.y+params.height));
	}

	/**
	 * Static nested receiver holding its ShowHud. onReceive performs the same teardown as clear.
	 */
	public static class AnotherReceiver extends BroadcastReceiver {
		final ShowHud hud;public AnotherReceiver(ShowHud hud) {
			this.hud=hud;
		}
		@Override
		public void onReceive(Context context, Intent intent) {
			if (hud.layouts !=null) {
				// The list is read through the raw ShowHud type, so each element arrives as Object
				// and is cast back.
				for (Object layout : hud.layouts) {
					hud.windowManager.removeViewImmediate((RelativeLayout) layout);
				}
			}
			if(hud.layoutIds !=null){
				hud.layoutIds.clear();
			}
			if (hud.layouts !=null) {
				hud.layouts.clear();
			}
			BroadcastUtils.unregister(hud.hostContext, hud.closeReceiver);
			hud.closeReceiver = null;
			// Resets the outer class's static singleton.
			instance = null;
		}
	}

}
