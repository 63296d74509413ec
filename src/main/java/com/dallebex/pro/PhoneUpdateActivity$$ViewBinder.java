/*
 * Connects PhoneUpdateActivity's seven views to its fields. Clicks on the back, save and get-code
 * buttons go to back, forgetClick and getcode. Each view is found by id in source, must exist, and
 * is cast to the field's type. unbind nulls every field bound here.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PhoneUpdateActivity$$ViewBinder<T extends PhoneUpdateActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    // The save button is bound to forgetClick, the method that submits the number and code.
    view = finder.findRequiredView(source, R.id.save_but, "field 'saveBut' and method 'forgetClick'");
    target.saveBut = finder.castView(view, R.id.save_but, "field 'saveBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgetClick();
      }
    });
    // codebut is both a field and a click target: the activity disables it during the resend
    // countdown, and getcode checks that state.
    view = finder.findRequiredView(source, R.id.codebut, "field 'codebut' and method 'getcode'");
    target.codebut = finder.castView(view, R.id.codebut, "field 'codebut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getcode();
      }
    });
    // codetext is the label that the countdown rewrites every second.
    view = finder.findRequiredView(source, R.id.codetext, "field 'codetext'");
    target.codetext = finder.castView(view, R.id.codetext, "field 'codetext'");
  }

  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.phone = null;
    target.code = null;
    target.saveBut = null;
    target.codebut = null;
    target.codetext = null;
  }
}
