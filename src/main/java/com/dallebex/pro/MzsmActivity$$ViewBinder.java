/*
 * Wires MzsmActivity's layout. bind stores back_but and title in their fields, routes clicks on
 * back_but and submit_but to back and mzsmClick, and passes the isshow check state to isChange.
 * unbind clears only the two fields.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MzsmActivity$$ViewBinder<T extends com.dallebex.pro.MzsmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The isshow view is cast to CompoundButton, so it must be a checkable widget, and p1 carries
    // its new checked state.
    view = finder.findRequiredView(source, R.id.isshow, "method 'isChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.isChange(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_but, "method 'mzsmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mzsmClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
  }
}
