/*
 * Binds the act_setting layout of SettingAct: the IncludeTop1Binding header, the rows that open the
 * phone, password, mode, cache, agreement, privacy, cooperation, teen-mode, version and exit
 * actions, their value texts and the teen-mode SwitchButton. bind finds each id in order and
 * returns an instance only when all exist.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.SwitchButton;

import com.zalvalio.cheers.R;

public final class ActSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAbout;

  @NonNull
  public final LinearLayout linClear;

  @NonNull
  public final LinearLayout linExit;

  @NonNull
  public final LinearLayout linHz;

  @NonNull
  public final LinearLayout linMode;

  @NonNull
  public final LinearLayout linQsn;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final LinearLayout linUpdatePassword;

  @NonNull
  public final LinearLayout linUpdatePhone;

  @NonNull
  public final LinearLayout linVersion;

  @NonNull
  public final LinearLayout linYh;

  @NonNull
  public final LinearLayout linYs;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPhoneDes;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVerison;

  private ActSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linAbout,
      @NonNull LinearLayout linClear, @NonNull LinearLayout linExit, @NonNull LinearLayout linHz,
      @NonNull LinearLayout linMode, @NonNull LinearLayout linQsn, @NonNull LinearLayout linTop,
      @NonNull LinearLayout linUpdatePassword, @NonNull LinearLayout linUpdatePhone,
      @NonNull LinearLayout linVersion, @NonNull LinearLayout linYh, @NonNull LinearLayout linYs,
      @NonNull SwitchButton switchButton, @NonNull IncludeTop1Binding top, @NonNull TextView tvMode,
      @NonNull TextView tvPhoneDes, @NonNull TextView tvTotal, @NonNull TextView tvVerison) {
    this.rootView = rootView;
    this.linAbout = linAbout;
    this.linClear = linClear;
    this.linExit = linExit;
    this.linHz = linHz;
    this.linMode = linMode;
    this.linQsn = linQsn;
    this.linTop = linTop;
    this.linUpdatePassword = linUpdatePassword;
    this.linUpdatePhone = linUpdatePhone;
    this.linVersion = linVersion;
    this.linYh = linYh;
    this.linYs = linYs;
    this.switchButton = switchButton;
    this.top = top;
    this.tvMode = tvMode;
    this.tvPhoneDes = tvPhoneDes;
    this.tvTotal = tvTotal;
    this.tvVerison = tvVerison;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lin_about;
      LinearLayout linAbout = ViewBindings.findChildViewById(rootView, id);
      if (linAbout == null) {
        break missingId;
      }

      id = R.id.lin_clear;
      LinearLayout linClear = ViewBindings.findChildViewById(rootView, id);
      if (linClear == null) {
        break missingId;
      }

      id = R.id.lin_exit;
      LinearLayout linExit = ViewBindings.findChildViewById(rootView, id);
      if (linExit == null) {
        break missingId;
      }

      id = R.id.lin_hz;
      LinearLayout linHz = ViewBindings.findChildViewById(rootView, id);
      if (linHz == null) {
        break missingId;
      }

      id = R.id.lin_mode;
      LinearLayout linMode = ViewBindings.findChildViewById(rootView, id);
      if (linMode == null) {
        break missingId;
      }

      id = R.id.lin_qsn;
      LinearLayout linQsn = ViewBindings.findChildViewById(rootView, id);
      if (linQsn == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.lin_update_password;
      LinearLayout linUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (linUpdatePassword == null) {
        break missingId;
      }

      id = R.id.lin_update_phone;
      LinearLayout linUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (linUpdatePhone == null) {
        break missingId;
      }

      id = R.id.lin_version;
      LinearLayout linVersion = ViewBindings.findChildViewById(rootView, id);
      if (linVersion == null) {
        break missingId;
      }

      id = R.id.lin_yh;
      LinearLayout linYh = ViewBindings.findChildViewById(rootView, id);
      if (linYh == null) {
        break missingId;
      }

      id = R.id.lin_ys;
      LinearLayout linYs = ViewBindings.findChildViewById(rootView, id);
      if (linYs == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_phone_des;
      TextView tvPhoneDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDes == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_verison;
      TextView tvVerison = ViewBindings.findChildViewById(rootView, id);
      if (tvVerison == null) {
        break missingId;
      }

      return new ActSettingBinding((LinearLayout) rootView, linAbout, linClear, linExit, linHz,
          linMode, linQsn, linTop, linUpdatePassword, linUpdatePhone, linVersion, linYh, linYs,
          switchButton, binding_top, tvMode, tvPhoneDes, tvTotal, tvVerison);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
