/*
 * Wraps the view tree of the act_feast_info layout and keeps a typed, non-null reference to each
 * identified descendant, including one nested binding for an included header. Callers get an
 * instance from inflate, which builds the tree and then hands it to bind, or from bind directly
 * when a tree already exists. bind resolves every ID in a fixed order and constructs the object
 * only after all lookups succeed, so a finished binding never holds a null field. The object keeps
 * no mutable state: every field is final and set once by the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvalio.cheers.R;

/**
 * A view binding class for the layout {@code act_feast_info.xml}.
 */
public final class ActFeastInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts the passed
   * root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned exactly once from a successful lookup in bind, which is
   * why all are marked NonNull; a view of a different class at this ID fails with a
   * ClassCastException when bind assigns it to the RoundImageView variable.
   */
  @NonNull
  public final RoundImageView imageUserHeader;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ConstraintLayout layoutLabel;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linClose;

  @NonNull
  public final LinearLayout linCopy;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final LinearLayout linWg;

  @NonNull
  public final LinearLayout linWgInfo;

  @NonNull
  public final RecyclerView recyclerviewWg;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Holds a binding object rather than a View: the view found under R.id.top is handed to
   * IncludeTop1Binding.bind, so the included header's own children are reached through this
   * field's members.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvAreaNames;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvHomepage;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOrderBeginTime;

  @NonNull
  public final TextView tvOrderDes;

  @NonNull
  public final TextView tvOrderIsCheck;

  @NonNull
  public final TextView tvOrderIsLook;

  @NonNull
  public final TextView tvOrderIsLookMsg;

  @NonNull
  public final TextView tvOrderPlayerNum;

  @NonNull
  public final TextView tvOrderScene;

  @NonNull
  public final TextView tvOrderTimeLength;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTypeStr;

  @NonNull
  public final TextView tvWg;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * arguments map one-to-one onto the fields in declaration order.
   */
  private ActFeastInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imageUserHeader, @NonNull ImageView ivFinish,
      @NonNull ImageView ivLabel, @NonNull ConstraintLayout layoutLabel,
      @NonNull LinearLayout linBottom, @NonNull LinearLayout linClose,
      @NonNull LinearLayout linCopy, @NonNull LinearLayout linInfo, @NonNull LinearLayout linWg,
      @NonNull LinearLayout linWgInfo, @NonNull RecyclerView recyclerviewWg,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvAreaNames, @NonNull TextView tvClose, @NonNull TextView tvHomepage,
      @NonNull TextView tvInfo, @NonNull TextView tvOrderBeginTime, @NonNull TextView tvOrderDes,
      @NonNull TextView tvOrderIsCheck, @NonNull TextView tvOrderIsLook,
      @NonNull TextView tvOrderIsLookMsg, @NonNull TextView tvOrderPlayerNum,
      @NonNull TextView tvOrderScene, @NonNull TextView tvOrderTimeLength,
      @NonNull TextView tvOrderno, @NonNull TextView tvPrice, @NonNull TextView tvShare,
      @NonNull TextView tvT1, @NonNull TextView tvType, @NonNull TextView tvUserName,
      @NonNull TextView tvUserTypeStr, @NonNull TextView tvWg) {
    this.rootView = rootView;
    this.imageUserHeader = imageUserHeader;
    this.ivFinish = ivFinish;
    this.ivLabel = ivLabel;
    this.layoutLabel = layoutLabel;
    this.linBottom = linBottom;
    this.linClose = linClose;
    this.linCopy = linCopy;
    this.linInfo = linInfo;
    this.linWg = linWg;
    this.linWgInfo = linWgInfo;
    this.recyclerviewWg = recyclerviewWg;
    this.smartRefresh = smartRefresh;
    this.top = top;
    this.tvAreaNames = tvAreaNames;
    this.tvClose = tvClose;
    this.tvHomepage = tvHomepage;
    this.tvInfo = tvInfo;
    this.tvOrderBeginTime = tvOrderBeginTime;
    this.tvOrderDes = tvOrderDes;
    this.tvOrderIsCheck = tvOrderIsCheck;
    this.tvOrderIsLook = tvOrderIsLook;
    this.tvOrderIsLookMsg = tvOrderIsLookMsg;
    this.tvOrderPlayerNum = tvOrderPlayerNum;
    this.tvOrderScene = tvOrderScene;
    this.tvOrderTimeLength = tvOrderTimeLength;
    this.tvOrderno = tvOrderno;
    this.tvPrice = tvPrice;
    this.tvShare = tvShare;
    this.tvT1 = tvT1;
    this.tvType = tvType;
    this.tvUserName = tvUserName;
    this.tvUserTypeStr = tvUserTypeStr;
    this.tvWg = tvWg;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed narrowly so callers can use it
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and without attaching, so the new root gets no
   * layout params from a container.
   */
  @NonNull
  public static ActFeastInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeastInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's own root
    // rather than the parent; a parent, when given, still supplies layout params for the new root.
    View root = inflater.inflate(R.layout.act_feast_info, parent, false);
    // Attaching is done by hand afterwards, which keeps root pointing at the inflated view that
    // bind casts to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an ID is missing the exception comes after the view
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Resolves every required view by ID beneath rootView and builds the binding, or throws if any
   * one is absent; it inflates nothing, so it can wrap a tree created elsewhere.
   */
  @NonNull
  public static ActFeastInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: any failed lookup breaks out of it, skipping the
    // constructor and falling through to the exception below.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the ID that was not
      // found; the first missing ID in this order is the one reported.
      id = R.id.image_userHeader;
      RoundImageView imageUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHeader == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.layout_label;
      ConstraintLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.lin_close;
      LinearLayout linClose = ViewBindings.findChildViewById(rootView, id);
      if (linClose == null) {
        break missingId;
      }

      id = R.id.lin_copy;
      LinearLayout linCopy = ViewBindings.findChildViewById(rootView, id);
      if (linCopy == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.lin_wg;
      LinearLayout linWg = ViewBindings.findChildViewById(rootView, id);
      if (linWg == null) {
        break missingId;
      }

      id = R.id.lin_wg_info;
      LinearLayout linWgInfo = ViewBindings.findChildViewById(rootView, id);
      if (linWgInfo == null) {
        break missingId;
      }

      id = R.id.recyclerview_wg;
      RecyclerView recyclerviewWg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewWg == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // typed children are resolved by the nested bind call next.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_areaNames;
      TextView tvAreaNames = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaNames == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_homepage;
      TextView tvHomepage = ViewBindings.findChildViewById(rootView, id);
      if (tvHomepage == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_orderBeginTime;
      TextView tvOrderBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_orderDes;
      TextView tvOrderDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDes == null) {
        break missingId;
      }

      id = R.id.tv_orderIsCheck;
      TextView tvOrderIsCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIsCheck == null) {
        break missingId;
      }

      id = R.id.tv_orderIsLook;
      TextView tvOrderIsLook = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIsLook == null) {
        break missingId;
      }

      id = R.id.tv_orderIsLook_msg;
      TextView tvOrderIsLookMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIsLookMsg == null) {
        break missingId;
      }

      id = R.id.tv_orderPlayerNum;
      TextView tvOrderPlayerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlayerNum == null) {
        break missingId;
      }

      id = R.id.tv_orderScene;
      TextView tvOrderScene = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScene == null) {
        break missingId;
      }

      id = R.id.tv_orderTimeLength;
      TextView tvOrderTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeLength == null) {
        break missingId;
      }

      id = R.id.tv_orderno;
      TextView tvOrderno = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderno == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userTypeStr;
      TextView tvUserTypeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTypeStr == null) {
        break missingId;
      }

      id = R.id.tv_wg;
      TextView tvWg = ViewBindings.findChildViewById(rootView, id);
      if (tvWg == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast of rootView to
      // LinearLayout throws ClassCastException if the root is another view type.
      return new ActFeastInfoBinding((LinearLayout) rootView, imageUserHeader, ivFinish, ivLabel,
          layoutLabel, linBottom, linClose, linCopy, linInfo, linWg, linWgInfo, recyclerviewWg,
          smartRefresh, binding_top, tvAreaNames, tvClose, tvHomepage, tvInfo, tvOrderBeginTime,
          tvOrderDes, tvOrderIsCheck, tvOrderIsLook, tvOrderIsLookMsg, tvOrderPlayerNum,
          tvOrderScene, tvOrderTimeLength, tvOrderno, tvPrice, tvShare, tvT1, tvType, tvUserName,
          tvUserTypeStr, tvWg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, if only
    // tv_price is missing, id holds R.id.tv_price at the break and the message ends in
    // id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
