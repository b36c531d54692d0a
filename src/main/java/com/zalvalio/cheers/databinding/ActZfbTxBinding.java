/*
 * Binds the act_zfb_tx layout: a LinearLayout root holding two EditText inputs, a header bound
 * through IncludeTop1Binding, and one text view. Both inflate overloads end in bind, which builds
 * the binding only when all four children are found.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ActZfbTxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edUserMobile;

  @NonNull
  public final EditText edUserName;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvSubmit;

  private ActZfbTxBinding(@NonNull LinearLayout rootView, @NonNull EditText edUserMobile,
      @NonNull EditText edUserName, @NonNull IncludeTop1Binding top, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edUserMobile = edUserMobile;
    this.edUserName = edUserName;
    this.top = top;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActZfbTxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActZfbTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below. A null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.act_zfb_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActZfbTxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The two inputs are checked before the header. If ed_userMobile is missing, nothing after
      // it is looked up.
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

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The header is bound here, ahead of tv_submit, so its own failures surface first.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root is another type, even when
      // all four ids are present.
      return new ActZfbTxBinding((LinearLayout) rootView, edUserMobile, edUserName, binding_top,
          tvSubmit);
    }
    // The message reports the full resource name of the id that failed, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
