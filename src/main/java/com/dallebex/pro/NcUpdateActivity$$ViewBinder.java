/*
 * Wires NcUpdateActivity's views to its fields and click handlers, and clears them again. bind
 * finds each required view by id in source and casts it into the target's field. It attaches
 * debounced click listeners that call back and submit. unbind nulls the same four fields so the
 * activity stops holding the views.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NcUpdateActivity$$ViewBinder<T extends NcUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.submit_but, "field 'submitBut' and method 'submit'");
    target.submitBut = finder.castView(view, R.id.submit_but, "field 'submitBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.text = null;
    target.submitBut = null;
  }
}
