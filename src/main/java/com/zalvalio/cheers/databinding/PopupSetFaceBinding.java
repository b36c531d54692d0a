/*
 * Binds the popup_set_face layout: a LinearLayout root holding two ImageViews and a SeekBar, all
 * exposed as final fields. Either inflate overload creates the tree and passes it to bind. bind
 * looks up the three children in the order image_code, iv_start, progress_bar and builds the
 * binding only when all of them exist.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class PopupSetFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final SeekBar progressBar;

  private PopupSetFaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCode,
      @NonNull ImageView ivStart, @NonNull SeekBar progressBar) {
    this.rootView = rootView;
    this.imageCode = imageCode;
    this.ivStart = ivStart;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSetFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSetFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_set_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSetFaceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Each lookup sets id before searching, so breaking out leaves the id of the first view not
    // found. For example, if image_code exists but iv_start does not, the message names iv_start
    // and progress_bar is never searched.
    missingId: {
      id = R.id.image_code;
      ImageView imageCode = ViewBindings.findChildViewById(rootView, id);
      if (imageCode == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a layout with
      // another root type throws ClassCastException rather than the missing-view exception.
      return new PopupSetFaceBinding((LinearLayout) rootView, imageCode, ivStart, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
