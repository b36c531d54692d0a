/*
 * Holds the act_customer_service layout's lin1 and lin_tel containers, plus the top include
 * wrapped as IncludeTop1Binding. inflate builds the tree and passes the root to bind. bind looks
 * up the three ids in order and returns a binding only when all exist; otherwise it throws with
 * the missing id's resource name.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvalio.cheers.R;

public final class ActCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout linTel;

  @NonNull
  public final IncludeTop1Binding top;

  private ActCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin1,
      @NonNull LinearLayout linTel, @NonNull IncludeTop1Binding top) {
    this.rootView = rootView;
    this.lin1 = lin1;
    this.linTel = linTel;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_customer_service, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCustomerServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin_tel;
      LinearLayout linTel = ViewBindings.findChildViewById(rootView, id);
      if (linTel == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The view found under top is handed to IncludeTop1Binding. Any exception it raises
      // propagates as is.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      // The root is cast to LinearLayout only here, after every lookup succeeded.
      return new ActCustomerServiceBinding((LinearLayout) rootView, lin1, linTel, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if lin1 is found but lin_tel is not, id still holds R.id.lin_tel and the
    // message ends in id/lin_tel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
