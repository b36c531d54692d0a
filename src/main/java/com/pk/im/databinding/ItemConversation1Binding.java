/*
 * Binds the views of the item_conversation1 layout: a LinearLayout root holding a head image, an
 * info row, title, time, last message, delete text and a dot view. inflate creates the layout and
 * hands its root to bind. bind finds all seven children by id in order and fails fast with a
 * NullPointerException naming the first one absent. Once the binding is built, each field holds a
 * found view, so callers use the fields without null checks.
 */
package com.pk.im.databinding;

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

import com.pk.im.R;

public final class ItemConversation1Binding implements ViewBinding {
  /**
   * The same view the caller passed to bind or that inflate created, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvLastmessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDot;

  /**
   * Only bind calls this, after all seven lookups succeed.
   */
  private ItemConversation1Binding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgHead, @NonNull LinearLayout linInfo, @NonNull TextView tvDel,
      @NonNull TextView tvLastmessage, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View vDot) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.linInfo = linInfo;
    this.tvDel = tvDel;
    this.tvLastmessage = tvLastmessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversation1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here, and attaching is done by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_conversation1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversation1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor and reaches the throw with id set to the
    // last id tried; if tv_del is absent, the message names tv_del and the remaining lookups never
    // run.
    missingId: {
      id = R.id.img_head;
      RoundImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_lastmessage;
      TextView tvLastmessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastmessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      return new ItemConversation1Binding((LinearLayout) rootView, imgHead, linInfo, tvDel,
          tvLastmessage, tvTime, tvTitle, vDot);
    }
    // Resolves the failing id to its full resource name through the root's resources, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
