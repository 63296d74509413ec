/*
 * Binds AddressActivity's views: bind finds each required view by id, casts it into its field and
 * attaches three handlers (back click, list item click and submit click), while unbind clears the
 * five fields so the activity stops holding views after unbinding.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AddressActivity$$ViewBinder<T extends com.dallebex.pro.AddressActivity> implements ButterKnife.ViewBinder<T> {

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
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // The description names both the field and the handler, so a layout without this id fails with
    // a message that points to both.
    view = finder.findRequiredView(source, R.id.datalist, "field 'datalist' and method 'setAddress'");
    target.datalist = finder.castView(view, R.id.datalist, "field 'datalist'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.setAddress(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_but, "field 'submitBut' and method 'getsub'");
    target.submitBut = finder.castView(view, R.id.submit_but, "field 'submitBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getsub();
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned; the listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.address = null;
    target.datalist = null;
    target.submitBut = null;
  }
}
