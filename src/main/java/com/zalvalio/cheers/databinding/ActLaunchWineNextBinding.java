/*
 * Gives typed access to the views of the act_launch_wine_next layout: two EditTexts, four
 * toggle-style ImageViews, a confirm image, three LinearLayout rows and the shared top bar.
 * inflate creates the view tree and delegates to bind, which resolves each child by id in a fixed
 * order and builds the binding only when all of them exist. If one is absent, bind throws a
 * NullPointerException carrying the resource name of that id. The binding then holds no state
 * beyond these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ActLaunchWineNextBinding implements ViewBinding {
  /**
   * Root view; bind requires the layout's top-level element to be a LinearLayout, and anything
   * else fails at the cast when the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edOrderMoney;

  @NonNull
  public final EditText edOrderMoneyLook;

  @NonNull
  public final ImageView imageLookIsCharge;

  @NonNull
  public final ImageView imageOrderIsCharge;

  @NonNull
  public final ImageView imageOrderIsCheck;

  @NonNull
  public final ImageView imageOrderIsLook;

  @NonNull
  public final ImageView imageSure;

  @NonNull
  public final LinearLayout layoutLookIsCharge;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout llWgPrice;

  /**
   * Binding for the included top bar, created by IncludeTop1Binding.bind from the view under
   * R.id.top.
   */
  @NonNull
  public final IncludeTop1Binding top;

  /**
   * Only bind calls this, after confirming every view is non-null.
   */
  private ActLaunchWineNextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edOrderMoney, @NonNull EditText edOrderMoneyLook,
      @NonNull ImageView imageLookIsCharge, @NonNull ImageView imageOrderIsCharge,
      @NonNull ImageView imageOrderIsCheck, @NonNull ImageView imageOrderIsLook,
      @NonNull ImageView imageSure, @NonNull LinearLayout layoutLookIsCharge,
      @NonNull LinearLayout layoutPrice, @NonNull LinearLayout llWgPrice,
      @NonNull IncludeTop1Binding top) {
    this.rootView = rootView;
    this.edOrderMoney = edOrderMoney;
    this.edOrderMoneyLook = edOrderMoneyLook;
    this.imageLookIsCharge = imageLookIsCharge;
    this.imageOrderIsCharge = imageOrderIsCharge;
    this.imageOrderIsCheck = imageOrderIsCheck;
    this.imageOrderIsLook = imageOrderIsLook;
    this.imageSure = imageSure;
    this.layoutLookIsCharge = layoutLookIsCharge;
    this.layoutPrice = layoutPrice;
    this.llWgPrice = llWgPrice;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller then attaches getRoot() wherever it is needed.
   */
  @NonNull
  public static ActLaunchWineNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLaunchWineNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root; attaching
    // is done by hand below, because an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.act_launch_wine_next, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLaunchWineNextBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id".
    int id;
    // Each step stores the id before searching, so a break always reports the view that was just
    // looked for. For example, a missing image_orderIsCheck stops the block after four successful
    // lookups, with id set to R.id.image_orderIsCheck.
    missingId: {
      id = R.id.ed_orderMoney;
      EditText edOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (edOrderMoney == null) {
        break missingId;
      }

      id = R.id.ed_orderMoneyLook;
      EditText edOrderMoneyLook = ViewBindings.findChildViewById(rootView, id);
      if (edOrderMoneyLook == null) {
        break missingId;
      }

      id = R.id.image_lookIsCharge;
      ImageView imageLookIsCharge = ViewBindings.findChildViewById(rootView, id);
      if (imageLookIsCharge == null) {
        break missingId;
      }

      id = R.id.image_orderIsCharge;
      ImageView imageOrderIsCharge = ViewBindings.findChildViewById(rootView, id);
      if (imageOrderIsCharge == null) {
        break missingId;
      }

      id = R.id.image_orderIsCheck;
      ImageView imageOrderIsCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageOrderIsCheck == null) {
        break missingId;
      }

      id = R.id.image_orderIsLook;
      ImageView imageOrderIsLook = ViewBindings.findChildViewById(rootView, id);
      if (imageOrderIsLook == null) {
        break missingId;
      }

      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.layout_lookIsCharge;
      LinearLayout layoutLookIsCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutLookIsCharge == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.ll_wg_price;
      LinearLayout llWgPrice = ViewBindings.findChildViewById(rootView, id);
      if (llWgPrice == null) {
        break missingId;
      }

      // top is looked up last, so a missing top bar is reported only when all ten earlier views
      // were found.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested bind runs only after the top view itself was found, and its result is stored in
      // the public top field.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      // All eleven lookups succeeded at this point; the root is cast to LinearLayout here.
      return new ActLaunchWineNextBinding((LinearLayout) rootView, edOrderMoney, edOrderMoneyLook,
          imageLookIsCharge, imageOrderIsCharge, imageOrderIsCheck, imageOrderIsLook, imageSure,
          layoutLookIsCharge, layoutPrice, llWgPrice, binding_top);
    }
    // Converts the failing id to its full resource name, so the exception text reads like "Missing
    // required view with ID: package:id/ll_wg_price" rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
