/*
 * Binds item_pic2, a FrameLayout root with three ImageViews and a LinearLayout, and requires all
 * four children before any binding exists. The inflate overloads create the tree and pass the root
 * to bind, which checks img, img_add, iv_play and lin_del in order.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ItemPic2Binding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout linDel;

  private ItemPic2Binding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgAdd, @NonNull ImageView ivPlay, @NonNull LinearLayout linDel) {
    this.rootView = rootView;
    this.img = img;
    this.imgAdd = imgAdd;
    this.ivPlay = ivPlay;
    this.linDel = linDel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPic2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPic2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent. parent still
    // supplies layout parameters, and it must be non-null when attachToParent is true because
    // addView follows.
    View root = inflater.inflate(R.layout.item_pic2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPic2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id always holds the most recent lookup, so breaking out leaves it pointing at the missing
    // view.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lin_del;
      LinearLayout linDel = ViewBindings.findChildViewById(rootView, id);
      if (linDel == null) {
        break missingId;
      }

      return new ItemPic2Binding((FrameLayout) rootView, img, imgAdd, ivPlay, linDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if iv_play is absent, img and img_add pass, id stays R.id.iv_play, and lin_del is
    // never checked. The thrown message ends with the name getResourceName gives that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
