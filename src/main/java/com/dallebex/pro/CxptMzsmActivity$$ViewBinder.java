/*
 * Binds the disclaimer screen's back button and title to fields and hooks up three handlers. The
 * isshow toggle and the submit button get listeners but no fields, so unbind clears only the two
 * fields.
 */
package com.dallebex.pro;

import android.view.View;

public class CxptMzsmActivity$$ViewBinder<T extends com.dallebex.pro.CxptMzsmActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The view is cast to CompoundButton, so the layout element must be a checkable widget; its
    // new checked state is passed to isChange.
    view = finder.findRequiredView(source, R.id.isshow, "method 'isChange'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton p0, boolean p1
        ) {
          target.isChange(p1);
        }
      });
    // The submit button is bound only for its click, which goes through a debouncing listener to
    // mzsmClick.
    view = finder.findRequiredView(source, R.id.submit_but, "method 'mzsmClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.mzsmClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
  }
}
