/*
 * Gives typed access to the views of the item_bg layout so callers don't look them up by hand.
 * `inflate` builds the view tree from `R.layout.item_bg`, adds it to a parent if asked, and always
 * passes the root to `bind`. `bind` finds the five child views by id, one after another, and
 * either returns a fully filled instance or throws naming the first id it could not find. The
 * fields are final and set only in the private constructor, so an instance's references never
 * change after `bind` returns.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

/**
 * Instances exist only through `bind`, which reaches the constructor only after every lookup
 * returned a view, so none of these fields can hold null.
 */
public final class ItemBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final LinearLayout linAdd;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final TextView tvBackName;

  private ItemBgBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image,
      @NonNull ImageView imageState, @NonNull LinearLayout linAdd, @NonNull LinearLayout linInfo,
      @NonNull TextView tvBackName) {
    this.rootView = rootView;
    this.image = image;
    this.imageState = imageState;
    this.linAdd = linAdd;
    this.linInfo = linInfo;
    this.tvBackName = tvBackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout params from, so the root's
    // own layout params attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent shape the root's layout
    // params while adding stays a separate step. An attachToParent of true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_state;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.lin_add;
      LinearLayout linAdd = ViewBindings.findChildViewById(rootView, id);
      if (linAdd == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.tv_backName;
      TextView tvBackName = ViewBindings.findChildViewById(rootView, id);
      if (tvBackName == null) {
        break missingId;
      }

      // The cast makes `bind` require a `LinearLayout` root; any other root type fails here with
      // ClassCastException even though every child was found.
      return new ItemBgBinding((LinearLayout) rootView, image, imageState, linAdd, linInfo,
          tvBackName);
    }
    // `id` still holds the value set just before the break. For example, if `image` and
    // `image_state` were found but `lin_add` was not, the message names `lin_add`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
