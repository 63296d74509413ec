/*
 * Connects the views of CompleteAreaActivity's layout to its fields and handlers. The list's item
 * clicks go to setAddress with the tapped position, and the submit button goes to getsub. unbind
 * clears the five fields.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class CompleteAreaActivity$$ViewBinder<T extends com.dallebex.pro.CompleteAreaActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The back button gets a debounced click listener, so quick repeated taps call back() only
    // once.
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.datalist, "field 'datalist' and method 'setAddress'");
    target.datalist = finder.castView(view, R.id.datalist, "field 'datalist'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.setAddress(p2);
      }
    });
    // submit_but is both stored as a field and given the debounced listener that calls getsub.
    view = finder.findRequiredView(source, R.id.submit_but, "field 'submitBut' and method 'getsub'");
    target.submitBut = finder.castView(view, R.id.submit_but, "field 'submitBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getsub();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_area, "field 'txtArea'");
    target.txtArea = finder.castView(view, R.id.txt_area, "field 'txtArea'");
  }

  /**
   * Only the fields are nulled. The item-click and click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.datalist = null;
    target.submitBut = null;
    target.txtArea = null;
  }
}
