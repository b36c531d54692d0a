/*
 * Gives callers typed references to seven required views of the item_member2 layout, under a
 * LinearLayout root. Both inflate overloads funnel into bind. bind finds each view by ID in a
 * fixed order and calls the private constructor only once all of them exist, so a caller can use
 * any field without a null check. A layout lacking one of the IDs makes bind throw with that ID's
 * resource name rather than return an incomplete binding.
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

public final class ItemMember2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imageHead;

  @NonNull
  public final TextView tvApplyMsg;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTypeStr;

  /**
   * Private and called only from bind, so the non-null fields rest on bind's checks, not on
   * anything done here.
   */
  private ItemMember2Binding(@NonNull LinearLayout rootView, @NonNull RoundImageView imageHead,
      @NonNull TextView tvApplyMsg, @NonNull TextView tvButton1, @NonNull TextView tvButton2,
      @NonNull TextView tvStatus, @NonNull TextView tvUserName, @NonNull TextView tvUserTypeStr) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.tvApplyMsg = tvApplyMsg;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
    this.tvUserTypeStr = tvUserTypeStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMember2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root's layout_ attributes are then not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMember2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item root as the returned view; the manual
    // addView attaches it only on request. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_member2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMember2Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name the missing one.
    int id;
    missingId: {
      // Each ID is assigned to id before its lookup, and a null result jumps straight to the error
      // path with that value.
      id = R.id.image_head;
      RoundImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.tv_applyMsg;
      TextView tvApplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyMsg == null) {
        break missingId;
      }

      id = R.id.tv_button1;
      TextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tv_button2;
      TextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // Casting to LinearLayout assumes the layout's root element type; any other root throws
      // ClassCastException.
      return new ItemMember2Binding((LinearLayout) rootView, imageHead, tvApplyMsg, tvButton1,
          tvButton2, tvStatus, tvUserName, tvUserTypeStr);
    }
    // For example, if tv_status is missing, image_head and the next three IDs have passed, and the
    // message names tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
