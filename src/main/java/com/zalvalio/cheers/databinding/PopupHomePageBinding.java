/*
 * Binds the popup_home_page layout to twenty public final fields: a FrameLayout, a RoundImageView,
 * four ImageViews, a ConstraintLayout, two inner LinearLayouts and eleven TextViews under a
 * LinearLayout root. The inflate methods create that root and pass it to bind, which looks up the
 * twenty ids in declaration order and throws for the first one it cannot find. Every id is
 * required, so a layout that drops any single view, such as lin_ygz, makes each inflate of this
 * binding fail. Once built, the binding never changes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class PopupHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound only as a container; nothing in this class adds a child view or fragment to it.
   */
  @NonNull
  public final FrameLayout fragmentChat;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RoundImageView imageUserHeader;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivVip;

  /**
   * The view under layout_label must be an androidx ConstraintLayout or a subclass, or bind throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public final ConstraintLayout layoutLabel;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final LinearLayout linYgz;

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
  public final TextView tvRalationNums;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTypeStr;

  @NonNull
  public final TextView tvYgz;

  /**
   * Parameters are positional and eleven of them are TextViews, so swapping two arguments in bind
   * still compiles yet binds the wrong views; keep the parameter, assignment and lookup orders
   * aligned.
   */
  private PopupHomePageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentChat,
      @NonNull ImageView imageClose, @NonNull RoundImageView imageUserHeader,
      @NonNull ImageView imgSex, @NonNull ImageView ivLabel, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout layoutLabel, @NonNull LinearLayout linInfo,
      @NonNull LinearLayout linYgz, @NonNull TextView tvAge, @NonNull TextView tvFanNums,
      @NonNull TextView tvFzDes, @NonNull TextView tvGz, @NonNull TextView tvGzDes,
      @NonNull TextView tvHomeDes, @NonNull TextView tvRalationNums, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTypeStr, @NonNull TextView tvYgz) {
    this.rootView = rootView;
    this.fragmentChat = fragmentChat;
    this.imageClose = imageClose;
    this.imageUserHeader = imageUserHeader;
    this.imgSex = imgSex;
    this.ivLabel = ivLabel;
    this.ivVip = ivVip;
    this.layoutLabel = layoutLabel;
    this.linInfo = linInfo;
    this.linYgz = linYgz;
    this.tvAge = tvAge;
    this.tvFanNums = tvFanNums;
    this.tvFzDes = tvFzDes;
    this.tvGz = tvGz;
    this.tvGzDes = tvGzDes;
    this.tvHomeDes = tvHomeDes;
    this.tvRalationNums = tvRalationNums;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserTypeStr = tvUserTypeStr;
    this.tvYgz = tvYgz;
  }

  /**
   * Returns the LinearLayout given to bind, typed narrower than ViewBinding requires so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root; with true it would return parent,
    // and bind would then cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.popup_home_page, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With tv_age absent, the first nine lookups succeed, the tenth breaks out with id set to
    // tv_age, and the ten ids after it are never searched.
    missingId: {
      id = R.id.fragment_chat;
      FrameLayout fragmentChat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChat == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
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

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.lin_ygz;
      LinearLayout linYgz = ViewBindings.findChildViewById(rootView, id);
      if (linYgz == null) {
        break missingId;
      }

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

      id = R.id.tv_ralationNums;
      TextView tvRalationNums = ViewBindings.findChildViewById(rootView, id);
      if (tvRalationNums == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.tv_ygz;
      TextView tvYgz = ViewBindings.findChildViewById(rootView, id);
      if (tvYgz == null) {
        break missingId;
      }

      // All twenty lookups succeeded; the root must still itself be a LinearLayout for this cast
      // to pass.
      return new PopupHomePageBinding((LinearLayout) rootView, fragmentChat, imageClose,
          imageUserHeader, imgSex, ivLabel, ivVip, layoutLabel, linInfo, linYgz, tvAge, tvFanNums,
          tvFzDes, tvGz, tvGzDes, tvHomeDes, tvRalationNums, tvTitle, tvUserName, tvUserTypeStr,
          tvYgz);
    }
    // getResourceName gives the full resource name for the failed id, so the message identifies
    // the view without decoding the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the fixed prefix and that name; the exception
    // type alone does not say which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
