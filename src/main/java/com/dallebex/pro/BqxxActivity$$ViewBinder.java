/*
 * Connects the views of BqxxActivity's layout to its fields and click methods. bind looks up each
 * id in `source` and casts it to the field's type. For the four buttons it also attaches a
 * listener that calls the matching activity method. unbind later clears the fields. The fields
 * stay null until bind has run, so the activity may read them only after binding.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class BqxxActivity$$ViewBinder<T extends com.dallebex.pro.BqxxActivity> implements ViewBinder<T> {
  /**
   * One local `view` is reused for every lookup, so each listener goes on the view found just
   * before it. findRequiredView fails if an id is missing from the layout, and the quoted
   * description names the field or method in that error.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one double tap
    // does not call back() twice. The same applies to the other three listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.xb_but, "field 'xbBut' and method 'xbClick'");
    target.xbBut = finder.castView(view, R.id.xb_but, "field 'xbBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.xbClick();
      }
    });
    view = finder.findRequiredView(source, R.id.xb, "field 'xb'");
    target.xb = finder.castView(view, R.id.xb, "field 'xb'");
    view = finder.findRequiredView(source, R.id.is18_but, "field 'is18But' and method 'is18Click'");
    target.is18But = finder.castView(view, R.id.is18_but, "field 'is18But'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.is18Click();
      }
    });
    view = finder.findRequiredView(source, R.id.is18, "field 'is18'");
    target.is18 = finder.castView(view, R.id.is18, "field 'is18'");
    view = finder.findRequiredView(source, R.id.txt_area, "field 'txtArea'");
    target.txtArea = finder.castView(view, R.id.txt_area, "field 'txtArea'");
    view = finder.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'areaClick'");
    target.linArea = finder.castView(view, R.id.lin_area, "field 'linArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.areaClick();
      }
    });
    // submit_but is looked up only to attach the listener, and no field is assigned from it. That
    // is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_but, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submit();
      }
    });
  }

  /**
   * Only the field references are nulled here. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.main = null;
    target.backBut = null;
    target.title = null;
    target.xbBut = null;
    target.xb = null;
    target.is18But = null;
    target.is18 = null;
    target.txtArea = null;
    target.linArea = null;
  }
}
