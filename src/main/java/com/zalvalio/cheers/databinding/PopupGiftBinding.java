/*
 * Binds the popup_gift layout, a LinearLayout root holding a close ImageView, three LinearLayouts,
 * a TabLayout, three TextViews and a ViewPager2, to public final fields. The inflate methods build
 * the root and pass it to bind, which resolves nine ids in declaration order and either returns a
 * binding with all of them or throws naming the first absent id. Nothing here links the TabLayout
 * to the ViewPager2 or sets any text; callers do that through the fields after binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalvalio.cheers.R;

public final class PopupGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout linVip;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvVipMsg;

  @NonNull
  public final TextView tvYue;

  @NonNull
  public final ViewPager2 viewPager;

  private PopupGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClose,
      @NonNull LinearLayout linVip, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llRecharge, @NonNull TabLayout tablayout, @NonNull TextView tvOpen,
      @NonNull TextView tvVipMsg, @NonNull TextView tvYue, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.linVip = linVip;
    this.llContainer = llContainer;
    this.llRecharge = llRecharge;
    this.tablayout = tablayout;
    this.tvOpen = tvOpen;
    this.tvVipMsg = tvVipMsg;
    this.tvYue = tvYue;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params from a parent, since parent is null and
   * attachToParent is false.
   */
  @NonNull
  public static PopupGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_gift, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // one-argument inflate never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup writes id before searching, so after a break id holds the id that failed; with
    // ll_recharge absent, tablayout and every later id are never searched.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.lin_vip;
      LinearLayout linVip = ViewBindings.findChildViewById(rootView, id);
      if (linVip == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // findChildViewById returns a generic type, so a view of another class under tablayout
      // throws ClassCastException at this assignment rather than breaking out.
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_vip_msg;
      TextView tvVipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMsg == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      TextView tvYue = ViewBindings.findChildViewById(rootView, id);
      if (tvYue == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PopupGiftBinding((LinearLayout) rootView, imageClose, linVip, llContainer,
          llRecharge, tablayout, tvOpen, tvVipMsg, tvYue, viewPager);
    }
    // The local may reuse the label's name because Java keeps statement labels apart from variable
    // names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
