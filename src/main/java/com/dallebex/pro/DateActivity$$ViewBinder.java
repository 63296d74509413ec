/*
 * Binds the date picker's title, back and confirm controls and three up/down arrow pairs. Each
 * arrow pair shares one handler, and the clicked view p0 is forwarded so the handler can tell up
 * from down. Back and confirm call no-argument methods. unbind clears all twelve fields.
 */
package com.dallebex.pro;

import android.view.View;

public class DateActivity$$ViewBinder<T extends com.dallebex.pro.DateActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Calls the activity's no-argument setResult(), not Activity.setResult(int, Intent).
    view = finder.findRequiredView(source, R.id.tj_but, "field 'tjBut' and method 'setResult'");
    target.tjBut = finder.castView(view, R.id.tj_but, "field 'tjBut'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.setResult();
      }
    });
    // The up arrow passes itself as p0; yearClick compares its id to pick the direction.
    view = finder.findRequiredView(source, R.id.year_up, "field 'yearUp' and method 'yearClick'");
    target.yearUp = finder.castView(view, R.id.year_up, "field 'yearUp'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.yearClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.year_text, "field 'yearText'");
    target.yearText = finder.castView(view, R.id.year_text, "field 'yearText'");
    // Same handler as yearUp; only the view id passed in differs.
    view = finder.findRequiredView(source, R.id.year_down, "field 'yearDown' and method 'yearClick'");
    target.yearDown = finder.castView(view, R.id.year_down, "field 'yearDown'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.yearClick(p0);
      }
    });
    // Month arrows follow the same shared-handler pattern as the year arrows.
    view = finder.findRequiredView(source, R.id.month_up, "field 'monthUp' and method 'monthClick'");
    target.monthUp = finder.castView(view, R.id.month_up, "field 'monthUp'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.monthClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.month_text, "field 'monthText'");
    target.monthText = finder.castView(view, R.id.month_text, "field 'monthText'");
    // Routed to monthClick like monthUp, with its own id deciding the direction.
    view = finder.findRequiredView(source, R.id.month_down, "field 'monthDown' and method 'monthClick'");
    target.monthDown = finder.castView(view, R.id.month_down, "field 'monthDown'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.monthClick(p0);
      }
    });
    // Day arrows share dayClick, which checks p0's id.
    view = finder.findRequiredView(source, R.id.day_up, "field 'dayUp' and method 'dayClick'");
    target.dayUp = finder.castView(view, R.id.day_up, "field 'dayUp'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.dayClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.day_text, "field 'dayText'");
    target.dayText = finder.castView(view, R.id.day_text, "field 'dayText'");
    // Same dayClick handler as dayUp, told apart by its view id.
    view = finder.findRequiredView(source, R.id.day_down, "field 'dayDown' and method 'dayClick'");
    target.dayDown = finder.castView(view, R.id.day_down, "field 'dayDown'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.dayClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field; the click listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.tjBut = null;
    target.yearUp = null;
    target.yearText = null;
    target.yearDown = null;
    target.monthUp = null;
    target.monthText = null;
    target.monthDown = null;
    target.dayUp = null;
    target.dayText = null;
    target.dayDown = null;
  }
}
