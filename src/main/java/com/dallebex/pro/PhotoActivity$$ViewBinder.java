/*
 * Binds PhotoActivity's back button, title, image and description views to fields. It routes four
 * buttons to back, send, photoClick and imgPick, each through a debounced listener. unbind nulls
 * only the fields it set.
 */
package com.dallebex.pro;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PhotoActivity$$ViewBinder<T extends PhotoActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    // submit_but, photo_but and xiangce_but are click targets only. They are looked up and given
    // listeners but never stored in a field, so unbind leaves them out.
    view = finder.findRequiredView(source, R.id.submit_but, "method 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.send();
      }
    });
    view = finder.findRequiredView(source, R.id.photo_but, "method 'photoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.photoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.xiangce_but, "method 'imgPick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.imgPick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.backBut = null;
    target.title = null;
    target.img = null;
    target.des = null;
  }
}
