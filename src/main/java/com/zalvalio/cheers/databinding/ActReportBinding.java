/*
 * Binds the report layout's four required views into typed final fields under a LinearLayout root,
 * with R.id.top wrapped in a nested IncludeTop1Binding. The inflate overloads inflate
 * R.layout.act_report and pass the root to bind. bind throws on the first missing id; otherwise it
 * returns a binding whose fields are all non-null.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ActReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edComplianContent;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final ImageView tvSure;

  private ActReportBinding(@NonNull LinearLayout rootView, @NonNull EditText edComplianContent,
      @NonNull RecyclerView recyclerview, @NonNull IncludeTop1Binding top,
      @NonNull ImageView tvSure) {
    this.rootView = rootView;
    this.edComplianContent = edComplianContent;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_report, parent, false);
    // parent must be non-null when attachToParent is true; otherwise the root is returned
    // unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out to the throw, with id left at the id that failed.
    missingId: {
      id = R.id.ed_complianContent;
      EditText edComplianContent = ViewBindings.findChildViewById(rootView, id);
      if (edComplianContent == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Any exception from IncludeTop1Binding.bind propagates before tv_sure is checked.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_sure;
      ImageView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all four views were found; throws ClassCastException if the root is not
      // a LinearLayout.
      return new ActReportBinding((LinearLayout) rootView, edComplianContent, recyclerview,
          binding_top, tvSure);
    }
    // The full resource name of the failed id becomes the message, so if both ed_complianContent
    // and tv_sure are absent, only ed_complianContent is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
