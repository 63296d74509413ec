/*
 * Connects the video-call screen's views to VideoActivity. bind finds each required view by id,
 * casts it into the matching field of the target, and wires the camera-switch and hang-up buttons
 * to changecamera and guaduan. unbind sets the same nine fields back to null. bind must run after
 * the layout is set, because every lookup is required.
 */
package com.dallebex.pro;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoActivity$$ViewBinder<T extends VideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, and for buttons also the method, so a failed lookup
    // reports which binding was missing.
    view = finder.findRequiredView(source, R.id.top1, "field 'top1'");
    target.top1 = finder.castView(view, R.id.top1, "field 'top1'");
    view = finder.findRequiredView(source, R.id.top2, "field 'top2'");
    target.top2 = finder.castView(view, R.id.top2, "field 'top2'");
    view = finder.findRequiredView(source, R.id.bigvideo, "field 'bigvideo'");
    target.bigvideo = finder.castView(view, R.id.bigvideo, "field 'bigvideo'");
    view = finder.findRequiredView(source, R.id.status1, "field 'status1'");
    target.status1 = finder.castView(view, R.id.status1, "field 'status1'");
    view = finder.findRequiredView(source, R.id.status2, "field 'status2'");
    target.status2 = finder.castView(view, R.id.status2, "field 'status2'");
    view = finder.findRequiredView(source, R.id.smallvideo, "field 'smallvideo'");
    target.smallvideo = finder.castView(view, R.id.smallvideo, "field 'smallvideo'");
    view = finder.findRequiredView(source, R.id.change_but, "field 'changeBut' and method 'changecamera'");
    target.changeBut = finder.castView(view, R.id.change_but, "field 'changeBut'");
    // The debouncing listener ignores taps that follow too quickly after one it has just passed
    // on, so a fast double tap does not call changecamera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.changecamera();
      }
    });
    view = finder.findRequiredView(source, R.id.guaduan_but, "field 'guaduanBut' and method 'guaduan'");
    target.guaduanBut = finder.castView(view, R.id.guaduan_but, "field 'guaduanBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.guaduan();
      }
    });
    view = finder.findRequiredView(source, R.id.video_status, "field 'videostatus'");
    target.videostatus = finder.castView(view, R.id.video_status, "field 'videostatus'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.top1 = null;
    target.top2 = null;
    target.bigvideo = null;
    target.status1 = null;
    target.status2 = null;
    target.smallvideo = null;
    target.changeBut = null;
    target.guaduanBut = null;
    target.videostatus = null;
  }
}
