/*
 * Gives typed, final references to the root LinearLayout of popup_more1 and nineteen required
 * children: three ImageViews, twelve LinearLayouts and four TextViews. Both inflate overloads
 * build the layout and pass its root to bind. bind looks each child up by ID in the fixed order of
 * the fields, throws a NullPointerException naming the first ID it cannot find, and otherwise
 * hands everything to the private constructor. Fields are set only there and are final, so a
 * binding keeps the same views for its whole life, and getRoot always returns the view given to
 * bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class PopupMore1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final ImageView ivBm;

  @NonNull
  public final ImageView ivJy;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin11;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout lin4;

  @NonNull
  public final LinearLayout lin5;

  @NonNull
  public final LinearLayout lin6;

  @NonNull
  public final LinearLayout lin7;

  @NonNull
  public final LinearLayout linClosedMics;

  @NonNull
  public final LinearLayout linFace;

  @NonNull
  public final LinearLayout linFxzd;

  @NonNull
  public final LinearLayout linMute;

  @NonNull
  public final TextView tvClosedMics;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT4;

  /**
   * Private, so bind is the only way to get an instance. Twelve LinearLayout parameters sit side
   * by side, so swapping two arguments in the bind call would still compile but would wire a field
   * to the wrong view; keep the call in parameter order.
   */
  private PopupMore1Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageCode,
      @NonNull ImageView ivBm, @NonNull ImageView ivJy, @NonNull LinearLayout lin1,
      @NonNull LinearLayout lin11, @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
      @NonNull LinearLayout lin4, @NonNull LinearLayout lin5, @NonNull LinearLayout lin6,
      @NonNull LinearLayout lin7, @NonNull LinearLayout linClosedMics, @NonNull LinearLayout linFace,
      @NonNull LinearLayout linFxzd, @NonNull LinearLayout linMute, @NonNull TextView tvClosedMics,
      @NonNull TextView tvMute, @NonNull TextView tvT1, @NonNull TextView tvT4) {
    this.rootView = rootView;
    this.imageCode = imageCode;
    this.ivBm = ivBm;
    this.ivJy = ivJy;
    this.lin1 = lin1;
    this.lin11 = lin11;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.lin4 = lin4;
    this.lin5 = lin5;
    this.lin6 = lin6;
    this.lin7 = lin7;
    this.linClosedMics = linClosedMics;
    this.linFace = linFace;
    this.linFxzd = linFxzd;
    this.linMute = linMute;
    this.tvClosedMics = tvClosedMics;
    this.tvMute = tvMute;
    this.tvT1 = tvT1;
    this.tvT4 = tvT4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is attached nowhere and the inflater builds no layout params for it,
   * so the caller must place it.
   */
  @NonNull
  public static PopupMore1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the root's layout params
    // while the root stays the returned view; addView then attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_more1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMore1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A break jumps past the return to the throw below, leaving id at the failed lookup. A view
    // found under the right ID but of another class fails earlier, with ClassCastException at its
    // assignment.
    missingId: {
      id = R.id.image_code;
      ImageView imageCode = ViewBindings.findChildViewById(rootView, id);
      if (imageCode == null) {
        break missingId;
      }

      id = R.id.iv_bm;
      ImageView ivBm = ViewBindings.findChildViewById(rootView, id);
      if (ivBm == null) {
        break missingId;
      }

      id = R.id.iv_jy;
      ImageView ivJy = ViewBindings.findChildViewById(rootView, id);
      if (ivJy == null) {
        break missingId;
      }

      id = R.id.lin_1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      // lin_11 is looked up right after lin_1, following field order rather than numeric order, so
      // if lin_11 and lin_2 are both absent the error names lin_11.
      id = R.id.lin_11;
      LinearLayout lin11 = ViewBindings.findChildViewById(rootView, id);
      if (lin11 == null) {
        break missingId;
      }

      id = R.id.lin_2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin_3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.lin_4;
      LinearLayout lin4 = ViewBindings.findChildViewById(rootView, id);
      if (lin4 == null) {
        break missingId;
      }

      id = R.id.lin_5;
      LinearLayout lin5 = ViewBindings.findChildViewById(rootView, id);
      if (lin5 == null) {
        break missingId;
      }

      id = R.id.lin_6;
      LinearLayout lin6 = ViewBindings.findChildViewById(rootView, id);
      if (lin6 == null) {
        break missingId;
      }

      id = R.id.lin_7;
      LinearLayout lin7 = ViewBindings.findChildViewById(rootView, id);
      if (lin7 == null) {
        break missingId;
      }

      id = R.id.lin_closed_mics;
      LinearLayout linClosedMics = ViewBindings.findChildViewById(rootView, id);
      if (linClosedMics == null) {
        break missingId;
      }

      id = R.id.lin_face;
      LinearLayout linFace = ViewBindings.findChildViewById(rootView, id);
      if (linFace == null) {
        break missingId;
      }

      id = R.id.lin_fxzd;
      LinearLayout linFxzd = ViewBindings.findChildViewById(rootView, id);
      if (linFxzd == null) {
        break missingId;
      }

      id = R.id.lin_mute;
      LinearLayout linMute = ViewBindings.findChildViewById(rootView, id);
      if (linMute == null) {
        break missingId;
      }

      id = R.id.tv_closed_mics;
      TextView tvClosedMics = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedMics == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t4;
      TextView tvT4 = ViewBindings.findChildViewById(rootView, id);
      if (tvT4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only once all nineteen children are found,
      // so any missing child is reported first.
      return new PopupMore1Binding((LinearLayout) rootView, imageCode, ivBm, ivJy, lin1, lin11,
          lin2, lin3, lin4, lin5, lin6, lin7, linClosedMics, linFace, linFxzd, linMute,
          tvClosedMics, tvMute, tvT1, tvT4);
    }
    // getResourceName yields package:type/entry form, so a missing tv_t4 gives a message ending in
    // id/tv_t4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
