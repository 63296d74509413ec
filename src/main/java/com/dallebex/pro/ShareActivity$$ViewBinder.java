/*
 * Wires ShareActivity's layout to its fields and click handlers. Clicks on back_but, pingjia_but
 * and submit_but call back, pingjia_but and submit_but, while the title, the radio buttons and the
 * group are only stored for reading. Each lookup is required, so a layout lacking any of these ids
 * fails at bind time.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    // Debouncing drops a click that follows another too closely, so a double tap triggers one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.sina_r, "field 'sinaR'");
    target.sinaR = finder.castView(view, R.id.sina_r, "field 'sinaR'");
    view = finder.findRequiredView(source, R.id.wx_r, "field 'wxR'");
    target.wxR = finder.castView(view, R.id.wx_r, "field 'wxR'");
    view = finder.findRequiredView(source, R.id.wxpyq_r, "field 'wxpyq_r'");
    target.wxpyq_r = finder.castView(view, R.id.wxpyq_r, "field 'wxpyq_r'");
    view = finder.findRequiredView(source, R.id.qq_r, "field 'qqR'");
    target.qqR = finder.castView(view, R.id.qq_r, "field 'qqR'");
    view = finder.findRequiredView(source, R.id.pingjia_but, "field 'pingjia_but' and method 'pingjia_but'");
    target.pingjia_but = finder.castView(view, R.id.pingjia_but, "field 'pingjia_but'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pingjia_but();
      }
    });
    view = finder.findRequiredView(source, R.id.group_id, "field 'groupId'");
    target.groupId = finder.castView(view, R.id.group_id, "field 'groupId'");
    // submit_but is looked up only to attach its listener and is not stored, which is why unbind
    // has no line for it.
    view = finder.findRequiredView(source, R.id.submit_but, "method 'submit_but'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit_but();
      }
    });
  }

  /**
   * Only the stored fields are cleared. Listeners set on the views stay attached to them.
   */
  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.sinaR = null;
    target.wxR = null;
    target.wxpyq_r = null;
    target.qqR = null;
    target.pingjia_but = null;
    target.groupId = null;
  }
}
