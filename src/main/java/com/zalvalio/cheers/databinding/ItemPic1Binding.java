/*
 * Binds the item_pic1 layout: a FrameLayout root holding two ImageViews and a LinearLayout.
 * inflate builds the tree and delegates to bind, which requires img, img_add and lin_del in that
 * order and throws NullPointerException naming the first one absent.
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

public final class ItemPic1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final LinearLayout linDel;

  private ItemPic1Binding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgAdd, @NonNull LinearLayout linDel) {
    this.rootView = rootView;
    this.img = img;
    this.imgAdd = imgAdd;
    this.linDel = linDel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPic1Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is deferred so the returned view is always
    // the root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pic1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPic1Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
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

      id = R.id.lin_del;
      LinearLayout linDel = ViewBindings.findChildViewById(rootView, id);
      if (linDel == null) {
        break missingId;
      }

      // The FrameLayout cast is applied after all three lookups, so a missing child is reported
      // before a wrong root type.
      return new ItemPic1Binding((FrameLayout) rootView, img, imgAdd, linDel);
    }
    // Example: with img and img_add present but lin_del absent, id is R.id.lin_del and its
    // package:id/lin_del name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
