/*
 * Binds the act_update_info layout to typed fields: a RoundImageView, four clickable-looking
 * LinearLayout rows, four TextViews and the shared top section, all under a LinearLayout root. The
 * inflate overloads create the tree and delegate to bind. Bind looks up eleven ids in a fixed
 * order and breaks out at the first miss, so one exception names one missing view. The private
 * constructor is reached only after every lookup succeeds, which is what lets all fields be
 * non-null.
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

public final class ActUpdateInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the root already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView img;

  @NonNull
  public final LinearLayout linHead;

  @NonNull
  public final LinearLayout linNickname;

  @NonNull
  public final LinearLayout linPhone;

  @NonNull
  public final LinearLayout linSex;

  @NonNull
  public final LinearLayout linUserProfile;

  /**
   * Nested binding for the included top section, created from the view with id top during bind.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserProfile;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ActUpdateInfoBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView img,
      @NonNull LinearLayout linHead, @NonNull LinearLayout linNickname,
      @NonNull LinearLayout linPhone, @NonNull LinearLayout linSex,
      @NonNull LinearLayout linUserProfile, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSex,
      @NonNull TextView tvUserProfile) {
    this.rootView = rootView;
    this.img = img;
    this.linHead = linHead;
    this.linNickname = linNickname;
    this.linPhone = linPhone;
    this.linSex = linSex;
    this.linUserProfile = linUserProfile;
    this.top = top;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvUserProfile = tvUserProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds with no parent and no attaching, so the root's layout params are left for the caller's
    // container to set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.act_update_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdateInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.img;
      RoundImageView img = ViewBindings.findChildViewById(rootView, id);
      // Each check breaks on the first null. For example, if tv_phone and tv_sex are both absent,
      // lookups run through tv_name, hit tv_phone, and the message names tv_phone; tv_sex is never
      // checked.
      if (img == null) {
        break missingId;
      }

      id = R.id.lin_head;
      LinearLayout linHead = ViewBindings.findChildViewById(rootView, id);
      if (linHead == null) {
        break missingId;
      }

      id = R.id.lin_nickname;
      LinearLayout linNickname = ViewBindings.findChildViewById(rootView, id);
      if (linNickname == null) {
        break missingId;
      }

      id = R.id.lin_phone;
      LinearLayout linPhone = ViewBindings.findChildViewById(rootView, id);
      if (linPhone == null) {
        break missingId;
      }

      id = R.id.lin_sex;
      LinearLayout linSex = ViewBindings.findChildViewById(rootView, id);
      if (linSex == null) {
        break missingId;
      }

      id = R.id.lin_userProfile;
      LinearLayout linUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (linUserProfile == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested binding is created partway through the sequence, so any exception it throws
      // stops the process before tv_name and the later views are looked up.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_userProfile;
      TextView tvUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfile == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException even though every child was found.
      return new ActUpdateInfoBinding((LinearLayout) rootView, img, linHead, linNickname, linPhone,
          linSex, linUserProfile, binding_top, tvName, tvPhone, tvSex, tvUserProfile);
    }
    // Only reachable by a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
