/*
 * Wires the feedback screen to WtfkActivity. bind fills the back button, title, text box and save
 * button fields, and sends debounced taps on back and save to back and wtfkClick. unbind sets all
 * four fields to null.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WtfkActivity$$ViewBinder<T extends WtfkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // wtfkText is bound only as a field; its text is read when save is tapped, not as it changes.
    view = finder.findRequiredView(source, R.id.wtfk_text, "field 'wtfkText'");
    target.wtfkText = finder.castView(view, R.id.wtfk_text, "field 'wtfkText'");
    view = finder.findRequiredView(source, R.id.save_but, "field 'saveBut' and method 'wtfkClick'");
    target.saveBut = finder.castView(view, R.id.save_but, "field 'saveBut'");
    // Debouncing filters rapid repeat taps on save, which would otherwise each send a feedback
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.wtfkClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.wtfkText = null;
    target.saveBut = null;
  }
}
