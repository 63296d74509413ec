/*
 * ButterKnife binder for PhotoCropDialog. For each of photo_but, xiangce_but and cancel_but it
 * both stores the view in a LinearLayout field and attaches a debounced click handler: photoClick,
 * xiangceClick and cancleClick. unbind nulls all three fields but leaves the click listeners on
 * the views.
 */
package com.dallebex.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallebex.pro.R;

public class PhotoCropDialog$$ViewBinder<T extends PhotoCropDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is absent from the photocrop layout, so renaming an id there
    // breaks binding.
    view = finder.findRequiredView(source, R.id.photo_but, "field 'photoBut' and method 'photoClick'");
    target.photoBut = finder.castView(view, R.id.photo_but, "field 'photoBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.photoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.xiangce_but, "field 'xiangceBut' and method 'xiangceClick'");
    target.xiangceBut = finder.castView(view, R.id.xiangce_but, "field 'xiangceBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.xiangceClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_but, "field 'cancelBut' and method 'cancleClick'");
    target.cancelBut = finder.castView(view, R.id.cancel_but, "field 'cancelBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancleClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.photoBut = null;
    target.xiangceBut = null;
    target.cancelBut = null;
  }
}
