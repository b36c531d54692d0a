/*
 * Binds the act_withdrawal layout: a LinearLayout root with an EditText, two image views, two
 * nested LinearLayouts, a header bound through IncludeTop1Binding, and five text views. inflate
 * builds the tree and hands it to bind. bind resolves all eleven children in a fixed order and
 * constructs the instance only when none is missing. The resulting object is immutable, and
 * callers reach the views directly through its public final fields.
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

import com.zalvalio.cheers.R;

public final class ActWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPrice;

  @NonNull
  public final ImageView imageSure;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final LinearLayout linSel;

  @NonNull
  public final LinearLayout linTips;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after each child has been found, so no field is ever null.
   */
  private ActWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull EditText edPrice,
      @NonNull ImageView imageSure, @NonNull ImageView imageType, @NonNull LinearLayout linSel,
      @NonNull LinearLayout linTips, @NonNull IncludeTop1Binding top, @NonNull TextView tvAll,
      @NonNull TextView tvPrice, @NonNull TextView tvPrice1, @NonNull TextView tvTips,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edPrice = edPrice;
    this.imageSure = imageSure;
    this.imageType = imageType;
    this.linSel = linSel;
    this.linTips = linTips;
    this.top = top;
    this.tvAll = tvAll;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvTips = tvTips;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The caller decides later where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build LayoutParams matching that container type.
    // Attaching is left to the addView below, which throws if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.act_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ed_price is checked first, then the ids in declared order. The first absent one ends the
      // search, so later gaps stay unreported until it is fixed.
      id = R.id.ed_price;
      EditText edPrice = ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.image_type;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      // lin_sel and lin_tips are looked up by id under the root like any leaf view, and their own
      // children are not checked here.
      id = R.id.lin_sel;
      LinearLayout linSel = ViewBindings.findChildViewById(rootView, id);
      if (linSel == null) {
        break missingId;
      }

      id = R.id.lin_tips;
      LinearLayout linTips = ViewBindings.findChildViewById(rootView, id);
      if (linTips == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The header binding is built in the middle of the sequence, so its own checks run before
      // tv_all and the remaining text views are looked up.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // tv_price and tv_price1 are separate ids checked separately. A layout containing only
      // tv_price passes that step and still fails here.
      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. A layout whose top element changes type
      // breaks binding with ClassCastException.
      return new ActWithdrawalBinding((LinearLayout) rootView, edPrice, imageSure, imageType,
          linSel, linTips, binding_top, tvAll, tvPrice, tvPrice1, tvTips, tvType);
    }
    // id holds whichever lookup broke out last. A missing tv_tips yields "Missing required view
    // with ID: " followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
