/*
 * Binds the act_guide layout to typed fields. inflate builds the view tree and passes its root to
 * bind, which looks up the banner, the ImageView and the TextView by ID and fails at the first one
 * that is absent. Once built, the binding holds non-null references to all three views and to the
 * RelativeLayout root.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalvalio.cheers.R;

public final class ActGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGABanner bannerGuideForeground;

  @NonNull
  public final ImageView btnGuideEnter;

  @NonNull
  public final TextView tvMain;

  private ActGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull BGABanner bannerGuideForeground, @NonNull ImageView btnGuideEnter,
      @NonNull TextView tvMain) {
    this.rootView = rootView;
    this.bannerGuideForeground = bannerGuideForeground;
    this.btnGuideEnter = btnGuideEnter;
    this.tvMain = tvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root rather than the parent, while
    // the parent still supplies layout parameters. Passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, and later
    // views go unchecked.
    missingId: {
      id = R.id.banner_guide_foreground;
      BGABanner bannerGuideForeground = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuideForeground == null) {
        break missingId;
      }

      id = R.id.btn_guide_enter;
      ImageView btnGuideEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideEnter == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActGuideBinding((RelativeLayout) rootView, bannerGuideForeground, btnGuideEnter,
          tvMain);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
