/*
 * Binds the act_my_address layout, which has a FrameLayout root, to typed fields. inflate turns
 * R.layout.act_my_address into views and hands the root to bind. bind resolves eight required
 * views in a fixed order and wraps the top view in an IncludeTop1Binding. Either every field is
 * filled through the private constructor or bind throws with the first missing id, so callers can
 * use the fields without null checks.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ActMyAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edAddressInfo;

  @NonNull
  public final EditText edUserMobile;

  @NonNull
  public final EditText edUserName;

  @NonNull
  public final ImageView imageSure;

  @NonNull
  public final LinearLayout linAddress;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvAddress;

  /**
   * Parameters are positional and several share a type, such as the three EditTexts, so the
   * argument order in bind must match this list. A swap would still compile but would route fields
   * to the wrong views.
   */
  private ActMyAddressBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText edAddressInfo, @NonNull EditText edUserMobile,
      @NonNull EditText edUserName, @NonNull ImageView imageSure,
      @NonNull LinearLayout linAddress, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.edAddressInfo = edAddressInfo;
    this.edUserMobile = edUserMobile;
    this.edUserName = edUserName;
    this.imageSure = imageSure;
    this.linAddress = linAddress;
    this.top = top;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here because the addView below does the attaching; a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.act_my_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_address_info;
      EditText edAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (edAddressInfo == null) {
        break missingId;
      }

      // Lookups run in this order, so if both ed_userMobile and ed_userName are missing, the
      // exception names ed_userMobile.
      id = R.id.ed_userMobile;
      EditText edUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (edUserMobile == null) {
        break missingId;
      }

      id = R.id.ed_userName;
      EditText edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.lin_address;
      LinearLayout linAddress = ViewBindings.findChildViewById(rootView, id);
      if (linAddress == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // This nested bind happens before tv_address is looked up. An exception from it propagates
      // as is rather than through the missing-id path.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a FrameLayout, the type getRoot declares.
      return new ActMyAddressBinding((FrameLayout) rootView, checkbox, edAddressInfo, edUserMobile,
          edUserName, imageSure, linAddress, binding_top, tvAddress);
    }
    // getResourceName turns the int id left by the break into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
