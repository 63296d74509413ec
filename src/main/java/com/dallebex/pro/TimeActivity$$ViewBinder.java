/*
 * Wires the time picker screen's views and click handlers into a TimeActivity, then clears those
 * view fields again on unbind. bind finds each view by id inside source and stores it in the
 * matching field. For the buttons, it also attaches a listener that calls back into the activity.
 * Each hour or minute up/down pair shares one handler, which tells the two apart by the clicked
 * view. Every lookup is required, so bind only works once the activity's layout has been set.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TimeActivity$$ViewBinder<T extends TimeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if its id is absent from source, and the description string
   * names the field or method that needed it. A layout lacking any of these nine views therefore
   * cannot be bound at all.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap on back runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tj_but, "field 'tjBut' and method 'setResult'");
    target.tjBut = finder.castView(view, R.id.tj_but, "field 'tjBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setResult();
      }
    });
    view = finder.findRequiredView(source, R.id.hour_up, "field 'hourUp' and method 'hourClick'");
    target.hourUp = finder.castView(view, R.id.hour_up, "field 'hourUp'");
    // The clicked view p0 is passed through because hourClick picks the step direction from its
    // id; hourDown below reuses the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hourClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hour_text, "field 'hourText'");
    target.hourText = finder.castView(view, R.id.hour_text, "field 'hourText'");
    view = finder.findRequiredView(source, R.id.hour_down, "field 'hourDown' and method 'hourClick'");
    target.hourDown = finder.castView(view, R.id.hour_down, "field 'hourDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hourClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.min_up, "field 'minUp' and method 'minClick'");
    target.minUp = finder.castView(view, R.id.min_up, "field 'minUp'");
    // The minute pair follows the same pattern as the hour pair, with minClick reading p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.minClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.min_text, "field 'minText'");
    target.minText = finder.castView(view, R.id.min_text, "field 'minText'");
    view = finder.findRequiredView(source, R.id.min_down, "field 'minDown' and method 'minClick'");
    target.minDown = finder.castView(view, R.id.min_down, "field 'minDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.minClick(p0);
      }
    });
  }

  /**
   * Only the nine view fields are nulled here; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.tjBut = null;
    target.hourUp = null;
    target.hourText = null;
    target.hourDown = null;
    target.minUp = null;
    target.minText = null;
    target.minDown = null;
  }
}
