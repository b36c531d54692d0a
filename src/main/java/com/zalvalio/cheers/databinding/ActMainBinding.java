/*
 * Binds the act_main layout, whose ConstraintLayout root holds 25 required children. They are
 * image and text views beside ConstraintLayout containers named add, near, shop, tab main and tab
 * mine, a FrameLayout, a CardView, two step layouts with a close image, and a
 * DraggableFrameLayout. inflate builds the tree and always returns through bind. bind checks the
 * children one by one in alphabetical id order, assigning id before each lookup so the first
 * absent view can be named in the exception. The constructor runs only when every lookup succeeds,
 * so every public field of a returned instance is non-null.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;
import com.zalvalio.cheers.widget.DraggableFrameLayout;

public final class ActMainBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  /**
   * clBg is a ConstraintLayout child distinct from the root; both are held, so clBg must not be
   * confused with getRoot().
   */
  @NonNull
  public final ConstraintLayout clBg;

  /**
   * Found by id fl_container; the binding only references this FrameLayout and places nothing
   * inside it.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imageLeft1;

  /**
   * Typed as DraggableFrameLayout from this app's widget package, despite the image prefix in its
   * name.
   */
  @NonNull
  public final DraggableFrameLayout imageMessage;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgMine;

  @NonNull
  public final ImageView imgMyNear;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final ImageView ivMessageDot;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStepClose;

  /**
   * layoutStep1 and layoutStep2 share a name suffix with ivStep1 and ivStep2. All four, plus
   * ivStepClose, are required, so the layout must always contain them even when they are hidden,
   * since findViewById still finds GONE views.
   */
  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final LinearLayout layoutStep2;

  @NonNull
  public final ConstraintLayout linAdd;

  @NonNull
  public final ConstraintLayout linNear;

  @NonNull
  public final ConstraintLayout linShop;

  /**
   * linTabMain and linTabMine sit with linAdd, linNear and linShop, and each shares a name suffix
   * with an img and a tv field. This class links none of them, so any pairing is left to callers.
   */
  @NonNull
  public final ConstraintLayout linTabMain;

  @NonNull
  public final ConstraintLayout linTabMine;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvNear;

  @NonNull
  public final TextView tvShop;

  /**
   * Takes all 26 references positionally. Many parameters share a type, so swapping two arguments
   * in the bind call would compile and mis-wire fields; the call's order must follow this
   * parameter list.
   */
  private ActMainBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardview,
      @NonNull ConstraintLayout clBg, @NonNull FrameLayout flContainer,
      @NonNull ImageView imageLeft1, @NonNull DraggableFrameLayout imageMessage,
      @NonNull ImageView imgAdd, @NonNull ImageView imgMain, @NonNull ImageView imgMine,
      @NonNull ImageView imgMyNear, @NonNull ImageView imgShop, @NonNull ImageView ivMessageDot,
      @NonNull ImageView ivStep1, @NonNull ImageView ivStep2, @NonNull ImageView ivStepClose,
      @NonNull LinearLayout layoutStep1, @NonNull LinearLayout layoutStep2,
      @NonNull ConstraintLayout linAdd, @NonNull ConstraintLayout linNear,
      @NonNull ConstraintLayout linShop, @NonNull ConstraintLayout linTabMain,
      @NonNull ConstraintLayout linTabMine, @NonNull TextView tvMain, @NonNull TextView tvMine,
      @NonNull TextView tvNear, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.clBg = clBg;
    this.flContainer = flContainer;
    this.imageLeft1 = imageLeft1;
    this.imageMessage = imageMessage;
    this.imgAdd = imgAdd;
    this.imgMain = imgMain;
    this.imgMine = imgMine;
    this.imgMyNear = imgMyNear;
    this.imgShop = imgShop;
    this.ivMessageDot = ivMessageDot;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStepClose = ivStepClose;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.linAdd = linAdd;
    this.linNear = linNear;
    this.linShop = linShop;
    this.linTabMain = linTabMain;
    this.linTabMine = linTabMine;
    this.tvMain = tvMain;
    this.tvMine = tvMine;
    this.tvNear = tvNear;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated standalone and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root. attachToParent true
    // then adds the root to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      // Each step assigns id before the lookup, so a break leaves id naming the view that failed.
      // For example, a layout that has cardview and cl_bg but lacks fl_container exits here with
      // id equal to R.id.fl_container.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.image_left1;
      ImageView imageLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft1 == null) {
        break missingId;
      }

      id = R.id.image_message;
      // findChildViewById is generic, so a view with id image_message that is not a
      // DraggableFrameLayout fails with ClassCastException on this assignment rather than reaching
      // the missing-view path.
      DraggableFrameLayout imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.img_mine;
      ImageView imgMine = ViewBindings.findChildViewById(rootView, id);
      if (imgMine == null) {
        break missingId;
      }

      id = R.id.img_my_near;
      ImageView imgMyNear = ViewBindings.findChildViewById(rootView, id);
      if (imgMyNear == null) {
        break missingId;
      }

      id = R.id.img_shop;
      ImageView imgShop = ViewBindings.findChildViewById(rootView, id);
      if (imgShop == null) {
        break missingId;
      }

      id = R.id.iv_message_dot;
      ImageView ivMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageDot == null) {
        break missingId;
      }

      id = R.id.iv_step1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step_close;
      ImageView ivStepClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStepClose == null) {
        break missingId;
      }

      id = R.id.layout_step1;
      LinearLayout layoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1 == null) {
        break missingId;
      }

      id = R.id.layout_step2;
      LinearLayout layoutStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2 == null) {
        break missingId;
      }

      id = R.id.lin_add;
      ConstraintLayout linAdd = ViewBindings.findChildViewById(rootView, id);
      if (linAdd == null) {
        break missingId;
      }

      id = R.id.lin_near;
      ConstraintLayout linNear = ViewBindings.findChildViewById(rootView, id);
      if (linNear == null) {
        break missingId;
      }

      id = R.id.lin_shop;
      ConstraintLayout linShop = ViewBindings.findChildViewById(rootView, id);
      if (linShop == null) {
        break missingId;
      }

      id = R.id.lin_tab_main;
      ConstraintLayout linTabMain = ViewBindings.findChildViewById(rootView, id);
      if (linTabMain == null) {
        break missingId;
      }

      id = R.id.lin_tab_mine;
      ConstraintLayout linTabMine = ViewBindings.findChildViewById(rootView, id);
      if (linTabMine == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_near;
      TextView tvNear = ViewBindings.findChildViewById(rootView, id);
      if (tvNear == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast throws
      // ClassCastException if bind receives anything other than a ConstraintLayout.
      return new ActMainBinding((ConstraintLayout) rootView, cardview, clBg, flContainer,
          imageLeft1, imageMessage, imgAdd, imgMain, imgMine, imgMyNear, imgShop, ivMessageDot,
          ivStep1, ivStep2, ivStepClose, layoutStep1, layoutStep2, linAdd, linNear, linShop,
          linTabMain, linTabMine, tvMain, tvMine, tvNear, tvShop);
    }
    // Reached only through a break, so id holds the first failing lookup among the 25.
    // getResourceName renders it in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
