/*
 * Exposes the views of the item_person_gift layout as final fields: a LinearLayout root, a
 * RoundImageView and three TextViews. Either inflate overload produces the root and passes it to
 * bind, which validates the four children in order and constructs the binding only when all are
 * present.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class ItemPersonGiftBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imageHead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTypeStr;

  private ItemPersonGiftBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imageHead,
      @NonNull TextView tvTime, @NonNull TextView tvUserName, @NonNull TextView tvUserTypeStr) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvUserTypeStr = tvUserTypeStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this step; passing false keeps the return value
    // the layout root. Adding to parent afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_person_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonGiftBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Every lookup writes id first, so the break path always reports the lookup that failed rather
    // than an earlier one.
    missingId: {
      id = R.id.image_head;
      RoundImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userTypeStr;
      TextView tvUserTypeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTypeStr == null) {
        break missingId;
      }

      // The cast happens last, so a missing child is reported before a wrong root type would throw
      // ClassCastException.
      return new ItemPersonGiftBinding((LinearLayout) rootView, imageHead, tvTime, tvUserName,
          tvUserTypeStr);
    }
    // Example: if tv_userTypeStr is missing, three lookups pass, id ends as R.id.tv_userTypeStr,
    // and getResourceName formats it as package:id/tv_userTypeStr for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
