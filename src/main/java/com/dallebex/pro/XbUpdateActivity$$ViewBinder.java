/*
 * Connects the gender screen's views to XbUpdateActivity. bind stores the back and submit buttons,
 * the title and both radio buttons in the target, and routes debounced taps on back and submit to
 * back and submit. unbind nulls all five fields.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class XbUpdateActivity$$ViewBinder<T extends XbUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // submitBut is both a field and a click source, so a single lookup serves both.
    view = finder.findRequiredView(source, R.id.submit_but, "field 'submitBut' and method 'submit'");
    target.submitBut = finder.castView(view, R.id.submit_but, "field 'submitBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.submit();
      }
    });
    // The two radio buttons get no listeners here; their checked state is read only when submit
    // runs.
    view = finder.findRequiredView(source, R.id.nan_r, "field 'nanR'");
    target.nanR = finder.castView(view, R.id.nan_r, "field 'nanR'");
    view = finder.findRequiredView(source, R.id.nv_r, "field 'nvR'");
    target.nvR = finder.castView(view, R.id.nv_r, "field 'nvR'");
  }

  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.submitBut = null;
    target.nanR = null;
    target.nvR = null;
  }
}
