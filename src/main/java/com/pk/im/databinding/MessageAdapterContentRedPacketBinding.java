/*
 * Binds the message_adapter_content_red_packet layout: a FrameLayout, an image, message text and
 * status text under a LinearLayout root. inflate creates the layout and passes its root to bind,
 * which looks up the four children by id in order. All four must exist; the first one missing is
 * named in a NullPointerException, so a built binding never holds a null field. Unlike the bill
 * and race bindings, no field refers to the root.
 */
package com.pk.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.im.R;

public final class MessageAdapterContentRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; only bind reaches it, once every view has been found.
   */
  private MessageAdapterContentRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fl, @NonNull ImageView image, @NonNull TextView tvMsg,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.fl = fl;
    this.image = image;
    this.tvMsg = tvMsg;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root; when attachToParent is
    // true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.message_adapter_content_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentRedPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result jumps past the constructor with id on the missing view; an absent tv_msg stops
    // the lookups before tv_status is tried.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new MessageAdapterContentRedPacketBinding((LinearLayout) rootView, fl, image, tvMsg,
          tvStatus);
    }
    // Resolves the missing id to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
