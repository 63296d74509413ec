/*
 * Binds the about screen's views into an AboutActivity: bind looks up each required view in the
 * source by id, casts it into its field and routes clicks on the back view to back(), while unbind
 * nulls the same three fields again.
 */
package com.dallebex.pro;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AboutActivity$$ViewBinder<T extends com.dallebex.pro.AboutActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so back() is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.versionname, "field 'versionname'");
    target.versionname = finder.castView(view, R.id.versionname, "field 'versionname'");
  }

  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.versionname = null;
  }
}
