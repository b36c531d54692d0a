/*
 * Binds the item_user layout to a RoundImageView and six TextViews under a LinearLayout root. Both
 * inflate overloads end in bind, which resolves the seven ids in declaration order and builds the
 * binding only once all are found. Otherwise it throws a NullPointerException that names the first
 * missing id. The fields are final public references, so code holding the binding reaches the
 * views directly without further lookups.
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

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved as RoundImageView; the assignment casts the generic lookup result, so a view of
   * another class under image_head fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView imageHead;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDelFs;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvOrderScene;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imageHead,
      @NonNull TextView tvChat, @NonNull TextView tvDelFs, @NonNull TextView tvGz,
      @NonNull TextView tvOrderScene, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.tvChat = tvChat;
    this.tvDelFs = tvDelFs;
    this.tvGz = tvGz;
    this.tvOrderScene = tvOrderScene;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built against parent but not attached by the inflater. Attaching happens in the
    // next step and only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup exits this labeled block instead of returning, carrying the failing id to the
    // throw. For example, with tv_gz missing, id equals R.id.tv_gz there, and tv_orderScene,
    // tv_time and tv_userName are never checked.
    missingId: {
      id = R.id.image_head;
      RoundImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_del_fs;
      TextView tvDelFs = ViewBindings.findChildViewById(rootView, id);
      if (tvDelFs == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_orderScene;
      TextView tvOrderScene = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScene == null) {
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

      return new ItemUserBinding((LinearLayout) rootView, imageHead, tvChat, tvDelFs, tvGz,
          tvOrderScene, tvTime, tvUserName);
    }
    // The id is turned into its full resource name only on failure, so the normal path does no
    // name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
