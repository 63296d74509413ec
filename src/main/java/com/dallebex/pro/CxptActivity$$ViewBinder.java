/*
 * Binds the escort form's views to the activity's fields and routes taps on its buttons to the
 * activity's handler methods through ButterKnife's Finder. Each view is looked up, cast and stored
 * in turn. A click listener is added to that same view before the local variable moves on to the
 * next id. unbind later clears every field it set.
 */
package com.dallebex.pro;

import android.view.View;

/**
 * T is bounded by the activity so this code in the same package can assign its package-visible
 * fields and call its handlers directly.
 */
public class CxptActivity$$ViewBinder<T extends com.dallebex.pro.CxptActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted description, when the id is absent, so each id
    // here must exist in the layout set before binding.
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    // castView casts to the field's declared type; the same view reference then receives the
    // listener, so field assignment and listener wiring for one id must stay together before view
    // is reassigned.
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps runs back() once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cfd, "field 'cfd'");
    target.cfd = finder.castView(view, R.id.cfd, "field 'cfd'");
    view = finder.findRequiredView(source, R.id.cfd_but, "field 'cfdBut' and method 'setCfd'");
    target.cfdBut = finder.castView(view, R.id.cfd_but, "field 'cfdBut'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setCfd();
      }
    });
    view = finder.findRequiredView(source, R.id.mdd, "field 'mdd'");
    target.mdd = finder.castView(view, R.id.mdd, "field 'mdd'");
    view = finder.findRequiredView(source, R.id.mdd_but, "field 'mdd_but' and method 'setMdd'");
    target.mdd_but = finder.castView(view, R.id.mdd_but, "field 'mdd_but'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setMdd();
      }
    });
    view = finder.findRequiredView(source, R.id.rq, "field 'rq'");
    target.rq = finder.castView(view, R.id.rq, "field 'rq'");
    // The whole time row is clickable and opens the date picker via setDate, while rq only
    // displays the chosen date.
    view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'setDate'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setDate();
      }
    });
    view = finder.findRequiredView(source, R.id.beizhu, "field 'beizhu'");
    target.beizhu = finder.castView(view, R.id.beizhu, "field 'beizhu'");
    view = finder.findRequiredView(source, R.id.tj_but, "field 'tjBut' and method 'submit'");
    target.tjBut = finder.castView(view, R.id.tj_but, "field 'tjBut'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.cxtime, "field 'cxtime'");
    target.cxtime = finder.castView(view, R.id.cxtime, "field 'cxtime'");
    // The cxtimebut row opens the time picker via setTime; cxtime just shows the result.
    view = finder.findRequiredView(source, R.id.cxtimebut, "field 'cxtimebut' and method 'setTime'");
    target.cxtimebut = finder.castView(view, R.id.cxtimebut, "field 'cxtimebut'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setTime();
      }
    });
    // The two edit texts get fields only, with no listeners.
    view = finder.findRequiredView(source, R.id.edt_out_aim, "field 'edtOutAim'");
    target.edtOutAim = finder.castView(view, R.id.edt_out_aim, "field 'edtOutAim'");
    view = finder.findRequiredView(source, R.id.edt_out_time, "field 'edtOutTime'");
    target.edtOutTime = finder.castView(view, R.id.edt_out_time, "field 'edtOutTime'");
  }

  /**
   * Only fields are nulled; listeners stay on the views, which are released together with the
   * activity's layout.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.cfd = null;
    target.cfdBut = null;
    target.mdd = null;
    target.mdd_but = null;
    target.rq = null;
    target.time = null;
    target.beizhu = null;
    target.tjBut = null;
    target.cxtime = null;
    target.cxtimebut = null;
    target.edtOutAim = null;
    target.edtOutTime = null;
  }
}
