/*
 * Binds the views of layout include_top6 to typed final fields, so callers reach its sixteen
 * public views without repeated lookups. Either inflate overload inflates the layout, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each required child by id in a
 * fixed order and builds the instance through the private constructor. Every field is set once.
 * The first id that cannot be found ends the whole bind with a NullPointerException naming that
 * id, so a partly filled binding is never returned.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class IncludeTop6Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind always passes this same object to
   * constraintlayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind sets this to the root view itself, so it and getRoot refer to one
   * object.
   */
  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final ImageView icVVip;

  @NonNull
  public final ImageView imageRank;

  @NonNull
  public final ImageView imageRight1;

  @NonNull
  public final ImageView ivAudioAll;

  @NonNull
  public final ImageView ivTextAll;

  @NonNull
  public final LinearLayout layotRightImage;

  @NonNull
  public final LinearLayout layotRightImage1;

  @NonNull
  public final LinearLayout layotRightRank;

  @NonNull
  public final LinearLayout layotRightShare;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final LinearLayout linRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Private, so instances come only from bind, after every view has been found and checked for
   * null.
   */
  private IncludeTop6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull ImageView icVVip,
      @NonNull ImageView imageRank, @NonNull ImageView imageRight1, @NonNull ImageView ivAudioAll,
      @NonNull ImageView ivTextAll, @NonNull LinearLayout layotRightImage,
      @NonNull LinearLayout layotRightImage1, @NonNull LinearLayout layotRightRank,
      @NonNull LinearLayout layotRightShare, @NonNull ImageView leftImg,
      @NonNull LinearLayout linLeft, @NonNull LinearLayout linRight, @NonNull TextView title,
      @NonNull TextView tvOrderno, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.icVVip = icVVip;
    this.imageRank = imageRank;
    this.imageRight1 = imageRight1;
    this.ivAudioAll = ivAudioAll;
    this.ivTextAll = ivTextAll;
    this.layotRightImage = layotRightImage;
    this.layotRightImage1 = layotRightImage1;
    this.layotRightRank = layotRightRank;
    this.layotRightShare = layotRightShare;
    this.leftImg = leftImg;
    this.linLeft = linLeft;
    this.linRight = linRight;
    this.title = title;
    this.tvOrderno = tvOrderno;
    this.tvTotalNum = tvTotalNum;
  }

  /**
   * Returns the object the constructor received, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static IncludeTop6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params. The root is added to the parent only when attachToParent is
   * true.
   */
  @NonNull
  public static IncludeTop6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without attaching; the addView below does the attaching. If attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_top6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown after the root
    // is already in parent.
    return bind(root);
  }

  @NonNull
  public static IncludeTop6Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, ahead of any missing-view check.
      ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, so when several ids are absent the exception names the
      // first one: ic_v_vip is checked before image_rank, and tv_total_num last.
      id = R.id.ic_v_vip;
      // findChildViewById searches the root's descendants and returns null if none has the id. Its
      // generic result is cast to ImageView, so a view of another class with this id fails with
      // ClassCastException instead of null.
      ImageView icVVip = ViewBindings.findChildViewById(rootView, id);
      if (icVVip == null) {
        break missingId;
      }

      id = R.id.image_rank;
      ImageView imageRank = ViewBindings.findChildViewById(rootView, id);
      if (imageRank == null) {
        break missingId;
      }

      id = R.id.image_right1;
      ImageView imageRight1 = ViewBindings.findChildViewById(rootView, id);
      if (imageRight1 == null) {
        break missingId;
      }

      id = R.id.iv_audio_all;
      ImageView ivAudioAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAll == null) {
        break missingId;
      }

      id = R.id.iv_text_all;
      ImageView ivTextAll = ViewBindings.findChildViewById(rootView, id);
      if (ivTextAll == null) {
        break missingId;
      }

      id = R.id.layot_right_image;
      LinearLayout layotRightImage = ViewBindings.findChildViewById(rootView, id);
      if (layotRightImage == null) {
        break missingId;
      }

      id = R.id.layot_right_image1;
      LinearLayout layotRightImage1 = ViewBindings.findChildViewById(rootView, id);
      if (layotRightImage1 == null) {
        break missingId;
      }

      id = R.id.layot_right_rank;
      LinearLayout layotRightRank = ViewBindings.findChildViewById(rootView, id);
      if (layotRightRank == null) {
        break missingId;
      }

      id = R.id.layot_right_share;
      LinearLayout layotRightShare = ViewBindings.findChildViewById(rootView, id);
      if (layotRightShare == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.lin_left;
      LinearLayout linLeft = ViewBindings.findChildViewById(rootView, id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.lin_right;
      LinearLayout linRight = ViewBindings.findChildViewById(rootView, id);
      if (linRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_orderno;
      TextView tvOrderno = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderno == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      // Every local here has passed its null check, which matches the @NonNull contract on each
      // field.
      return new IncludeTop6Binding((ConstraintLayout) rootView, constraintlayout, icVVip,
          imageRank, imageRight1, ivAudioAll, ivTextAll, layotRightImage, layotRightImage1,
          layotRightRank, layotRightShare, leftImg, linLeft, linRight, title, tvOrderno, tvTotalNum);
    }
    // id still holds the lookup that broke out. getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
