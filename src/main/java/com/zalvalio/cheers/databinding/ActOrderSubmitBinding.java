/*
 * Holds typed references to the views of the act_order_submit layout, so callers reach them
 * without repeated lookups. Callers either call inflate, which builds R.layout.act_order_submit
 * and passes the new root to bind, or call bind directly on a view tree they already have. bind
 * looks up every required child by ID in a fixed order. It either returns an instance with all
 * twenty-four fields set, or throws on the first view that is absent, so no field is ever left
 * null. The top header is kept as its own IncludeTop1Binding rather than as a plain view.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ActOrderSubmitBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the layout, kept private and reached only through getRoot; bind
   * casts the view it is given to this type, so a layout whose root is another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edRemark;

  @NonNull
  public final ImageView imageDef;

  @NonNull
  public final ImageView imageSure;

  @NonNull
  public final ImageView imageUserBalanceStatus;

  @NonNull
  public final ImageView imageUserIntegralStatus;

  @NonNull
  public final ImageView imageWxStatus;

  @NonNull
  public final ImageView imageZfbStatus;

  @NonNull
  public final LinearLayout layoutPayWx;

  @NonNull
  public final LinearLayout layoutPayZfb;

  @NonNull
  public final LinearLayout layoutUserBalance;

  @NonNull
  public final LinearLayout layoutUserIntegral;

  @NonNull
  public final LinearLayout layoutYh;

  @NonNull
  public final LinearLayout linAddress;

  @NonNull
  public final LinearLayout linAddressInfo;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Not a view but a nested binding built from the view with ID top, so the header's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAreaNames;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final TextView tvUserIntegral;

  @NonNull
  public final TextView tvYh;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActOrderSubmitBinding(@NonNull LinearLayout rootView, @NonNull EditText edRemark,
      @NonNull ImageView imageDef, @NonNull ImageView imageSure,
      @NonNull ImageView imageUserBalanceStatus, @NonNull ImageView imageUserIntegralStatus,
      @NonNull ImageView imageWxStatus, @NonNull ImageView imageZfbStatus,
      @NonNull LinearLayout layoutPayWx, @NonNull LinearLayout layoutPayZfb,
      @NonNull LinearLayout layoutUserBalance, @NonNull LinearLayout layoutUserIntegral,
      @NonNull LinearLayout layoutYh, @NonNull LinearLayout linAddress,
      @NonNull LinearLayout linAddressInfo, @NonNull RecyclerView recyclerview,
      @NonNull IncludeTop1Binding top, @NonNull TextView tvAddress, @NonNull TextView tvAreaNames,
      @NonNull TextView tvNoData, @NonNull TextView tvTotal, @NonNull TextView tvUser,
      @NonNull TextView tvUserBalance, @NonNull TextView tvUserIntegral, @NonNull TextView tvYh) {
    this.rootView = rootView;
    this.edRemark = edRemark;
    this.imageDef = imageDef;
    this.imageSure = imageSure;
    this.imageUserBalanceStatus = imageUserBalanceStatus;
    this.imageUserIntegralStatus = imageUserIntegralStatus;
    this.imageWxStatus = imageWxStatus;
    this.imageZfbStatus = imageZfbStatus;
    this.layoutPayWx = layoutPayWx;
    this.layoutPayZfb = layoutPayZfb;
    this.layoutUserBalance = layoutUserBalance;
    this.layoutUserIntegral = layoutUserIntegral;
    this.layoutYh = layoutYh;
    this.linAddress = linAddress;
    this.linAddressInfo = linAddressInfo;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvAreaNames = tvAreaNames;
    this.tvNoData = tvNoData;
    this.tvTotal = tvTotal;
    this.tvUser = tvUser;
    this.tvUserBalance = tvUserBalance;
    this.tvUserIntegral = tvUserIntegral;
    this.tvYh = tvYh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view on every call; this is the view to hand to whatever hosts the
    // layout.
    return rootView;
  }

  @NonNull
  public static ActOrderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, and attaching
    // is always false here. With true, inflate would return the parent instead of the layout's
    // root, and bind would then search under the wrong view.
    View root = inflater.inflate(R.layout.act_order_submit, parent, false);
    // Attaching is done by hand after inflation, so a caller asking for attachToParent must also
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderSubmitBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // Each successful lookup falls through to the next; reaching the return means every child view
    // was found, and any break skips straight to the throw below.
    missingId: {
      // Because id is set before the lookup rather than after the check, the shared throw at the
      // end reports the view that actually failed.
      id = R.id.ed_remark;
      // The lookup result is cast to the declared variable type, so a view with this ID but of a
      // different class raises ClassCastException instead of returning null.
      EditText edRemark = ViewBindings.findChildViewById(rootView, id);
      if (edRemark == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and only the first missing view is reported; for example,
      // if both image_def and tv_yh are absent, the message names image_def.
      id = R.id.image_def;
      ImageView imageDef = ViewBindings.findChildViewById(rootView, id);
      if (imageDef == null) {
        break missingId;
      }

      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.image_userBalance_status;
      ImageView imageUserBalanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageUserBalanceStatus == null) {
        break missingId;
      }

      id = R.id.image_userIntegral_status;
      ImageView imageUserIntegralStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageUserIntegralStatus == null) {
        break missingId;
      }

      id = R.id.image_wx_status;
      ImageView imageWxStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageWxStatus == null) {
        break missingId;
      }

      id = R.id.image_zfb_status;
      ImageView imageZfbStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageZfbStatus == null) {
        break missingId;
      }

      id = R.id.layout_pay_wx;
      LinearLayout layoutPayWx = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWx == null) {
        break missingId;
      }

      id = R.id.layout_pay_zfb;
      LinearLayout layoutPayZfb = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayZfb == null) {
        break missingId;
      }

      id = R.id.layout_userBalance;
      LinearLayout layoutUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserBalance == null) {
        break missingId;
      }

      id = R.id.layout_userIntegral;
      LinearLayout layoutUserIntegral = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserIntegral == null) {
        break missingId;
      }

      id = R.id.layout_yh;
      LinearLayout layoutYh = ViewBindings.findChildViewById(rootView, id);
      if (layoutYh == null) {
        break missingId;
      }

      id = R.id.lin_address;
      LinearLayout linAddress = ViewBindings.findChildViewById(rootView, id);
      if (linAddress == null) {
        break missingId;
      }

      id = R.id.lin_address_info;
      LinearLayout linAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (linAddressInfo == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      // The include is looked up as a plain View because only its ID is checked here; its own
      // children are resolved in the next step.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Any exception from IncludeTop1Binding.bind propagates from this point, before the views
      // that follow are checked.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_areaNames;
      TextView tvAreaNames = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaNames == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_userBalance;
      TextView tvUserBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBalance == null) {
        break missingId;
      }

      id = R.id.tv_userIntegral;
      TextView tvUserIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIntegral == null) {
        break missingId;
      }

      id = R.id.tv_yh;
      TextView tvYh = ViewBindings.findChildViewById(rootView, id);
      if (tvYh == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the view passed in is a
      // LinearLayout.
      return new ActOrderSubmitBinding((LinearLayout) rootView, edRemark, imageDef, imageSure,
          imageUserBalanceStatus, imageUserIntegralStatus, imageWxStatus, imageZfbStatus,
          layoutPayWx, layoutPayZfb, layoutUserBalance, layoutUserIntegral, layoutYh, linAddress,
          linAddressInfo, recyclerview, binding_top, tvAddress, tvAreaNames, tvNoData, tvTotal,
          tvUser, tvUserBalance, tvUserIntegral, tvYh);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so a missing tv_total gives a name ending in id/tv_total, which is
    // easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
