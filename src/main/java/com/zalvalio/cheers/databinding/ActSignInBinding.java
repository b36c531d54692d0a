/*
 * Binds the act_sign_in layout of SignInAct: the header, the points detail button, the points and
 * rule texts, the year/month navigation with its date text, the CalendarView and the sign-in
 * button. bind resolves the ids in order and fails on the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.zalvalio.cheers.R;

public final class ActSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView imageMx;

  @NonNull
  public final LinearLayout layoutSignIn;

  @NonNull
  public final LinearLayout linLastMonth;

  @NonNull
  public final LinearLayout linLastYear;

  @NonNull
  public final LinearLayout linNextMonth;

  @NonNull
  public final LinearLayout linNextYear;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvIntegral;

  private ActSignInBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView,
      @NonNull ImageView imageMx, @NonNull LinearLayout layoutSignIn,
      @NonNull LinearLayout linLastMonth, @NonNull LinearLayout linLastYear,
      @NonNull LinearLayout linNextMonth, @NonNull LinearLayout linNextYear,
      @NonNull IncludeTop1Binding top, @NonNull TextView tvDate, @NonNull TextView tvGz,
      @NonNull TextView tvIntegral) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.imageMx = imageMx;
    this.layoutSignIn = layoutSignIn;
    this.linLastMonth = linLastMonth;
    this.linLastYear = linLastYear;
    this.linNextMonth = linNextMonth;
    this.linNextYear = linNextYear;
    this.top = top;
    this.tvDate = tvDate;
    this.tvGz = tvGz;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.image_mx;
      ImageView imageMx = ViewBindings.findChildViewById(rootView, id);
      if (imageMx == null) {
        break missingId;
      }

      id = R.id.layout_sign_in;
      LinearLayout layoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignIn == null) {
        break missingId;
      }

      id = R.id.lin_last_month;
      LinearLayout linLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (linLastMonth == null) {
        break missingId;
      }

      id = R.id.lin_last_year;
      LinearLayout linLastYear = ViewBindings.findChildViewById(rootView, id);
      if (linLastYear == null) {
        break missingId;
      }

      id = R.id.lin_next_month;
      LinearLayout linNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (linNextMonth == null) {
        break missingId;
      }

      id = R.id.lin_next_year;
      LinearLayout linNextYear = ViewBindings.findChildViewById(rootView, id);
      if (linNextYear == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      return new ActSignInBinding((LinearLayout) rootView, calendarView, imageMx, layoutSignIn,
          linLastMonth, linLastYear, linNextMonth, linNextYear, binding_top, tvDate, tvGz,
          tvIntegral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
