/*
 * Holds typed references to the nine children of the item_person_video layout and to its
 * FrameLayout root. Construction goes only through inflate or bind. bind searches each ID under
 * the root in declaration order, and the private constructor just stores what it is given, so the
 * public fields are final and non-null for the binding's lifetime.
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

public final class ItemPersonVideoBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to FrameLayout only when constructing, after all
   * nine children are found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView calendarView;

  @NonNull
  public final FrameLayout flHead;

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
  public final TextView tvNickname;

  @NonNull
  public final VideoReportLayout videoLayout;

  private ItemPersonVideoBinding(@NonNull FrameLayout rootView, @NonNull CardView calendarView,
      @NonNull FrameLayout flHead, @NonNull RoundImageView image, @NonNull ImageView imageChange,
      @NonNull RoundImageView imageDef, @NonNull ImageView imageVoice, @NonNull ImageView isVip,
      @NonNull TextView tvNickname, @NonNull VideoReportLayout videoLayout) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.flHead = flHead;
    this.image = image;
    this.imageChange = imageChange;
    this.imageDef = imageDef;
    this.imageVoice = imageVoice;
    this.isVip = isVip;
    this.tvNickname = tvNickname;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root even though parent is given, so addView below
    // is the only place the item is attached; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_person_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block replaces nested ifs: any null lookup breaks out to the throw, while
    // success returns from inside, so code after the block runs only on failure.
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

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.video_layout;
      // The generic lookup's return type is taken from this local variable, so a view of another
      // class under video_layout fails here with ClassCastException rather than returning null.
      VideoReportLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new ItemPersonVideoBinding((FrameLayout) rootView, calendarView, flHead, image,
          imageChange, imageDef, imageVoice, isVip, tvNickname, videoLayout);
    }
    // Reached only after a break, with id naming the first absent child. For example, if
    // calendarView is absent, nothing else is checked and the message names calendarView's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
