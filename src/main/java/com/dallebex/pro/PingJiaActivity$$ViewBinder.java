/*
 * Connects PingJiaActivity to its layout. bind looks up each view by id and stores it in the
 * matching activity field, and for clickable views it attaches a listener that calls an activity
 * method. unbind clears those fields. Every lookup is required, so bind must run after the content
 * view holding these ids is set.
 */
package com.dallebex.pro;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PingJiaActivity$$ViewBinder<T extends PingJiaActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is missing from source, findRequiredView fails with its description text. The single
   * view variable is reused, so each listener is attached right after its own lookup and goes to
   * that view. The debouncing listener drops a repeat click that arrives before the previous one
   * has been handled.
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
    // All three rating buttons call the same radioCheck. That method reads which button is
    // checked, not which one was clicked.
    view = finder.findRequiredView(source, R.id.fcmy_r, "field 'fcmyR' and method 'radioCheck'");
    target.fcmyR = finder.castView(view, R.id.fcmy_r, "field 'fcmyR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.radioCheck();
      }
    });
    view = finder.findRequiredView(source, R.id.my_r, "field 'myR' and method 'radioCheck'");
    target.myR = finder.castView(view, R.id.my_r, "field 'myR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.radioCheck();
      }
    });
    view = finder.findRequiredView(source, R.id.bmy_r, "field 'bmyR' and method 'radioCheck'");
    target.bmyR = finder.castView(view, R.id.bmy_r, "field 'bmyR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.radioCheck();
      }
    });
    view = finder.findRequiredView(source, R.id.con, "field 'con'");
    target.con = finder.castView(view, R.id.con, "field 'con'");
    view = finder.findRequiredView(source, R.id.next_but, "field 'nextBut' and method 'next'");
    target.nextBut = finder.castView(view, R.id.next_but, "field 'nextBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.submit_but, "field 'submitBut' and method 'submit'");
    target.submitBut = finder.castView(view, R.id.submit_but, "field 'submitBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.fcmyR = null;
    target.myR = null;
    target.bmyR = null;
    target.con = null;
    target.nextBut = null;
    target.submitBut = null;
  }
}
