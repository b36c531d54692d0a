/*
 * Binds the act_homepage layout: inflate builds the tree from R.layout.act_homepage and bind
 * resolves 24 IDs under its root into typed fields. bind walks the IDs in a fixed order and stops
 * at the first one it cannot find, reporting its resource name in a NullPointerException. The view
 * under R.id.top is not stored directly; it is handed to IncludeTop4Binding.bind and kept as that
 * nested binding. A successful bind returns an object whose public fields and FrameLayout root are
 * all non-null, so callers read views from it instead of searching the tree again.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;
import cn.pk.mylibrary.widget.RoundImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.cheers.R;

public final class ActHomepageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like the other view fields, this is found under the root by its matching R.id and is never
   * null once bind has returned.
   */
  @NonNull
  public final ImageView imageChat;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageSure;

  /**
   * The declared type is RoundImageView, so the layout must hold that class or a subclass at
   * image_userHeader, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView imageUserHeader;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout layoutLabel;

  @NonNull
  public final LinearLayout linTaMore;

  /**
   * bind only locates this view and the two container fields below; it sets no adapter, listener
   * or state on them, so callers must configure them before use.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * A nested binding, not a view. It wraps whatever was found at R.id.top, and its own fields come
   * from IncludeTop4Binding.bind.
   */
  @NonNull
  public final IncludeTop4Binding top;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvFanNums;

  @NonNull
  public final TextView tvFzDes;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvGzDes;

  @NonNull
  public final TextView tvHomeDes;

  @NonNull
  public final TextView tvJs;

  @NonNull
  public final TextView tvRalationNums;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTypeStr;

  /**
   * The constructor is private, so instances only come from bind, which passes a value for every
   * parameter after checking each for null.
   */
  private ActHomepageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageChat,
      @NonNull ImageView imageEdit, @NonNull ImageView imageMore, @NonNull ImageView imageSure,
      @NonNull RoundImageView imageUserHeader, @NonNull ImageView imgSex,
      @NonNull ImageView ivLabel, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout layoutLabel, @NonNull LinearLayout linTaMore,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IncludeTop4Binding top,
      @NonNull TextView tvAge, @NonNull TextView tvFanNums, @NonNull TextView tvFzDes,
      @NonNull TextView tvGz, @NonNull TextView tvGzDes, @NonNull TextView tvHomeDes,
      @NonNull TextView tvJs, @NonNull TextView tvRalationNums, @NonNull TextView tvUserName,
      @NonNull TextView tvUserTypeStr) {
    this.rootView = rootView;
    this.imageChat = imageChat;
    this.imageEdit = imageEdit;
    this.imageMore = imageMore;
    this.imageSure = imageSure;
    this.imageUserHeader = imageUserHeader;
    this.imgSex = imgSex;
    this.ivLabel = ivLabel;
    this.ivVip = ivVip;
    this.layoutLabel = layoutLabel;
    this.linTaMore = linTaMore;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.top = top;
    this.tvAge = tvAge;
    this.tvFanNums = tvFanNums;
    this.tvFzDes = tvFzDes;
    this.tvGz = tvGz;
    this.tvGzDes = tvGzDes;
    this.tvHomeDes = tvHomeDes;
    this.tvJs = tvJs;
    this.tvRalationNums = tvRalationNums;
    this.tvUserName = tvUserName;
    this.tvUserTypeStr = tvUserTypeStr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that inflate may have attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false leaves the root without parent layout parameters and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root and not the parent, while a given
    // parent still supplies layout parameters. The root is attached by hand below.
    View root = inflater.inflate(R.layout.act_homepage, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHomepageBinding bind(@NonNull View rootView) {
    int id;
    // Break targets this labeled block. Since id is assigned before every lookup, leaving the
    // block early keeps the ID of the first view that was not found, and no lookup after it runs.
    missingId: {
      id = R.id.image_chat;
      ImageView imageChat = ViewBindings.findChildViewById(rootView, id);
      if (imageChat == null) {
        break missingId;
      }

      id = R.id.image_edit;
      ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.image_userHeader;
      RoundImageView imageUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHeader == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_label;
      ConstraintLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.lin_ta_more;
      LinearLayout linTaMore = ViewBindings.findChildViewById(rootView, id);
      if (linTaMore == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.top;
      // The included layout is looked up as a plain View, because its concrete type is left to
      // IncludeTop4Binding.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // This runs only after top was found. An exception thrown by IncludeTop4Binding.bind is not
      // caught here and leaves this method as it is, not through the missingId path.
      IncludeTop4Binding binding_top = IncludeTop4Binding.bind(top);

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_fanNums;
      TextView tvFanNums = ViewBindings.findChildViewById(rootView, id);
      if (tvFanNums == null) {
        break missingId;
      }

      id = R.id.tv_fz_des;
      TextView tvFzDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFzDes == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_gz_des;
      TextView tvGzDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGzDes == null) {
        break missingId;
      }

      id = R.id.tv_homeDes;
      TextView tvHomeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDes == null) {
        break missingId;
      }

      id = R.id.tv_js;
      TextView tvJs = ViewBindings.findChildViewById(rootView, id);
      if (tvJs == null) {
        break missingId;
      }

      id = R.id.tv_ralationNums;
      TextView tvRalationNums = ViewBindings.findChildViewById(rootView, id);
      if (tvRalationNums == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userTypeStr;
      // This is the last lookup, so falling through to the return means all 24 views were found.
      TextView tvUserTypeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTypeStr == null) {
        break missingId;
      }

      // Argument order must follow the constructor exactly. Many parameters share ImageView or
      // TextView types, so a swap would still compile but would wire the wrong view to a field.
      return new ActHomepageBinding((FrameLayout) rootView, imageChat, imageEdit, imageMore,
          imageSure, imageUserHeader, imgSex, ivLabel, ivVip, layoutLabel, linTaMore, multiStateView,
          recyclerview, smartRefresh, binding_top, tvAge, tvFanNums, tvFzDes, tvGz, tvGzDes,
          tvHomeDes, tvJs, tvRalationNums, tvUserName, tvUserTypeStr);
    }
    // For example, if tv_age alone were absent, lookups would stop there and the message would end
    // with the full resource name of R.id.tv_age.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
