/*
 * Gives typed references to the views of the fragment_mine layout, so callers need neither
 * findViewById nor casts. Either inflate method builds the tree from R.layout.fragment_mine and
 * passes its root to bind. bind looks up every required child by id, wraps the view under id top
 * in an IncludeTop3Binding, and hands them all to the private constructor. If a required view is
 * absent, bind stops at the first one in its lookup order and throws with that view's resource
 * name. A binding that is returned therefore holds a non-null view in every field, and callers
 * reach the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

/**
 * Every field is final and set once, and the constructor is private, so bind is the only way to
 * get an instance.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot; bind casts the view
     * it receives to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flSex;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView imageEdit;

    @NonNull
    public final ImageView imageHome;

    @NonNull
    public final ImageView imageVip;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final ImageView imgSex;

    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final ImageView ivSex1;

    @NonNull
    public final ConstraintLayout layoutLabel;

    @NonNull
    public final LinearLayout linFollow;

    @NonNull
    public final LinearLayout linMyJf;

    @NonNull
    public final LinearLayout linMyMoney;

    @NonNull
    public final LinearLayout linOrder1;

    @NonNull
    public final LinearLayout linOrder2;

    @NonNull
    public final LinearLayout linOrder3;

    @NonNull
    public final LinearLayout linOrder4;

    @NonNull
    public final LinearLayout linOrder5;

    @NonNull
    public final LinearLayout linPrice;

    @NonNull
    public final LinearLayout linSc;

    @NonNull
    public final LinearLayout linSc1;

    @NonNull
    public final LinearLayout linUserInfo;

    @NonNull
    public final LinearLayout linUserIntegral;

    @NonNull
    public final LinearLayout linVip;

    /**
     * Only the RecyclerView itself is held; nothing here sets an adapter or layout manager on it,
     * so the caller must attach them before it can show items.
     */
    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Holds the nested binding built from the view under id top rather than the raw view, so that
     * layout's children are reached through this object's own fields.
     */
    @NonNull
    public final IncludeTop3Binding top;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvDjd;

    @NonNull
    public final TextView tvExit;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvMemberInfo;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOpenVip;

    @NonNull
    public final TextView tvT1;

    @NonNull
    public final TextView tvT2;

    @NonNull
    public final TextView tvUserBalance;

    @NonNull
    public final TextView tvUserIntegral;

    @NonNull
    public final TextView tvUserTypeStr;

    /**
     * Held as a plain View, so any view class under v_dot_pay satisfies bind, and callers need a
     * cast to use subclass methods.
     */
    @NonNull
    public final View vDotPay;

    /**
     * Only bind calls this, and it just stores each argument without null checks of its own, so
     * the non-null guarantee rests on bind's lookups; the argument order must match the call in
     * bind whenever views are added or removed.
     */
    private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSex,
            @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView imageEdit,
            @NonNull ImageView imageHome, @NonNull ImageView imageVip, @NonNull ImageView imgHead,
            @NonNull ImageView imgSex, @NonNull ImageView ivLabel, @NonNull ImageView ivSex1,
            @NonNull ConstraintLayout layoutLabel, @NonNull LinearLayout linFollow,
            @NonNull LinearLayout linMyJf, @NonNull LinearLayout linMyMoney,
            @NonNull LinearLayout linOrder1, @NonNull LinearLayout linOrder2,
            @NonNull LinearLayout linOrder3, @NonNull LinearLayout linOrder4,
            @NonNull LinearLayout linOrder5, @NonNull LinearLayout linPrice,
            @NonNull LinearLayout linSc, @NonNull LinearLayout linSc1,
            @NonNull LinearLayout linUserInfo, @NonNull LinearLayout linUserIntegral,
            @NonNull LinearLayout linVip, @NonNull RecyclerView recyclerview,
            @NonNull IncludeTop3Binding top, @NonNull TextView tvAge, @NonNull TextView tvAll,
            @NonNull TextView tvDjd, @NonNull TextView tvExit, @NonNull TextView tvLogin,
            @NonNull TextView tvMemberInfo, @NonNull TextView tvName, @NonNull TextView tvOpenVip,
            @NonNull TextView tvT1, @NonNull TextView tvT2, @NonNull TextView tvUserBalance,
            @NonNull TextView tvUserIntegral, @NonNull TextView tvUserTypeStr,
            @NonNull View vDotPay) {
        this.rootView = rootView;
        this.flSex = flSex;
        this.image1 = image1;
        this.image2 = image2;
        this.imageEdit = imageEdit;
        this.imageHome = imageHome;
        this.imageVip = imageVip;
        this.imgHead = imgHead;
        this.imgSex = imgSex;
        this.ivLabel = ivLabel;
        this.ivSex1 = ivSex1;
        this.layoutLabel = layoutLabel;
        this.linFollow = linFollow;
        this.linMyJf = linMyJf;
        this.linMyMoney = linMyMoney;
        this.linOrder1 = linOrder1;
        this.linOrder2 = linOrder2;
        this.linOrder3 = linOrder3;
        this.linOrder4 = linOrder4;
        this.linOrder5 = linOrder5;
        this.linPrice = linPrice;
        this.linSc = linSc;
        this.linSc1 = linSc1;
        this.linUserInfo = linUserInfo;
        this.linUserIntegral = linUserIntegral;
        this.linVip = linVip;
        this.recyclerview = recyclerview;
        this.top = top;
        this.tvAge = tvAge;
        this.tvAll = tvAll;
        this.tvDjd = tvDjd;
        this.tvExit = tvExit;
        this.tvLogin = tvLogin;
        this.tvMemberInfo = tvMemberInfo;
        this.tvName = tvName;
        this.tvOpenVip = tvOpenVip;
        this.tvT1 = tvT1;
        this.tvT2 = tvT2;
        this.tvUserBalance = tvUserBalance;
        this.tvUserIntegral = tvUserIntegral;
        this.tvUserTypeStr = tvUserTypeStr;
        this.vDotPay = vDotPay;
    }

    /**
     * Returns the same root view on every call, typed as LinearLayout rather than View through a
     * covariant override of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout attributes have no parent to build
     * LayoutParams from, and the caller must add the root to a container itself.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params for the root from it, while attaching
     * is done separately below; attachToParent may be true only with a non-null parent, because
     * parent.addView is called on it directly.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here so that inflate returns the layout's own root rather than
        // parent; bind needs that root to cast and search.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // addView appends the root as the last child of parent before any of its children have
            // been looked up.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds every id listed below, whether it came from inflate or
     * from a layout inflated elsewhere. The returned object refers to the views found under
     * rootView and does not copy them.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets each failed lookup jump with break to the single error path
        // after it. id is written before each lookup, so at that point it names the view that was
        // not found.
        missingId: {
            id = R.id.fl_sex;
            // findChildViewById returns null when no view under rootView has the id, which is what
            // each check below tests; its generic result is cast on assignment, so a view of the
            // wrong class throws ClassCastException instead.
            FrameLayout flSex = ViewBindings.findChildViewById(rootView, id);
            if (flSex == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image_edit;
            ImageView imageEdit = ViewBindings.findChildViewById(rootView, id);
            if (imageEdit == null) {
                break missingId;
            }

            id = R.id.image_home;
            ImageView imageHome = ViewBindings.findChildViewById(rootView, id);
            if (imageHome == null) {
                break missingId;
            }

            id = R.id.image_vip;
            ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
            if (imageVip == null) {
                break missingId;
            }

            id = R.id.img_head;
            ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.img_sex;
            ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
            if (imgSex == null) {
                break missingId;
            }

            id = R.id.iv_label;
            ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.iv_sex1;
            ImageView ivSex1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSex1 == null) {
                break missingId;
            }

            id = R.id.layout_label;
            ConstraintLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
            if (layoutLabel == null) {
                break missingId;
            }

            id = R.id.lin_follow;
            LinearLayout linFollow = ViewBindings.findChildViewById(rootView, id);
            if (linFollow == null) {
                break missingId;
            }

            id = R.id.lin_my_jf;
            LinearLayout linMyJf = ViewBindings.findChildViewById(rootView, id);
            if (linMyJf == null) {
                break missingId;
            }

            id = R.id.lin_my_money;
            LinearLayout linMyMoney = ViewBindings.findChildViewById(rootView, id);
            if (linMyMoney == null) {
                break missingId;
            }

            // linOrder1 to linOrder5 are checked in ascending order, so when several are missing
            // the error names the lowest-numbered one.
            id = R.id.lin_order_1;
            LinearLayout linOrder1 = ViewBindings.findChildViewById(rootView, id);
            if (linOrder1 == null) {
                break missingId;
            }

            id = R.id.lin_order_2;
            LinearLayout linOrder2 = ViewBindings.findChildViewById(rootView, id);
            if (linOrder2 == null) {
                break missingId;
            }

            id = R.id.lin_order_3;
            LinearLayout linOrder3 = ViewBindings.findChildViewById(rootView, id);
            if (linOrder3 == null) {
                break missingId;
            }

            id = R.id.lin_order_4;
            LinearLayout linOrder4 = ViewBindings.findChildViewById(rootView, id);
            if (linOrder4 == null) {
                break missingId;
            }

            id = R.id.lin_order_5;
            LinearLayout linOrder5 = ViewBindings.findChildViewById(rootView, id);
            if (linOrder5 == null) {
                break missingId;
            }

            id = R.id.lin_price;
            LinearLayout linPrice = ViewBindings.findChildViewById(rootView, id);
            if (linPrice == null) {
                break missingId;
            }

            id = R.id.lin_sc;
            LinearLayout linSc = ViewBindings.findChildViewById(rootView, id);
            if (linSc == null) {
                break missingId;
            }

            id = R.id.lin_sc1;
            LinearLayout linSc1 = ViewBindings.findChildViewById(rootView, id);
            if (linSc1 == null) {
                break missingId;
            }

            id = R.id.lin_user_info;
            LinearLayout linUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (linUserInfo == null) {
                break missingId;
            }

            // The id keeps its mixed spelling lin_userIntegral, and the lookup must match the
            // layout exactly or bind fails here.
            id = R.id.lin_userIntegral;
            LinearLayout linUserIntegral = ViewBindings.findChildViewById(rootView, id);
            if (linUserIntegral == null) {
                break missingId;
            }

            id = R.id.lin_vip;
            LinearLayout linVip = ViewBindings.findChildViewById(rootView, id);
            if (linVip == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // Looked up as a plain View because the field stores the binding built from it, not
            // the view itself.
            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // Runs only after the null check above, so IncludeTop3Binding.bind never receives null
            // from here.
            IncludeTop3Binding binding_top = IncludeTop3Binding.bind(top);

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_djd;
            TextView tvDjd = ViewBindings.findChildViewById(rootView, id);
            if (tvDjd == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_member_info;
            TextView tvMemberInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberInfo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_open_vip;
            TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVip == null) {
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

            id = R.id.tv_userBalance;
            TextView tvUserBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvUserBalance == null) {
                break missingId;
            }

            id = R.id.tv_userIntegral;
            TextView tvUserIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvUserIntegral == null) {
                break missingId;
            }

            id = R.id.tv_userTypeStr;
            TextView tvUserTypeStr = ViewBindings.findChildViewById(rootView, id);
            if (tvUserTypeStr == null) {
                break missingId;
            }

            id = R.id.v_dot_pay;
            View vDotPay = ViewBindings.findChildViewById(rootView, id);
            if (vDotPay == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new FragmentMineBinding((LinearLayout) rootView, flSex, image1, image2, imageEdit,
                    imageHome, imageVip, imgHead, imgSex, ivLabel, ivSex1, layoutLabel, linFollow,
                    linMyJf, linMyMoney, linOrder1, linOrder2, linOrder3, linOrder4, linOrder5,
                    linPrice, linSc, linSc1, linUserInfo, linUserIntegral, linVip, recyclerview,
                    binding_top, tvAge, tvAll, tvDjd, tvExit, tvLogin, tvMemberInfo, tvName,
                    tvOpenVip, tvT1, tvT2, tvUserBalance, tvUserIntegral, tvUserTypeStr, vDotPay);
        }
        // Turns the numeric id of the failed lookup into its full resource name, in the form
        // package:id/entry. For example, if every earlier lookup succeeds but tv_exit is missing,
        // id still holds R.id.tv_exit, and the message ends in :id/tv_exit.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of inflate and bind never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
