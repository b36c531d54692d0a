/*
 * Wraps the item_person4 layout, whose FrameLayout root holds a CardView, two FrameLayouts,
 * RoundImageView and ImageView children, two TextViews and a VideoReportLayout. A caller either
 * inflates the layout through an inflate overload or hands an existing root to bind. Both paths
 * end in bind, which resolves all ten child IDs in a fixed order before building the instance, so
 * the binding keeps only final, non-null view references.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

import io.agora.api.example.common.widget.VideoReportLayout;

public final class ItemPerson4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView calendarView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView imageChange;

  @NonNull
  public final RoundImageView imageDef;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final ImageView isVip;

  @NonNull
  public final TextView ivSelect;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final VideoReportLayout videoLayout;

  private ItemPerson4Binding(@NonNull FrameLayout rootView, @NonNull CardView calendarView,
      @NonNull FrameLayout flHead, @NonNull FrameLayout fragment, @NonNull RoundImageView image,
      @NonNull ImageView imageChange, @NonNull RoundImageView imageDef,
      @NonNull ImageView imageVoice, @NonNull ImageView isVip, @NonNull TextView ivSelect,
      @NonNull TextView tvNickname, @NonNull VideoReportLayout videoLayout) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.flHead = flHead;
    this.fragment = fragment;
    this.image = image;
    this.imageChange = imageChange;
    this.imageDef = imageDef;
    this.imageVoice = imageVoice;
    this.isVip = isVip;
    this.ivSelect = ivSelect;
    this.tvNickname = tvNickname;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerson4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's own layout parameters from XML, so
    // the caller sets them if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerson4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is checked here rather than passed to the inflater so the returned view is
    // always the layout root, not parent. With it true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_person4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerson4Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is updated before each lookup, so when a break leaves the block it still holds the ID of
    // the view that was not found.
    missingId: {
      id = R.id.calendarView;
      CardView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      // The root view serves as fragment without any lookup. A root that is not a FrameLayout
      // makes this cast throw ClassCastException after calendarView and fl_head have already been
      // found.
      FrameLayout fragment = (FrameLayout) rootView;

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_change;
      ImageView imageChange = ViewBindings.findChildViewById(rootView, id);
      if (imageChange == null) {
        break missingId;
      }

      id = R.id.image_def;
      RoundImageView imageDef = ViewBindings.findChildViewById(rootView, id);
      if (imageDef == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView imageVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.is_vip;
      ImageView isVip = ViewBindings.findChildViewById(rootView, id);
      if (isVip == null) {
        break missingId;
      }

      id = R.id.iv_select;
      TextView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.video_layout;
      VideoReportLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed, so every view handed to the constructor is
      // non-null.
      return new ItemPerson4Binding((FrameLayout) rootView, calendarView, flHead, fragment, image,
          imageChange, imageDef, imageVoice, isVip, ivSelect, tvNickname, videoLayout);
    }
    // getResourceName turns the int ID into a readable package:type/entry name. For example, if
    // only video_layout is absent, the nine earlier checks pass and the message ends in
    // id/video_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
