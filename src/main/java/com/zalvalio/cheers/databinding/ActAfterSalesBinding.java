/*
 * Resolves the seven required views of the act_after_sales layout once and keeps them in public
 * final fields, so callers never repeat findViewById. inflate turns the layout into a tree and
 * hands its root to bind. bind walks the ids from ed_des to tv_sel and stops at the first one it
 * cannot find. Otherwise it constructs the instance with the root cast to LinearLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

/**
 * ActAfterSalesBinding的视图
 *
 */
public final class ActAfterSalesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edDes;

    @NonNull
    public final ImageView imageSure;

    @NonNull
    public final LinearLayout linSel;

    @NonNull
    public final NestedScrollView nestedscrollview;

    @NonNull
    public final RecyclerView picRecyclerview;

    @NonNull
    public final IncludeTop1Binding top;

    @NonNull
    public final TextView tvSel;

    /**
     * Takes only views that bind has already checked, so every public field is non-null for the
     * whole life of the object.
     */
    private ActAfterSalesBinding(@NonNull LinearLayout rootView, @NonNull EditText edDes,
            @NonNull ImageView imageSure, @NonNull LinearLayout linSel,
            @NonNull NestedScrollView nestedscrollview, @NonNull RecyclerView picRecyclerview,
            @NonNull IncludeTop1Binding top, @NonNull TextView tvSel) {
        this.rootView = rootView;
        this.edDes = edDes;
        this.imageSure = imageSure;
        this.linSel = linSel;
        this.nestedscrollview = nestedscrollview;
        this.picRecyclerview = picRecyclerview;
        this.top = top;
        this.tvSel = tvSel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActAfterSalesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; placing getRoot() in a container is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActAfterSalesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding afterwards lets the parent shape the root's layout params
        // while attachment follows the flag below.
        View root = inflater.inflate(R.layout.act_after_sales, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActAfterSalesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ed_des;
            // The lookup order decides which id is reported when several are missing: with both
            // ed_des and tv_sel absent, only ed_des appears in the message.
            EditText edDes = ViewBindings.findChildViewById(rootView, id);
            if (edDes == null) {
                break missingId;
            }

            id = R.id.image_sure;
            ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
            if (imageSure == null) {
                break missingId;
            }

            id = R.id.lin_sel;
            LinearLayout linSel = ViewBindings.findChildViewById(rootView, id);
            if (linSel == null) {
                break missingId;
            }

            id = R.id.nestedscrollview;
            NestedScrollView nestedscrollview = ViewBindings.findChildViewById(rootView, id);
            if (nestedscrollview == null) {
                break missingId;
            }

            id = R.id.pic_recyclerview;
            RecyclerView picRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (picRecyclerview == null) {
                break missingId;
            }

            id = R.id.top;
            // The header is found as a plain View, and IncludeTop1Binding.bind is called only
            // after the null check, so it never receives null.
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

            id = R.id.tv_sel;
            TextView tvSel = ViewBindings.findChildViewById(rootView, id);
            if (tvSel == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; a root that is not a LinearLayout fails
            // the cast here with ClassCastException.
            return new ActAfterSalesBinding((LinearLayout) rootView, edDes, imageSure, linSel,
                    nestedscrollview, picRecyclerview, binding_top, tvSel);
        }
        // Turns the numeric id into its resource name so the message is readable. It then throws
        // NullPointerException rather than returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
