/*
 * Binds the login screen's views and click handlers to a LoginActivity and releases them again.
 * bind looks up each view by id and stores six of them in the activity's fields. It gives six
 * buttons debounced click listeners that call the matching activity methods. unbind clears only
 * the stored fields.
 */
package com.dallebex.pro;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each view is fetched from source through the finder and then cast to the field's type. The
   * quoted description is text for the error raised when a required view is missing or has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so a renamed or removed
    // view shows up at once rather than later as a null field.
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.login_but, "field 'loginBut' and method 'login'");
    target.loginBut = finder.castView(view, R.id.login_but, "field 'loginBut'");
    // The listener drops rapid repeat clicks, so a double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.reg_but, "field 'regBut' and method 'toReg'");
    target.regBut = finder.castView(view, R.id.reg_but, "field 'regBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toReg();
      }
    });
    // The forget, Weibo, WeChat and QQ buttons only get listeners and are kept in no field, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.forget_but, "method 'toForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toForget();
      }
    });
    view = finder.findRequiredView(source, R.id.wb_but, "method 'wbClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wbClick();
      }
    });
    view = finder.findRequiredView(source, R.id.wx_but, "method 'wxLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wxLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.qq_but, "method 'qqLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.qqLogin();
      }
    });
  }

  /**
   * Nulls only the six fields that bind assigned; the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.phone = null;
    target.password = null;
    target.loginBut = null;
    target.regBut = null;
  }
}
