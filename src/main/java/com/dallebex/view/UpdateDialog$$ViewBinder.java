/*
 * ButterKnife binder for UpdateDialog. It looks up msgtext and connects hulue_but and chakan_but
 * to hulueClick and chakanClick with debouncing listeners. unbind resets msgtext only; the click
 * listeners remain on the views.
 */
package com.dallebex.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallebex.pro.R;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the update layout lacks any of these ids, findRequiredView throws during binding.
    view = finder.findRequiredView(source, R.id.msgtext, "field 'msgtext'");
    target.msgtext = finder.castView(view, R.id.msgtext, "field 'msgtext'");
    view = finder.findRequiredView(source, R.id.hulue_but, "method 'hulueClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hulueClick();
      }
    });
    view = finder.findRequiredView(source, R.id.chakan_but, "method 'chakanClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chakanClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.msgtext = null;
  }
}
