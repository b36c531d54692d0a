/*
 * Wraps the view tree of the act_find_wine layout and exposes each identified descendant as a
 * typed, non-null field, including a map view, a multi-state container and a nested binding for an
 * included header. inflate builds the tree and hands its root to bind, and bind can also be called
 * alone on an existing tree. All lookups run in a fixed order inside one labeled block, and the
 * object is constructed only if every one succeeds; otherwise an exception names the first missing
 * ID. Fields are final and never change after construction.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;

import com.amap.api.maps.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.cheers.R;
import com.zalvalio.cheers.widget.DraggableFrameLayout;

/**
 * A view binding class for the layout {@code act_find_wine.xml}.
 */
public final class ActFindWineBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the incoming root to LinearLayout, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  /**
   * Typed as DraggableFrameLayout, so the view under R.id.image_message must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final DraggableFrameLayout imageMessage;

  @NonNull
  public final ImageView ivMessageDot;

  @NonNull
  public final ImageView ivRing;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final FrameLayout layoutMore;

  @NonNull
  public final LinearLayout linLeftCity;

  @NonNull
  public final LinearLayout linNotice;

  /**
   * The binding only finds and stores this map view and calls nothing on it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Nested binding built by IncludeTop5Binding.bind from the view found at R.id.top, so the
   * header's children are reached through this object.
   */
  @NonNull
  public final IncludeTop5Binding top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthorize;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNoticeLook;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  /**
   * Declared as plain View, so any view class carrying R.id.view satisfies the lookup and no cast
   * can fail for this field.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after confirming each argument is non-null; parameters are stored in the
   * same order as the fields.
   */
  private ActFindWineBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull DraggableFrameLayout imageMessage, @NonNull ImageView ivMessageDot,
      @NonNull ImageView ivRing, @NonNull LinearLayout layoutLocation,
      @NonNull FrameLayout layoutMore, @NonNull LinearLayout linLeftCity,
      @NonNull LinearLayout linNotice, @NonNull MapView map,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IncludeTop5Binding top,
      @NonNull TextView tvAddress, @NonNull TextView tvAuthorize, @NonNull TextView tvCity,
      @NonNull TextView tvNoticeLook, @NonNull TextView tvSearch, @NonNull TextView tvT1,
      @NonNull TextView tvT2, @NonNull View view) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.imageMessage = imageMessage;
    this.ivMessageDot = ivMessageDot;
    this.ivRing = ivRing;
    this.layoutLocation = layoutLocation;
    this.layoutMore = layoutMore;
    this.linLeftCity = linLeftCity;
    this.linNotice = linNotice;
    this.map = map;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvAuthorize = tvAuthorize;
    this.tvCity = tvCity;
    this.tvNoticeLook = tvNoticeLook;
    this.tvSearch = tvSearch;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, the same as calling the three-argument form with
   * null and false.
   */
  @NonNull
  public static ActFindWineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFindWineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root instead of the parent, while
    // a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.act_find_wine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first ID in the sequence below that has no matching descendant stops all
   * further lookups.
   */
  @NonNull
  public static ActFindWineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which ID broke
      // out; for example, if only tv_city is missing, every earlier lookup succeeds and id holds
      // R.id.tv_city at the break.
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.image_message;
      DraggableFrameLayout imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.iv_message_dot;
      ImageView ivMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageDot == null) {
        break missingId;
      }

      id = R.id.iv_ring;
      ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_more;
      FrameLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.lin_left_city;
      LinearLayout linLeftCity = ViewBindings.findChildViewById(rootView, id);
      if (linLeftCity == null) {
        break missingId;
      }

      id = R.id.lin_notice;
      LinearLayout linNotice = ViewBindings.findChildViewById(rootView, id);
      if (linNotice == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The included layout is bound by its own binding class before the remaining lookups
      // continue, so this runs even if a later ID turns out to be missing.
      IncludeTop5Binding binding_top = IncludeTop5Binding.bind(top);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_authorize;
      TextView tvAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorize == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_notice_look;
      TextView tvNoticeLook = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeLook == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t2;
      TextView tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded, so every constructor argument is
      // non-null; the root cast here is the last step that can still fail.
      return new ActFindWineBinding((LinearLayout) rootView, edContent, imageMessage, ivMessageDot,
          ivRing, layoutLocation, layoutMore, linLeftCity, linNotice, map, multiStateView,
          recyclerview, smartRefresh, binding_top, tvAddress, tvAuthorize, tvCity, tvNoticeLook,
          tvSearch, tvT1, tvT2, view);
    }
    // Converts the numeric ID left in id into its resource name so the NullPointerException
    // message names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
