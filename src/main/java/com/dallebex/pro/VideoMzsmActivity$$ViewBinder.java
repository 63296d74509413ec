/*
 * Wires the disclaimer screen's views to VideoMzsmActivity. bind stores the back button, title and
 * checkbox in the target, and routes back taps to back, checkbox changes to isChange with the new
 * state, and submit taps to mzsmClick. unbind nulls the three fields.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoMzsmActivity$$ViewBinder<T extends VideoMzsmActivity> implements ButterKnife.ViewBinder<T> {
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
    // The checked-state listener is not debounced, so every toggle is passed on, with p1 carrying
    // the new checked state.
    view = finder.findRequiredView(source, R.id.isshow, "field 'isshow' and method 'isChange'");
    target.isshow = finder.castView(view, R.id.isshow, "field 'isshow'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.isChange(p1);
        }
      });
    // The submit button is looked up only for its click handler, so it has no field and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_but, "method 'mzsmClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.mzsmClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.isshow = null;
  }
}
