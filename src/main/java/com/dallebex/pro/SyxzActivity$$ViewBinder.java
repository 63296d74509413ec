/*
 * Wires SyxzActivity's back button and title to fields, and sends back_but clicks to back and
 * submit_but clicks to mzsmClick. Both lookups are required, so a layout missing either id fails
 * during bind.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SyxzActivity$$ViewBinder<T extends SyxzActivity> implements ButterKnife.ViewBinder<T> {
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
    // submit_but gets only a listener and no field, so unbind leaves it out.
    view = finder.findRequiredView(source, R.id.submit_but, "method 'mzsmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mzsmClick();
      }
    });
  }

  /**
   * Clearing the two fields drops the activity's references to those views.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
  }
}
