/*
 * Binds layout item_address, whose root is a LinearLayout, to typed fields for its fourteen views.
 * inflate builds the layout and passes its root to bind. bind resolves three ConstraintLayouts,
 * three ImageViews, one LinearLayout child and six TextViews by id, in a fixed order. The first id
 * that finds nothing ends binding with a NullPointerException naming it. Otherwise the private
 * constructor stores every view once in final fields.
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

public final class ItemAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same object in lin.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintDel;

  @NonNull
  public final ConstraintLayout constraintEdit;

  @NonNull
  public final ConstraintLayout constraintSet;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  /**
   * Not looked up by id: bind fills it with the root view, so lin and getRoot return one object.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserMobile;

  private ItemAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintDel, @NonNull ConstraintLayout constraintEdit,
      @NonNull ConstraintLayout constraintSet, @NonNull ImageView img, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull LinearLayout lin, @NonNull LinearLayout linBottom,
      @NonNull TextView tv, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvUserMobile) {
    this.rootView = rootView;
    this.constraintDel = constraintDel;
    this.constraintEdit = constraintEdit;
    this.constraintSet = constraintSet;
    this.img = img;
    this.img1 = img1;
    this.img2 = img2;
    this.lin = lin;
    this.linBottom = linBottom;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvUserMobile = tvUserMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is then skipped.
   * Otherwise a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Searched among the root's descendants. A view with this id but another class fails the
      // implicit cast with ClassCastException rather than giving null.
      id = R.id.constraint_del;
      ConstraintLayout constraintDel = ViewBindings.findChildViewById(rootView, id);
      if (constraintDel == null) {
        break missingId;
      }

      id = R.id.constraint_edit;
      ConstraintLayout constraintEdit = ViewBindings.findChildViewById(rootView, id);
      if (constraintEdit == null) {
        break missingId;
      }

      id = R.id.constraint_set;
      ConstraintLayout constraintSet = ViewBindings.findChildViewById(rootView, id);
      if (constraintSet == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a LinearLayout is reported only
      // after the six views above are found; if one of them is missing, a NullPointerException is
      // thrown first.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_userMobile;
      TextView tvUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMobile == null) {
        break missingId;
      }

      // The root is cast a second time here. It already succeeded when assigned to lin, so this
      // cast cannot fail.
      return new ItemAddressBinding((LinearLayout) rootView, constraintDel, constraintEdit,
          constraintSet, img, img1, img2, lin, linBottom, tv, tv1, tv2, tvAddress, tvName,
          tvUserMobile);
    }
    // getResourceName maps the numeric id back to its resource name for the message. For example,
    // a missing tv_address yields a message ending in id/tv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
