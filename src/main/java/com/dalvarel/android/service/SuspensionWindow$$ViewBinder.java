/*
 * Connects the SuspensionWindow service's fields to the views of its layout and routes every
 * button tap back to the service. bind looks up each required view by id in source, casts it into
 * one of ten fields, and on eight ids attaches a click listener that forwards the tapped view to
 * target.click. Two buttons both fill a field and get a listener, so their lookup is reused for
 * both steps. unbind nulls the same ten fields, so the bound views are not held after teardown.
 */
package com.dalvarel.android.service;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvarel.android.R;

/**
 * T is bounded by SuspensionWindow so bind and unbind can write that class's package-visible view
 * fields directly.
 */
public class SuspensionWindow$$ViewBinder<T extends SuspensionWindow> implements ViewBinder<T> {

  /**
   * source is the view tree being searched. Each quoted text only names the field or method, and
   * appears when a required view is missing from it.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in the shared local so the cast and the listener below both use the
    // same lookup.
    view = finder.findRequiredView(source, R.id.image_start, "field 'mImage_start' and method 'click'");
    target.mImage_start = finder.castView(view, R.id.image_start, "field 'mImage_start'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing one on through doClick. target is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_lock, "field 'mImage_lock' and method 'click'");
    target.mImage_lock = finder.castView(view, R.id.image_lock, "field 'mImage_lock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that have a field but no click handler are found and cast in a single expression,
    // without touching the shared local.
    target.mLl_left = finder.castView(finder.findRequiredView(source, R.id.ll_left, "field 'mLl_left'"), R.id.ll_left, "field 'mLl_left'");
    target.mImage_Suspension = finder.castView(finder.findRequiredView(source, R.id.image_suspension, "field 'mImage_Suspension'"), R.id.image_suspension, "field 'mImage_Suspension'");
    target.iv_suspension_arrow = finder.castView(finder.findRequiredView(source, R.id.image_suspension_arrow, "field 'iv_suspension_arrow'"), R.id.image_suspension_arrow, "field 'iv_suspension_arrow'");
    target.iv_circle_view = finder.castView(finder.findRequiredView(source, R.id.iv_circle_view, "field 'iv_circle_view'"), R.id.iv_circle_view, "field 'iv_circle_view'");
    view = finder.findRequiredView(source, R.id.image_start2, "field 'mImage_start2' and method 'click'");
    target.mImage_start2 = finder.castView(view, R.id.image_start2, "field 'mImage_start2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_lock2, "field 'mImage_lock2' and method 'click'");
    target.mImage_lock2 = finder.castView(view, R.id.image_lock2, "field 'mImage_lock2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mLl_right = finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'mLl_right'"), R.id.ll_right, "field 'mLl_right'");
    target.rl_suspension = finder.castView(finder.findRequiredView(source, R.id.rl_suspension, "field 'rl_suspension'"), R.id.rl_suspension, "field 'rl_suspension'");
    // The stop and settings buttons have no field, so they are only looked up to receive the click
    // listener.
    view = finder.findRequiredView(source, R.id.image_stop, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_stop2, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_set2, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_set, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the ten field-backed views are cleared. The listeners set in bind stay on views that
   * nothing here keeps reaching.
   */
  @Override public void unbind(T target) {
    target.mImage_start = null;
    target.mImage_lock = null;
    target.mLl_left = null;
    target.mImage_Suspension = null;
    target.iv_suspension_arrow = null;
    target.iv_circle_view = null;
    target.mImage_start2 = null;
    target.mImage_lock2 = null;
    target.mLl_right = null;
    target.rl_suspension = null;
  }
}
