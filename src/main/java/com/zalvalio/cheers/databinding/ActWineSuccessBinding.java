/*
 * Maps the act_wine_success layout onto typed references: a FrameLayout root, three image views, a
 * header bound through IncludeTop1Binding, and six text views. Data moves one way, from inflate to
 * bind to the private constructor. bind refuses to build an instance unless all ten children are
 * found under the root. Every field is final and assigned once, so one instance serves one
 * inflated tree for its whole life.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ActWineSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageInto;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageSure;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvOrderBeginTime;

  @NonNull
  public final TextView tvOrderDes;

  @NonNull
  public final TextView tvOrderPlayerNum;

  @NonNull
  public final TextView tvOrderSceneStr;

  @NonNull
  public final TextView tvOrderTimeLength;

  /**
   * Private so that bind, which has already checked each argument for null, is the only way to
   * create an instance.
   */
  private ActWineSuccessBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageInto,
      @NonNull ImageView imageShare, @NonNull ImageView imageSure, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvId, @NonNull TextView tvOrderBeginTime, @NonNull TextView tvOrderDes,
      @NonNull TextView tvOrderPlayerNum, @NonNull TextView tvOrderSceneStr,
      @NonNull TextView tvOrderTimeLength) {
    this.rootView = rootView;
    this.imageInto = imageInto;
    this.imageShare = imageShare;
    this.imageSure = imageSure;
    this.top = top;
    this.tvId = tvId;
    this.tvOrderBeginTime = tvOrderBeginTime;
    this.tvOrderDes = tvOrderDes;
    this.tvOrderPlayerNum = tvOrderPlayerNum;
    this.tvOrderSceneStr = tvOrderSceneStr;
    this.tvOrderTimeLength = tvOrderTimeLength;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWineSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Used for a standalone view. With no parent, the root's layout_ attributes yield no
    // LayoutParams until a container later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWineSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The addView below does, and it dereferences
    // parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_wine_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWineSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order is image_into, image_share, image_sure, top, then the tv_ ids. If image_share and
      // tv_id are both missing, the block exits at image_share and only that id reaches the
      // message.
      id = R.id.image_into;
      ImageView imageInto = ViewBindings.findChildViewById(rootView, id);
      if (imageInto == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // IncludeTop1Binding.bind runs on the header before tv_id is looked up. A failure inside the
      // header binding therefore comes before any later missing text view is reported.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_orderBeginTime;
      TextView tvOrderBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_orderDes;
      TextView tvOrderDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDes == null) {
        break missingId;
      }

      id = R.id.tv_orderPlayerNum;
      TextView tvOrderPlayerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlayerNum == null) {
        break missingId;
      }

      id = R.id.tv_orderSceneStr;
      TextView tvOrderSceneStr = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSceneStr == null) {
        break missingId;
      }

      id = R.id.tv_orderTimeLength;
      TextView tvOrderTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeLength == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The FrameLayout cast throws ClassCastException
      // if the bound root is some other ViewGroup.
      return new ActWineSuccessBinding((FrameLayout) rootView, imageInto, imageShare, imageSure,
          binding_top, tvId, tvOrderBeginTime, tvOrderDes, tvOrderPlayerNum, tvOrderSceneStr,
          tvOrderTimeLength);
    }
    // Turns the integer id left by the failed lookup into its resource name, so the exception
    // names the layout child rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
