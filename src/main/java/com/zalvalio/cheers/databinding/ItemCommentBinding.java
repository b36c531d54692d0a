/*
 * Gives typed access to the views of the item_comment layout. `inflate` builds the tree from
 * `R.layout.item_comment` and hands its root to `bind`, which collects the head image, the `lin`
 * container and five text views. The binding is only produced once every one of them is present.
 * `getRoot()` and `lin` refer to the same `LinearLayout`, so code holding the binding can use
 * either to reach the row's container. A missing child makes `bind` throw rather than return a
 * partly filled binding.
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

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgHead;

  /**
   * This field holds the root view itself, not a separate child; `bind` assigns it from
   * `rootView`.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHf;

  @NonNull
  public final TextView tvReplyMsg;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserName1;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgHead,
      @NonNull LinearLayout lin, @NonNull TextView tvDes, @NonNull TextView tvHf,
      @NonNull TextView tvReplyMsg, @NonNull TextView tvUserName, @NonNull TextView tvUserName1) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.lin = lin;
    this.tvDes = tvDes;
    this.tvHf = tvHf;
    this.tvReplyMsg = tvReplyMsg;
    this.tvUserName = tvUserName;
    this.tvUserName1 = tvUserName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the caller must
    // add `getRoot()` to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    // Only reached with a non-null parent; a true flag with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_head;
      RoundImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      // No lookup happens for `lin`: it is the root, so it cannot be missing and never ends the
      // block early.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_hf;
      TextView tvHf = ViewBindings.findChildViewById(rootView, id);
      if (tvHf == null) {
        break missingId;
      }

      id = R.id.tv_replyMsg;
      TextView tvReplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMsg == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userName1;
      TextView tvUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName1 == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; both casts need the layout's top
      // element to be a `LinearLayout`.
      return new ItemCommentBinding((LinearLayout) rootView, imgHead, lin, tvDes, tvHf, tvReplyMsg,
          tvUserName, tvUserName1);
    }
    // Reached only by a break, so `id` names the first missing view. For example, if `tv_des` and
    // `tv_hf` exist but `tv_replyMsg` does not, the message reports `tv_replyMsg` and the later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
