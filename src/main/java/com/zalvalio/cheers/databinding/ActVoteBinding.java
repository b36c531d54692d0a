/*
 * Binds the act_vote layout, a LinearLayout root with an EditText, an ImageView, three
 * LinearLayout rows, a MaxRecyclerView, two TextViews and the shared top section, to typed fields.
 * The inflate overloads create the tree and hand it to bind. Bind looks up nine ids in a fixed
 * order, builds the nested top binding partway through, and throws on the first missing view,
 * naming it by resource name. The private constructor runs only when every view is found, so no
 * field of a returned binding is null.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MaxRecyclerView;

import com.zalvalio.cheers.R;

public final class ActVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edVTitle;

  @NonNull
  public final ImageView imageSure;

  @NonNull
  public final LinearLayout linAdd;

  @NonNull
  public final LinearLayout linNum;

  @NonNull
  public final LinearLayout linType;

  /**
   * Typed as the library's MaxRecyclerView, so the view with id recyclerviewmax must be that
   * class, not a plain RecyclerView.
   */
  @NonNull
  public final MaxRecyclerView recyclerviewmax;

  /**
   * Nested binding for the included top section; its own views are reached through it.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActVoteBinding(@NonNull LinearLayout rootView, @NonNull EditText edVTitle,
      @NonNull ImageView imageSure, @NonNull LinearLayout linAdd, @NonNull LinearLayout linNum,
      @NonNull LinearLayout linType, @NonNull MaxRecyclerView recyclerviewmax,
      @NonNull IncludeTop1Binding top, @NonNull TextView tvNum, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edVTitle = edVTitle;
    this.imageSure = imageSure;
    this.linAdd = linAdd;
    this.linNum = linNum;
    this.linType = linType;
    this.recyclerviewmax = recyclerviewmax;
    this.top = top;
    this.tvNum = tvNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds with no parent and no attaching; layout params come from whatever container the caller
    // adds the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent; the parent only supplies matching layout params
    // here.
    View root = inflater.inflate(R.layout.act_vote, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVoteBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ed_vTitle;
      EditText edVTitle = ViewBindings.findChildViewById(rootView, id);
      if (edVTitle == null) {
        // Each check breaks on the first null. If lin_num and tv_type are both missing, the search
        // stops at lin_num, so the message names lin_num.
        break missingId;
      }

      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.lin_add;
      LinearLayout linAdd = ViewBindings.findChildViewById(rootView, id);
      if (linAdd == null) {
        break missingId;
      }

      id = R.id.lin_num;
      LinearLayout linNum = ViewBindings.findChildViewById(rootView, id);
      if (linNum == null) {
        break missingId;
      }

      id = R.id.lin_type;
      LinearLayout linType = ViewBindings.findChildViewById(rootView, id);
      if (linType == null) {
        break missingId;
      }

      id = R.id.recyclerviewmax;
      // The generic lookup casts to this variable's type, so a view with this id that is some
      // other class throws ClassCastException instead of returning null.
      MaxRecyclerView recyclerviewmax = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewmax == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested binding is built before tv_num and tv_type are checked; if either is then
      // missing, this binding is discarded and the exception names that view.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException once
      // every lookup has passed.
      return new ActVoteBinding((LinearLayout) rootView, edVTitle, imageSure, linAdd, linNum,
          linType, recyclerviewmax, binding_top, tvNum, tvType);
    }
    // Reached only through a break, with id holding the earliest view in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
