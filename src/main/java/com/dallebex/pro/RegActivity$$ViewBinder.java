/*
 * Connects RegActivity to its registration layout. bind finds each view by id, stores the ones the
 * activity keeps as fields, and routes button clicks to activity methods through debouncing
 * listeners. unbind clears the stored fields. Every lookup is required, so the layout must contain
 * all these ids when bind runs.
 */
package com.dallebex.pro;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegActivity$$ViewBinder<T extends RegActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * When an id is missing, findRequiredView fails with the description string, which names the
   * field or method that needed that view.
   */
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
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.nc, "field 'nc'");
    target.nc = finder.castView(view, R.id.nc, "field 'nc'");
    // nan and nv are bound as separate fields. regClick reads only nan and gives every other state
    // the second gender value.
    view = finder.findRequiredView(source, R.id.nan, "field 'nan'");
    target.nan = finder.castView(view, R.id.nan, "field 'nan'");
    view = finder.findRequiredView(source, R.id.nv, "field 'nv'");
    target.nv = finder.castView(view, R.id.nv, "field 'nv'");
    view = finder.findRequiredView(source, R.id.yzmcode, "field 'yzmcode'");
    target.yzmcode = finder.castView(view, R.id.yzmcode, "field 'yzmcode'");
    view = finder.findRequiredView(source, R.id.pass, "field 'pass'");
    target.pass = finder.castView(view, R.id.pass, "field 'pass'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.reg_but, "field 'regBut' and method 'regClick'");
    target.regBut = finder.castView(view, R.id.reg_but, "field 'regBut'");
    // Because the listener is debouncing, a quick double tap on the register button calls regClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.regClick();
      }
    });
    view = finder.findRequiredView(source, R.id.is18, "field 'is18'");
    target.is18 = finder.castView(view, R.id.is18, "field 'is18'");
    // codebut is both a field and a click target. getcode checks whether it is enabled, and the
    // countdown timer turns that on and off.
    view = finder.findRequiredView(source, R.id.codebut, "field 'codebut' and method 'getcode'");
    target.codebut = finder.castView(view, R.id.codebut, "field 'codebut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getcode();
      }
    });
    view = finder.findRequiredView(source, R.id.codetext, "field 'codetext'");
    target.codetext = finder.castView(view, R.id.codetext, "field 'codetext'");
    view = finder.findRequiredView(source, R.id.isread, "field 'isread'");
    target.isread = finder.castView(view, R.id.isread, "field 'isread'");
    view = finder.findRequiredView(source, R.id.txt_area, "field 'txtArea'");
    target.txtArea = finder.castView(view, R.id.txt_area, "field 'txtArea'");
    // syxz_but and lin_area get only click listeners and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.syxz_but, "method 'syxzClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.syxzClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lin_area, "method 'onAddressClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddressClick();
      }
    });
  }

  /**
   * Clears all fifteen stored fields; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.phone = null;
    target.nc = null;
    target.nan = null;
    target.nv = null;
    target.yzmcode = null;
    target.pass = null;
    target.password = null;
    target.regBut = null;
    target.is18 = null;
    target.codebut = null;
    target.codetext = null;
    target.isread = null;
    target.txtArea = null;
  }
}
