/*
 * Binds the act_launch_wine layout to typed view references, so callers reach its children through
 * public final fields instead of repeated id lookups. Either inflate overload inflates the layout
 * and then hands the root to bind. bind looks up every required child by id, wraps the included
 * top bar in an IncludeTop1Binding, and throws a NullPointerException naming the first id it
 * cannot find. Once built, the object keeps no other state, and each field points at the same view
 * for the life of that view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class ActLaunchWineBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout, so a root of any other
   * type throws ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final EditText edOrderDes;

  @NonNull
  public final EditText edOrderPlayerNum;

  @NonNull
  public final RoundImageView imageBg;

  @NonNull
  public final ImageView imageSure;

  @NonNull
  public final TextView ivSearch;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout layoutOrderBeginTime;

  @NonNull
  public final LinearLayout layoutOrderScene;

  @NonNull
  public final LinearLayout layoutOrderTimeLength;

  @NonNull
  public final LinearLayout layoutSelBg;

  @NonNull
  public final LinearLayout linInfo;

  /**
   * Nested binding for the included top bar, built from the view found under R.id.top rather than
   * holding a plain widget reference.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSel;

  @NonNull
  public final TextView tvSel1;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found under the root.
   */
  private ActLaunchWineBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull EditText edOrderDes, @NonNull EditText edOrderPlayerNum,
      @NonNull RoundImageView imageBg, @NonNull ImageView imageSure, @NonNull TextView ivSearch,
      @NonNull ImageView ivTop, @NonNull LinearLayout layoutOrderBeginTime,
      @NonNull LinearLayout layoutOrderScene, @NonNull LinearLayout layoutOrderTimeLength,
      @NonNull LinearLayout layoutSelBg, @NonNull LinearLayout linInfo,
      @NonNull IncludeTop1Binding top, @NonNull TextView tvDate, @NonNull TextView tvSel,
      @NonNull TextView tvSel1) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.edOrderDes = edOrderDes;
    this.edOrderPlayerNum = edOrderPlayerNum;
    this.imageBg = imageBg;
    this.imageSure = imageSure;
    this.ivSearch = ivSearch;
    this.ivTop = ivTop;
    this.layoutOrderBeginTime = layoutOrderBeginTime;
    this.layoutOrderScene = layoutOrderScene;
    this.layoutOrderTimeLength = layoutOrderTimeLength;
    this.layoutSelBg = layoutSelBg;
    this.linInfo = linInfo;
    this.top = top;
    this.tvDate = tvDate;
    this.tvSel = tvSel;
    this.tvSel1 = tvSel1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActLaunchWineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLaunchWineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, because
    // LayoutInflater returns the parent, not the layout's root, when it attaches, and bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.act_launch_wine, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on an act_launch_wine root that was already inflated, giving a binding
   * without inflating again.
   */
  @NonNull
  public static ActLaunchWineBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id".
    int id;
    // Lookups run in this fixed order and stop at the first null, so only the first missing view
    // is reported. For example, if ed_content and ed_orderDes are found but ed_orderPlayerNum is
    // not, the break leaves id equal to R.id.ed_orderPlayerNum, and the message names that entry.
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.ed_orderDes;
      EditText edOrderDes = ViewBindings.findChildViewById(rootView, id);
      if (edOrderDes == null) {
        break missingId;
      }

      id = R.id.ed_orderPlayerNum;
      EditText edOrderPlayerNum = ViewBindings.findChildViewById(rootView, id);
      if (edOrderPlayerNum == null) {
        break missingId;
      }

      id = R.id.image_bg;
      RoundImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.iv_search;
      TextView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layout_orderBeginTime;
      LinearLayout layoutOrderBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderBeginTime == null) {
        break missingId;
      }

      id = R.id.layout_orderScene;
      LinearLayout layoutOrderScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderScene == null) {
        break missingId;
      }

      id = R.id.layout_orderTimeLength;
      LinearLayout layoutOrderTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTimeLength == null) {
        break missingId;
      }

      id = R.id.layout_sel_bg;
      LinearLayout layoutSelBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelBg == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.top;
      // Fetched as a plain View because it is the root of the included layout, which is then
      // handed to IncludeTop1Binding.bind.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs before tv_date, tv_sel and tv_sel1 are checked, so anything the nested bind throws
      // surfaces ahead of a missing-id error for those later views.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sel;
      TextView tvSel = ViewBindings.findChildViewById(rootView, id);
      if (tvSel == null) {
        break missingId;
      }

      id = R.id.tv_sel1;
      TextView tvSel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSel1 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast here is the only type check made
      // on rootView itself.
      return new ActLaunchWineBinding((LinearLayout) rootView, edContent, edOrderDes,
          edOrderPlayerNum, imageBg, imageSure, ivSearch, ivTop, layoutOrderBeginTime,
          layoutOrderScene, layoutOrderTimeLength, layoutSelBg, linInfo, binding_top, tvDate, tvSel,
          tvSel1);
    }
    // getResourceName turns the integer id into its "package:id/entry" form, so the message shows
    // a name such as id/ed_orderPlayerNum instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
