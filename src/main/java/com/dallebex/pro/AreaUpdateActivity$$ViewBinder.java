/*
 * Binds AreaUpdateActivity's views: bind finds each required view by id, casts it into its field
 * and sends clicks on the back, submit and area views to back(), submit() and onAddressClick()
 * through debouncing listeners; unbind nulls all five fields.
 */
package com.dallebex.pro;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AreaUpdateActivity$$ViewBinder<T extends com.dallebex.pro.AreaUpdateActivity> implements ButterKnife.ViewBinder<T> {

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
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.submit_but, "field 'submitBut' and method 'submit'");
    target.submitBut = finder.castView(view, R.id.submit_but, "field 'submitBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    // Clicks on the whole area row, not only its text, open the address picker through
    // onAddressClick.
    view = finder.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'onAddressClick'");
    target.linArea = finder.castView(view, R.id.lin_area, "field 'linArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddressClick();
      }
    });
  }

  /**
   * Nulls every field set in bind, in the same order; calling bind again restores them.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.text = null;
    target.submitBut = null;
    target.linArea = null;
  }
}
