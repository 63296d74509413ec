/*
 * Wires the activity-detail screen's views into an HdzqActivity. Each field is found by id and
 * cast to its declared type. The back button's clicks go to back(), and the submit button's clicks
 * go to onClick(). The submit button is only given a listener and never stored in a field. unbind
 * clears the eight stored fields again.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Each lookup's description string only shows up in the error raised when a required id is missing
 * from the layout.
 */
public class HdzqActivity$$ViewBinder<T extends com.dallebex.pro.HdzqActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.start_itme, "field 'startItme'");
    target.startItme = finder.castView(view, R.id.start_itme, "field 'startItme'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.cy_view, "field 'cyView'");
    target.cyView = finder.castView(view, R.id.cy_view, "field 'cyView'");
    // No field is stored for the submit button, so only its listener keeps a reference, and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit_but, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.name = null;
    target.time = null;
    target.desc = null;
    target.startItme = null;
    target.address = null;
    target.cyView = null;
  }
}
