/*
 * Binds the act_vip layout, a LinearLayout root with a CheckBox, an ImageView, a RecyclerView,
 * five TextViews and the shared top section, to typed fields. Both inflate overloads inflate the
 * layout and pass the tree to bind. Bind looks up nine ids in a fixed order, building the nested
 * top binding after the RecyclerView, and throws on the first miss with that view's resource name.
 * Only a complete set of views reaches the private constructor, so every field of a returned
 * binding is non-null.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ActVipBinding implements ViewBinding {
  /**
   * Private; getRoot returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageSure;

  /**
   * The androidx RecyclerView; its adapter and layout manager are left for callers to set.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Nested binding for the included top section, created from the view with id top.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMemberInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvYs;

  /**
   * Private constructor, reached only from bind once all nine views are found.
   */
  private ActVipBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imageSure, @NonNull RecyclerView recyclerview,
      @NonNull IncludeTop1Binding top, @NonNull TextView tvDes, @NonNull TextView tvMemberInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvSure, @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageSure = imageSure;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvDes = tvDes;
    this.tvMemberInfo = tvMemberInfo;
    this.tvPrice = tvPrice;
    this.tvSure = tvSure;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching; the caller places the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent only shapes the layout params of the new root.
    View root = inflater.inflate(R.layout.act_vip, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVipBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        // Checks stop at the first null. For example, with tv_price and tv_ys both missing,
        // lookups pass tv_des and tv_member_info, break at tv_price, and tv_ys is never checked.
        break missingId;
      }

      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The variable's type drives the generic lookup, so a view with this id that is not a
      // RecyclerView throws ClassCastException here rather than yielding null.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Built midway through the sequence; an exception from the nested bind stops the process
      // before tv_des is looked up.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_member_info;
      TextView tvMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException after all
      // lookups succeed.
      return new ActVipBinding((LinearLayout) rootView, checkbox, imageSure, recyclerview,
          binding_top, tvDes, tvMemberInfo, tvPrice, tvSure, tvYs);
    }
    // id still holds the failed lookup, so the message names exactly that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
