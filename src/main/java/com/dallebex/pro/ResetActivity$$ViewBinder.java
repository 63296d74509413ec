/*
 * Connects ResetActivity's view fields to the views in its layout and routes clicks on three of
 * those views to the activity's handlers. Every lookup is required, so bind must run after the
 * layout is set, and it fails if any id is missing. unbind later clears the fields so the activity
 * no longer holds the views.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ResetActivity$$ViewBinder<T extends ResetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks up one id in source, casts the view to the field's type and stores it on
   * target. The quoted text only names the field or method, for the error raised when the id is
   * absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    // The debouncing listener drops a click that arrives too soon after another one, so a fast
    // double tap runs back() only once.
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
    view = finder.findRequiredView(source, R.id.pass, "field 'pass'");
    target.pass = finder.castView(view, R.id.pass, "field 'pass'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.save_but, "field 'saveBut' and method 'forgetClick'");
    target.saveBut = finder.castView(view, R.id.save_but, "field 'saveBut'");
    // Saving goes through the same debouncing, so a quick double tap cannot send the reset request
    // twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgetClick();
      }
    });
    view = finder.findRequiredView(source, R.id.codebut, "field 'codebut' and method 'getcode'");
    target.codebut = finder.castView(view, R.id.codebut, "field 'codebut'");
    // Debouncing here keeps a double tap from firing two code requests before the countdown
    // disables the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getcode();
      }
    });
    view = finder.findRequiredView(source, R.id.codetext, "field 'codetext'");
    target.codetext = finder.castView(view, R.id.codetext, "field 'codetext'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.phone = null;
    target.code = null;
    target.pass = null;
    target.password = null;
    target.saveBut = null;
    target.codebut = null;
    target.codetext = null;
  }
}
