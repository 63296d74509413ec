/*
 * Wires CxDetailActivity's view fields and click handlers to the inflated layout. bind looks up
 * each id in source, casts it to the field's declared type and stores it on target. For five of
 * the ids it also attaches a click listener that calls the matching target method. unbind clears
 * the same 26 fields but leaves the listeners on the views, and bind must run after the layout is
 * set because every lookup is required.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CxDetailActivity$$ViewBinder<T extends com.dallebex.pro.CxDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * finder and source together decide where views are searched; for an activity the source is the
   * activity itself. The description strings are used only in the exception ButterKnife raises
   * when an id is absent or its view has the wrong type, so they name the field and method
   * involved.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to the view looked up
    // just before it, so the lookup, cast and setOnClickListener in each group must stay together
    // and in this order.
    View view;
    // findRequiredView fails instead of returning null, so once bind returns every field below
    // holds a view and the activity does not null-check them.
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    // DebouncingOnClickListener drops a click that comes before the main thread has run the
    // re-enable posted by the previous click, so a quick double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is the final parameter captured here, so the listener always calls the activity
        // instance that was bound.
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.action, "field 'action'");
    target.action = finder.castView(view, R.id.action, "field 'action'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.yuanyin, "field 'yuanyin'");
    target.yuanyin = finder.castView(view, R.id.yuanyin, "field 'yuanyin'");
    view = finder.findRequiredView(source, R.id.yuanyinview, "field 'yuanyinview'");
    target.yuanyinview = finder.castView(view, R.id.yuanyinview, "field 'yuanyinview'");
    // Same pattern as the back button: the field is stored first, then pingjiaClick is hooked to
    // the same view; delete, cancel and share below repeat it.
    view = finder.findRequiredView(source, R.id.pingjia_but, "field 'pingjiaBut' and method 'pingjiaClick'");
    target.pingjiaBut = finder.castView(view, R.id.pingjia_but, "field 'pingjiaBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pingjiaClick();
      }
    });
    // Debouncing matters most here and on cancel, since each tap calls HttpUtils.status.
    view = finder.findRequiredView(source, R.id.delete_but, "field 'deleteBut' and method 'deleteClick'");
    target.deleteBut = finder.castView(view, R.id.delete_but, "field 'deleteBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_but, "field 'cancelBut' and method 'cancelClick'");
    target.cancelBut = finder.castView(view, R.id.cancel_but, "field 'cancelBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.share_but, "field 'share_but' and method 'shareClick'");
    target.share_but = finder.castView(view, R.id.share_but, "field 'share_but'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareClick();
      }
    });
    // The remaining lookups only store fields; none of these views gets a listener from this
    // binder, rightBut included.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'rText'");
    target.rText = finder.castView(view, R.id.r_text, "field 'rText'");
    view = finder.findRequiredView(source, R.id.right_but, "field 'rightBut'");
    target.rightBut = finder.castView(view, R.id.right_but, "field 'rightBut'");
    view = finder.findRequiredView(source, R.id.textView28, "field 'textView28'");
    target.textView28 = finder.castView(view, R.id.textView28, "field 'textView28'");
    view = finder.findRequiredView(source, R.id.txt_pt_user_hint, "field 'txtPtUserHint'");
    target.txtPtUserHint = finder.castView(view, R.id.txt_pt_user_hint, "field 'txtPtUserHint'");
    view = finder.findRequiredView(source, R.id.txt_pt_username, "field 'txtPtUsername'");
    target.txtPtUsername = finder.castView(view, R.id.txt_pt_username, "field 'txtPtUsername'");
    view = finder.findRequiredView(source, R.id.lin_pt_user, "field 'linPtUser'");
    target.linPtUser = finder.castView(view, R.id.lin_pt_user, "field 'linPtUser'");
    view = finder.findRequiredView(source, R.id.txt_phone_hint, "field 'txtPhoneHint'");
    target.txtPhoneHint = finder.castView(view, R.id.txt_phone_hint, "field 'txtPhoneHint'");
    view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    target.txtPhone = finder.castView(view, R.id.txt_phone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.lin_phone, "field 'linPhone'");
    target.linPhone = finder.castView(view, R.id.lin_phone, "field 'linPhone'");
    view = finder.findRequiredView(source, R.id.textView30, "field 'textView30'");
    target.textView30 = finder.castView(view, R.id.textView30, "field 'textView30'");
    view = finder.findRequiredView(source, R.id.textView15, "field 'textView15'");
    target.textView15 = finder.castView(view, R.id.textView15, "field 'textView15'");
    view = finder.findRequiredView(source, R.id.textView38, "field 'textView38'");
    target.textView38 = finder.castView(view, R.id.textView38, "field 'textView38'");
    view = finder.findRequiredView(source, R.id.textView36, "field 'textView36'");
    target.textView36 = finder.castView(view, R.id.textView36, "field 'textView36'");
    view = finder.findRequiredView(source, R.id.textView37, "field 'textView37'");
    target.textView37 = finder.castView(view, R.id.textView37, "field 'textView37'");
  }

  /**
   * Only the activity's references to the views are dropped; the click listeners set in bind stay
   * on the views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.textView = null;
    target.action = null;
    target.status = null;
    target.yuanyin = null;
    target.yuanyinview = null;
    target.pingjiaBut = null;
    target.deleteBut = null;
    target.cancelBut = null;
    target.share_but = null;
    target.imageView = null;
    target.rText = null;
    target.rightBut = null;
    target.textView28 = null;
    target.txtPtUserHint = null;
    target.txtPtUsername = null;
    target.linPtUser = null;
    target.txtPhoneHint = null;
    target.txtPhone = null;
    target.linPhone = null;
    target.textView30 = null;
    target.textView15 = null;
    target.textView38 = null;
    target.textView36 = null;
    target.textView37 = null;
  }
}
