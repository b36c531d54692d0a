/*
 * Gives typed, final references to the root LinearLayout of the popup_input_message layout and six
 * of its children. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each child by ID and throws on the first one that is absent; otherwise it calls the private
 * constructor, which is the only place the fields are set.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pk.im.view.IMMentionEditText;
import com.zalvalio.cheers.R;

public final class PopupInputMessageBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same root object here and to the public rootView field, so the
   * two always refer to the same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final IMMentionEditText edContent;

  @NonNull
  public final GridView emojiGridView;

  @NonNull
  public final ImageView faceBtn;

  @NonNull
  public final RelativeLayout moreGroups;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final ViewPager2 viewPager;

  private PopupInputMessageBinding(@NonNull LinearLayout rootView_,
      @NonNull IMMentionEditText edContent, @NonNull GridView emojiGridView,
      @NonNull ImageView faceBtn, @NonNull RelativeLayout moreGroups,
      @NonNull LinearLayout rootView, @NonNull TextView tvSure, @NonNull ViewPager2 viewPager) {
    this.rootView_ = rootView_;
    this.edContent = edContent;
    this.emojiGridView = emojiGridView;
    this.faceBtn = faceBtn;
    this.moreGroups = moreGroups;
    this.rootView = rootView;
    this.tvSure = tvSure;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopupInputMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInputMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only shapes the root's layout
    // params and bind gets the inflated root, not the parent; addView below does the attaching.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_input_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInputMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ed_content;
      IMMentionEditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.emojiGridView;
      GridView emojiGridView = ViewBindings.findChildViewById(rootView, id);
      if (emojiGridView == null) {
        break missingId;
      }

      id = R.id.face_btn;
      ImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.more_groups;
      RelativeLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      // The cast runs only after four lookups succeed, so a missing ed_content or face_btn is
      // reported before a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PopupInputMessageBinding((LinearLayout) rootView, edContent, emojiGridView,
          faceBtn, moreGroups, rootView_, tvSure, viewPager);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName gives
    // package:type/entry form, so a missing tv_sure yields a message ending in id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
