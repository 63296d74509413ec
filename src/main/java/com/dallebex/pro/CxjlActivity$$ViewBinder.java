/*
 * Binds CxjlActivity's title, back button, two tab radio buttons and list to their ids. It hooks
 * back() to the back button and tabChange() to both radio buttons, and unbind clears the five
 * fields. Each lookup is required, so a layout missing any of these ids makes bind fail.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CxjlActivity$$ViewBinder<T extends com.dallebex.pro.CxjlActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
    // Both tabs share tabChange; the handler reads which radio button is checked, not which view
    // was clicked.
    view = finder.findRequiredView(source, R.id.dcl_r, "field 'dclR' and method 'tabChange'");
    target.dclR = finder.castView(view, R.id.dcl_r, "field 'dclR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabChange();
      }
    });
    view = finder.findRequiredView(source, R.id.ycl_r, "field 'yclR' and method 'tabChange'");
    target.yclR = finder.castView(view, R.id.ycl_r, "field 'yclR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabChange();
      }
    });
    view = finder.findRequiredView(source, R.id.cxjllist, "field 'cxjllist'");
    target.cxjllist = finder.castView(view, R.id.cxjllist, "field 'cxjllist'");
  }

  /**
   * Only the fields are nulled; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.dclR = null;
    target.yclR = null;
    target.cxjllist = null;
  }
}
