/*
 * Wraps the item_ranking layout: a LinearLayout root with a RoundImageView and three TextViews,
 * exposed as final public fields. Callers reach it through inflate, which creates the tree, or
 * bind, which accepts an existing root. bind checks image_head, tv_name, tv_pos and
 * tv_totalConsume in that order before building the binding.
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

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imageHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvTotalConsume;

  private ItemRankingBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imageHead,
      @NonNull TextView tvName, @NonNull TextView tvPos, @NonNull TextView tvTotalConsume) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.tvName = tvName;
    this.tvPos = tvPos;
    this.tvTotalConsume = tvTotalConsume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, returning a root the caller must place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is left false so it returns the root, not parent. Attachment
    // is manual next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.image_head;
      RoundImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_totalConsume;
      TextView tvTotalConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalConsume == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the LinearLayout cast here throws
      // ClassCastException if rootView has another type.
      return new ItemRankingBinding((LinearLayout) rootView, imageHead, tvName, tvPos,
          tvTotalConsume);
    }
    // Example: a root missing tv_pos passes the first two checks and leaves id at R.id.tv_pos, so
    // the message ends with its package:type/entry name and tv_totalConsume is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
