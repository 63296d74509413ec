/*
 * Connects MainActivity's layout to its fields and click handlers. bind looks up each view by
 * resource id in source and casts it into the matching field of target. Where a handler exists, it
 * attaches a DebouncingOnClickListener that calls that handler on target. unbind clears the same
 * ten fields, so the activity stops holding the views, but the listeners set during bind stay on
 * them. bind must run after the content view is set, because each lookup is required and fails
 * when the id is absent.
 */
package com.dallebex.pro;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends com.dallebex.pro.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field and method involved, and it
   * appears in the error raised when that view is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view object is stored in profileImage and given the click listener, so a tap on the
    // avatar reaches userInfoClick.
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'userInfoClick'");
    target.profileImage = finder.castView(view, R.id.profile_image, "field 'profileImage'");
    // The debouncing listener drops a click that follows another one before the next frame, so a
    // quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userInfoClick();
      }
    });
    // pzxz_view gets a field but no listener; taps in that area are handled through pzxz_but
    // below.
    view = finder.findRequiredView(source, R.id.pzxz_view, "field 'pzxz_view'");
    target.pzxz_view = finder.castView(view, R.id.pzxz_view, "field 'pzxz_view'");
    view = finder.findRequiredView(source, R.id.pzxz_but, "field 'pzxzBut' and method 'photoClick'");
    target.pzxzBut = finder.castView(view, R.id.pzxz_but, "field 'pzxzBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.spxz_but, "field 'spxzBut' and method 'spxzClick'");
    target.spxzBut = finder.castView(view, R.id.spxz_but, "field 'spxzBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spxzClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cxpt_but, "field 'cxptBut' and method 'cxptClick'");
    target.cxptBut = finder.castView(view, R.id.cxpt_but, "field 'cxptBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cxptClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cxjl_but, "field 'cxjlBut' and method 'cxjlClick'");
    target.cxjlBut = finder.castView(view, R.id.cxjl_but, "field 'cxjlBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cxjlClick();
      }
    });
    view = finder.findRequiredView(source, R.id.hdzq_but, "field 'hdzqBut' and method 'hdzqClick'");
    target.hdzqBut = finder.castView(view, R.id.hdzq_but, "field 'hdzqBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hdzqClick();
      }
    });
    view = finder.findRequiredView(source, R.id.share_but, "field 'shareBut' and method 'shareClick'");
    target.shareBut = finder.castView(view, R.id.share_but, "field 'shareBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    // name and xzcs are plain text fields with no handlers; MainActivity fills them when the user
    // info reply arrives.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.xzcs, "field 'xzcs'");
    target.xzcs = finder.castView(view, R.id.xzcs, "field 'xzcs'");
    // help_but is bound only to a method, so no field holds it and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.help_but, "method 'help'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
  }

  @Override public void unbind(T target) {
    target.profileImage = null;
    target.pzxz_view = null;
    target.pzxzBut = null;
    target.spxzBut = null;
    target.cxptBut = null;
    target.cxjlBut = null;
    target.hdzqBut = null;
    target.shareBut = null;
    target.name = null;
    target.xzcs = null;
  }
}
