/*
 * Holds direct references to the id-tagged views of the act_my_vote_result layout, so callers read
 * fields instead of calling findViewById. Both inflate overloads end in bind, and bind ends in the
 * private constructor. A returned object therefore always has every field set. bind looks up each
 * required id under the root in a fixed order and throws on the first one it cannot find. The
 * included header is exposed as its own IncludeTop1Binding rather than as a bare View.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class ActMyVoteResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final LinearLayout layoutWine;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewWine;

  /**
   * Header view found under R.id.top, already passed through IncludeTop1Binding.bind, so its
   * children are reached through this object.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ActMyVoteResultBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image,
      @NonNull LinearLayout layoutWine, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerviewWine, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.layoutWine = layoutWine;
    this.recyclerview = recyclerview;
    this.recyclerviewWine = recyclerviewWine;
    this.top = top;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyVoteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyVoteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps the
    // view detached so attaching can happen by hand below. When attachToParent is true, parent
    // must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.act_my_vote_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyVoteResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A break therefore leaves id holding exactly the id
    // that was not found.
    missingId: {
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_wine;
      LinearLayout layoutWine = ViewBindings.findChildViewById(rootView, id);
      if (layoutWine == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_wine;
      RecyclerView recyclerviewWine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewWine == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActMyVoteResultBinding((LinearLayout) rootView, image, layoutWine, recyclerview,
          recyclerviewWine, binding_top, tvName, tvTitle);
    }
    // Reached only through a break. Example: if every view through top is found but tv_name is
    // absent, id equals R.id.tv_name and the message ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
