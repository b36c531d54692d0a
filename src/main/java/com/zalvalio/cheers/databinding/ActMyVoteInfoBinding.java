/*
 * Binds the act_my_vote_info layout to final typed fields: a TextView bound under ed_vTitle, four
 * LinearLayouts, a RecyclerView, a MaxRecyclerView, the included top bar and four more TextViews.
 * The inflate overloads inflate the layout detached, add it to a parent only on request, and hand
 * the root to bind. bind resolves the ids in order, wraps the top bar in an IncludeTop1Binding,
 * and only then constructs the object, so a returned binding has every field filled. A missing id
 * is reported by resource name through a NullPointerException.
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

import cn.pk.mylibrary.widget.MaxRecyclerView;

import com.zalvalio.cheers.R;

public final class ActMyVoteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edVTitle;

  @NonNull
  public final LinearLayout layoutWine;

  @NonNull
  public final LinearLayout linB;

  @NonNull
  public final LinearLayout linNum;

  @NonNull
  public final LinearLayout linType;

  @NonNull
  public final RecyclerView recyclerviewWine;

  @NonNull
  public final MaxRecyclerView recyclerviewmax;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor is private and is called only from bind, which has already verified that each
   * argument exists.
   */
  private ActMyVoteInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView edVTitle,
      @NonNull LinearLayout layoutWine, @NonNull LinearLayout linB, @NonNull LinearLayout linNum,
      @NonNull LinearLayout linType, @NonNull RecyclerView recyclerviewWine,
      @NonNull MaxRecyclerView recyclerviewmax, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvLeft, @NonNull TextView tvNum, @NonNull TextView tvRight,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edVTitle = edVTitle;
    this.layoutWine = layoutWine;
    this.linB = linB;
    this.linNum = linNum;
    this.linType = linType;
    this.recyclerviewWine = recyclerviewWine;
    this.recyclerviewmax = recyclerviewmax;
    this.top = top;
    this.tvLeft = tvLeft;
    this.tvNum = tvNum;
    this.tvRight = tvRight;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyVoteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent supplied, the root's layout_ attributes go unused and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyVoteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation. Attaching happens
    // afterwards through addView, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.act_my_vote_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyVoteInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before each search so that a break carries the failing id out of the block. If
    // lin_num is missing, the error names lin_num and the later lookups never run.
    missingId: {
      id = R.id.ed_vTitle;
      // The view under ed_vTitle is bound as a TextView, so any TextView subclass with that id
      // satisfies the lookup, while a non-TextView fails with ClassCastException.
      TextView edVTitle = ViewBindings.findChildViewById(rootView, id);
      if (edVTitle == null) {
        break missingId;
      }

      id = R.id.layout_wine;
      LinearLayout layoutWine = ViewBindings.findChildViewById(rootView, id);
      if (layoutWine == null) {
        break missingId;
      }

      id = R.id.lin_b;
      LinearLayout linB = ViewBindings.findChildViewById(rootView, id);
      if (linB == null) {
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

      id = R.id.recyclerview_wine;
      RecyclerView recyclerviewWine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewWine == null) {
        break missingId;
      }

      id = R.id.recyclerviewmax;
      // The lookup requires the recyclerviewmax id to resolve to a MaxRecyclerView. The plain
      // RecyclerView found under recyclerview_wine is a separate, independent requirement.
      MaxRecyclerView recyclerviewmax = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewmax == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The top bar's child views are available through this nested binding, which is stored in
      // the top field.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout must use a LinearLayout as its outermost
      // view.
      return new ActMyVoteInfoBinding((LinearLayout) rootView, edVTitle, layoutWine, linB, linNum,
          linType, recyclerviewWine, recyclerviewmax, binding_top, tvLeft, tvNum, tvRight, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException keeps to the class's rule that an instance never exists with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
