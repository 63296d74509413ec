/*
 * Connects the user profile screen's views and click handlers to a UserInfoActivity, and drops the
 * view references again on unbind. bind resolves each id inside source and assigns label and row
 * views to the activity's fields. Every tappable row gets a listener that forwards to a
 * no-argument method on the activity. Most rows pair a text label (nc, xb, is18, phone, txtArea)
 * with a separate clickable container that opens its editor. A few buttons are looked up only to
 * attach a listener and are never stored. bind needs the layout already inflated, since every
 * lookup is required and throws when an id is missing.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup so that a listener can be attached to the view
   * just found before moving on.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener swallows a further click until the current one has been
      // dispatched, so a double tap does not start the same screen twice.
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // profileImage is stored but gets no listener; taps meant to change the avatar are handled by
    // the txBut row below.
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
    target.profileImage = finder.castView(view, R.id.profile_image, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.tx_but, "field 'txBut' and method 'txClick'");
    target.txBut = finder.castView(view, R.id.tx_but, "field 'txBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.txClick();
      }
    });
    // nc is the label showing the value, while ncBut is the row that reacts to taps; the activity
    // reads nc's text when ncClick runs.
    view = finder.findRequiredView(source, R.id.nc, "field 'nc'");
    target.nc = finder.castView(view, R.id.nc, "field 'nc'");
    view = finder.findRequiredView(source, R.id.nc_but, "field 'ncBut' and method 'ncClick'");
    target.ncBut = finder.castView(view, R.id.nc_but, "field 'ncBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ncClick();
      }
    });
    view = finder.findRequiredView(source, R.id.xb_but, "field 'xbBut' and method 'xbClick'");
    target.xbBut = finder.castView(view, R.id.xb_but, "field 'xbBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.xbClick();
      }
    });
    view = finder.findRequiredView(source, R.id.xb, "field 'xb'");
    target.xb = finder.castView(view, R.id.xb, "field 'xb'");
    view = finder.findRequiredView(source, R.id.is18_but, "field 'is18But' and method 'is18Click'");
    target.is18But = finder.castView(view, R.id.is18_but, "field 'is18But'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.is18Click();
      }
    });
    view = finder.findRequiredView(source, R.id.is18, "field 'is18'");
    target.is18 = finder.castView(view, R.id.is18, "field 'is18'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.phone_but, "field 'phoneBut' and method 'updatePhone'");
    target.phoneBut = finder.castView(view, R.id.phone_but, "field 'phoneBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updatePhone();
      }
    });
    view = finder.findRequiredView(source, R.id.czmm_but, "field 'czmmBut' and method 'toForget'");
    target.czmmBut = finder.castView(view, R.id.czmm_but, "field 'czmmBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toForget();
      }
    });
    // The field name lin_complete keeps its underscore because it must match the activity's field
    // exactly.
    view = finder.findRequiredView(source, R.id.lin_complete, "field 'lin_complete' and method 'linCompleteClick'");
    target.lin_complete = finder.castView(view, R.id.lin_complete, "field 'lin_complete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.linCompleteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_area, "field 'txtArea'");
    target.txtArea = finder.castView(view, R.id.txt_area, "field 'txtArea'");
    // linArea opens the area editor, whose inputs come from the activity's stored province, city
    // and district, not from txtArea's text.
    view = finder.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'areaClick'");
    target.linArea = finder.castView(view, R.id.lin_area, "field 'linArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.areaClick();
      }
    });
    // From here on, the five views are fetched only to attach listeners. Their description says
    // "method" alone, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.share_but, "method 'shareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.loginout_but, "method 'loginout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginout();
      }
    });
    view = finder.findRequiredView(source, R.id.help_but, "method 'help'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.help();
      }
    });
    view = finder.findRequiredView(source, R.id.about_but, "method 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.about();
      }
    });
    // wtfkClick is the last handler bound; like the four before it, its view is not kept after
    // bind returns.
    view = finder.findRequiredView(source, R.id.wtfk_but, "method 'wtfkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wtfkClick();
      }
    });
  }

  /**
   * Nulls the sixteen stored fields. The listeners set in bind stay on the views, and the five
   * listener-only views had no field to clear.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.profileImage = null;
    target.txBut = null;
    target.nc = null;
    target.ncBut = null;
    target.xbBut = null;
    target.xb = null;
    target.is18But = null;
    target.is18 = null;
    target.phone = null;
    target.phoneBut = null;
    target.czmmBut = null;
    target.lin_complete = null;
    target.txtArea = null;
    target.linArea = null;
  }
}
