/*
 * Connects the views of CompletionActivity's layout to its twelve fields. Three of them get
 * debounced click listeners: back_but calls back, lin_area calls linAreaClick, and submit_but
 * calls submit. The other views are only stored. unbind nulls all twelve fields.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class CompletionActivity$$ViewBinder<T extends com.dallebex.pro.CompletionActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so each of these ids must exist in the layout or binding
   * fails with the quoted description.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.back_but, "field 'backBut' and method 'back'");
    target.backBut = finder.castView(view, R.id.back_but, "field 'backBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.r_text, "field 'rText'");
    target.rText = finder.castView(view, R.id.r_text, "field 'rText'");
    // right_but and r_text are bound as fields only. No handler is attached to them here.
    view = finder.findRequiredView(source, R.id.right_but, "field 'rightBut'");
    target.rightBut = finder.castView(view, R.id.right_but, "field 'rightBut'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_idcard, "field 'edtIdcard'");
    target.edtIdcard = finder.castView(view, R.id.edt_idcard, "field 'edtIdcard'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.txt_area, "field 'txtArea'");
    target.txtArea = finder.castView(view, R.id.txt_area, "field 'txtArea'");
    // lin_area is the row that opens the area picker. Its listener calls linAreaClick.
    view = finder.findRequiredView(source, R.id.lin_area, "field 'linArea' and method 'linAreaClick'");
    target.linArea = finder.castView(view, R.id.lin_area, "field 'linArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.linAreaClick();
      }
    });
    // submit_but is both stored and wired to submit(), with debouncing to avoid sending twice on a
    // double tap.
    view = finder.findRequiredView(source, R.id.submit_but, "field 'submitBut' and method 'submit'");
    target.submitBut = finder.castView(view, R.id.submit_but, "field 'submitBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submit();
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
    target.backBut = null;
    target.title = null;
    target.rText = null;
    target.rightBut = null;
    target.edtName = null;
    target.edtIdcard = null;
    target.edtPhone = null;
    target.txtArea = null;
    target.linArea = null;
    target.submitBut = null;
  }
}
