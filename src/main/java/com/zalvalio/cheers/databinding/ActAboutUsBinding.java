/*
 * Gives typed access to the act_about_us layout, whose LinearLayout root holds the included
 * header, the tvCode text view and a WebView. inflate builds the tree, and bind resolves the three
 * ids in order, returning an instance only when all of them exist.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

/**
 * ActAboutUsBinding的视图
 *
 */
public final class ActAboutUsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; the cast in bind requires the layout's root element to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeTop1Binding top;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final WebView webview;

    private ActAboutUsBinding(@NonNull LinearLayout rootView, @NonNull IncludeTop1Binding top,
            @NonNull TextView tvCode, @NonNull WebView webview) {
        this.rootView = rootView;
        this.top = top;
        this.tvCode = tvCode;
        this.webview = webview;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root receives no layout params from its XML attributes until
        // some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActAboutUsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.top;
            // ViewBindings.findChildViewById searches only below rootView, never rootView itself,
            // and yields null if rootView is not a ViewGroup.
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            return new ActAboutUsBinding((LinearLayout) rootView, binding_top, tvCode, webview);
        }
        // If tv_code were absent, id would still hold R.id.tv_code here, so the exception names
        // tv_code and never the later webview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
