/*
 * Fills fields marked with ViewInject by looking up each annotated id with findViewById on the
 * given Activity or View and assigning the result by reflection.
 */
package com.dalvarel.android.util;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

public class ViewInjector {

	/**
	 * 给Activity注入View
	 * @param context
	 */
	public static void injectActivityViews(Activity context) {
		// Only fields declared in the object's own runtime class are scanned; annotated fields in
		// superclasses are left unset.
		Field[] fields = context.getClass().getDeclaredFields();
		Field.setAccessible(fields, true);
		for (Field field : fields) {
			ViewInject injectView = field.getAnnotation(ViewInject.class);
			if (injectView != null) {
				try {
					field.setAccessible(true);
					// A missing id assigns null; a field type that does not match the found view
					// throws an IllegalArgumentException that this method does not catch.
					field.set(context, context.findViewById(injectView.viewId()));
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 给View注入View
	 * @param view
	 */
	public static void injectViewViews(View view) {
		Field[] fields = view.getClass().getDeclaredFields();
		Field.setAccessible(fields, true);
		for (Field field : fields) {
			ViewInject injectView = field.getAnnotation(ViewInject.class);
			if (injectView != null) {
				try {
					field.setAccessible(true);
					field.set(view, view.findViewById(injectView.viewId()));
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
