/*
 * Binds PhotoDetailActivity's back button, title, note, photo and answer views to fields. It
 * routes the back, submit and cancel buttons to back, yjjClick and wjjClick through debounced
 * listeners. unbind nulls the five fields again.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PhotoDetailActivity$$ViewBinder<T extends PhotoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.note, "field 'note'");
    target.note = finder.castView(view, R.id.note, "field 'note'");
    view = finder.findRequiredView(source, R.id.photoimg, "field 'photoimg'");
    target.photoimg = finder.castView(view, R.id.photoimg, "field 'photoimg'");
    // awtext later shows the answer text carried by the PhotoResult event.
    view = finder.findRequiredView(source, R.id.awtext, "field 'awtext'");
    target.awtext = finder.castView(view, R.id.awtext, "field 'awtext'");
    // submit_but and cancel_but only receive listeners; they have no fields, so unbind skips them.
    view = finder.findRequiredView(source, R.id.submit_but, "method 'yjjClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.yjjClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_but, "method 'wjjClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wjjClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.note = null;
    target.photoimg = null;
    target.awtext = null;
  }
}
