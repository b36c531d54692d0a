/*
 * Binds the act_order_info layout, the largest of these bindings, with thirty-four required child
 * views plus the root. inflate creates the view tree and passes it to bind. bind finds each id in
 * declaration order, wraps the R.id.top include in IncludeTop1Binding, and passes every result to
 * the private constructor in one long positional call. A missing id stops the process at once with
 * a NullPointerException naming that id. Callers thus either get a complete binding or none. The
 * fields are final and set once, so the object never needs to be refreshed after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ActOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dot1 through dot5 are typed as plain View, so any widget class can stand at those ids in the
   * layout without changing this code.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final View dot5;

  @NonNull
  public final ImageView ivKf;

  /**
   * Typed as FrameLayout, so the element with id layout_address in the layout must be a
   * FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutOrderInfo;

  @NonNull
  public final LinearLayout layoutRefundInfo;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout layoutTkInfo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvJifen;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMomey;

  @NonNull
  public final TextView tvMomeySf;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvPayDes;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStatus;

  /**
   * tvT1 through tvT5 map to R.id.tv_t1 through R.id.tv_t5 one to one, in the same numeric order.
   */
  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvT3;

  @NonNull
  public final TextView tvT4;

  @NonNull
  public final TextView tvT5;

  @NonNull
  public final TextView tvUserName2;

  @NonNull
  public final TextView tvYue;

  /**
   * view1 through view4, like the dot fields, are plain Views, so their element type in the layout
   * is not constrained.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, which guarantees that none of these arguments is
   * null. The parameter order here must match the argument order in bind exactly. Many parameters
   * share the types TextView or View, so a swap would still compile but would link the wrong
   * widgets.
   */
  private ActOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull View dot1,
      @NonNull View dot2, @NonNull View dot3, @NonNull View dot4, @NonNull View dot5,
      @NonNull ImageView ivKf, @NonNull FrameLayout layoutAddress,
      @NonNull LinearLayout layoutOrderInfo, @NonNull LinearLayout layoutRefundInfo,
      @NonNull LinearLayout layoutRight, @NonNull LinearLayout layoutTkInfo,
      @NonNull RecyclerView recyclerview, @NonNull IncludeTop1Binding top,
      @NonNull TextView tvAddress, @NonNull TextView tvCreateTime, @NonNull TextView tvJifen,
      @NonNull TextView tvLeft, @NonNull TextView tvMomey, @NonNull TextView tvMomeySf,
      @NonNull TextView tvOrderno, @NonNull TextView tvPayDes, @NonNull TextView tvRight,
      @NonNull TextView tvStatus, @NonNull TextView tvT1, @NonNull TextView tvT2,
      @NonNull TextView tvT3, @NonNull TextView tvT4, @NonNull TextView tvT5,
      @NonNull TextView tvUserName2, @NonNull TextView tvYue, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.ivKf = ivKf;
    this.layoutAddress = layoutAddress;
    this.layoutOrderInfo = layoutOrderInfo;
    this.layoutRefundInfo = layoutRefundInfo;
    this.layoutRight = layoutRight;
    this.layoutTkInfo = layoutTkInfo;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvCreateTime = tvCreateTime;
    this.tvJifen = tvJifen;
    this.tvLeft = tvLeft;
    this.tvMomey = tvMomey;
    this.tvMomeySf = tvMomeySf;
    this.tvOrderno = tvOrderno;
    this.tvPayDes = tvPayDes;
    this.tvRight = tvRight;
    this.tvStatus = tvStatus;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvT3 = tvT3;
    this.tvT4 = tvT4;
    this.tvT5 = tvT5;
    this.tvUserName2 = tvUserName2;
    this.tvYue = tvYue;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form equal to inflate(inflater, null, false): the tree is built without a parent
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. The attachToParent flag is acted on only by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the inflated root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code at its end, which avoids thirty-four separate throw statements.
    missingId: {
      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot5;
      View dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.iv_kf;
      // Like the other lookups, the declared type comes from the variable, so a view of another
      // class at R.id.iv_kf would cause a ClassCastException rather than a break.
      ImageView ivKf = ViewBindings.findChildViewById(rootView, id);
      if (ivKf == null) {
        break missingId;
      }

      id = R.id.layout_address;
      FrameLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_order_info;
      LinearLayout layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderInfo == null) {
        break missingId;
      }

      id = R.id.layout_refund_info;
      LinearLayout layoutRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundInfo == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_tk_info;
      LinearLayout layoutTkInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTkInfo == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Built only after R.id.top is confirmed non-null. The returned header binding, not the raw
      // view, is what the constructor receives.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The id name mixes underscores and camel case (tv_createTime). The field name tvCreateTime
      // drops the underscore, but the lookup must use the id exactly as spelled.
      id = R.id.tv_createTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      TextView tvJifen = ViewBindings.findChildViewById(rootView, id);
      if (tvJifen == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_momey;
      TextView tvMomey = ViewBindings.findChildViewById(rootView, id);
      if (tvMomey == null) {
        break missingId;
      }

      id = R.id.tv_momey_sf;
      TextView tvMomeySf = ViewBindings.findChildViewById(rootView, id);
      if (tvMomeySf == null) {
        break missingId;
      }

      id = R.id.tv_orderno;
      TextView tvOrderno = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderno == null) {
        break missingId;
      }

      id = R.id.tv_pay_des;
      TextView tvPayDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDes == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tv_t3;
      TextView tvT3 = ViewBindings.findChildViewById(rootView, id);
      if (tvT3 == null) {
        break missingId;
      }

      id = R.id.tv_t4;
      TextView tvT4 = ViewBindings.findChildViewById(rootView, id);
      if (tvT4 == null) {
        break missingId;
      }

      id = R.id.tv_t5;
      TextView tvT5 = ViewBindings.findChildViewById(rootView, id);
      if (tvT5 == null) {
        break missingId;
      }

      // Same mixed spelling as tv_createTime: the id is tv_userName2 and the field is tvUserName2.
      id = R.id.tv_userName2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      TextView tvYue = ViewBindings.findChildViewById(rootView, id);
      if (tvYue == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // This is the last lookup. If only view4 is missing, all thirty-three earlier views are
      // found before the break, and id holds R.id.view4.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Arguments are positional and mirror the constructor's parameter list. Adding a view to the
      // layout means adding a field, a constructor parameter, a lookup step and an argument here,
      // all in matching order.
      return new ActOrderInfoBinding((LinearLayout) rootView, dot1, dot2, dot3, dot4, dot5, ivKf,
          layoutAddress, layoutOrderInfo, layoutRefundInfo, layoutRight, layoutTkInfo, recyclerview,
          binding_top, tvAddress, tvCreateTime, tvJifen, tvLeft, tvMomey, tvMomeySf, tvOrderno,
          tvPayDes, tvRight, tvStatus, tvT1, tvT2, tvT3, tvT4, tvT5, tvUserName2, tvYue, view1,
          view2, view3, view4);
    }
    // Reached only through a break. Example: with tv_status absent, id equals R.id.tv_status, and
    // getResourceName turns it into its package:type/entry name for the message. An id that no
    // resource matches would make getResourceName itself throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
