/*
 * Binds the item_share_user layout: a round head image and five texts (order scene, sure, time,
 * user name, yq) under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * walks the six required IDs in order. It either returns a binding holding all of them or throws,
 * naming the first absent one. Fields are final and set once in the private constructor, which
 * only bind calls.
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

public final class ItemShareUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imageHead;

  @NonNull
  public final TextView tvOrderScene;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvYq;

  /**
   * Called only from bind after every lookup has succeeded, so no field is ever null.
   */
  private ItemShareUserBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imageHead,
      @NonNull TextView tvOrderScene, @NonNull TextView tvSure, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull TextView tvYq) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.tvOrderScene = tvOrderScene;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvYq = tvYq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not applied as layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareUserBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID.
    int id;
    // Six checks run in sequence, and the first null ends the block, so later IDs are never
    // searched. If tv_sure is missing, tv_time, tv_userName and tv_yq are not looked up.
    missingId: {
      id = R.id.image_head;
      RoundImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.tv_orderScene;
      TextView tvOrderScene = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScene == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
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

      id = R.id.tv_yq;
      TextView tvYq = ViewBindings.findChildViewById(rootView, id);
      if (tvYq == null) {
        break missingId;
      }

      // The root cast sits after all lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      return new ItemShareUserBinding((LinearLayout) rootView, imageHead, tvOrderScene, tvSure,
          tvTime, tvUserName, tvYq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
