/*
 * Maps the act_select_red_packet_image layout onto fields: an ImageView, left and right
 * LinearLayouts, three text views and the included top bar, all under a LinearLayout root. inflate
 * creates the view tree and passes it to bind. bind checks the ids in a fixed order and either
 * returns a full binding or throws an exception naming the missing id. getRoot then gives the root
 * to the screen that shows it.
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

import com.zalvalio.cheers.R;

public final class ActSelectRedPacketImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvImgName;

  @NonNull
  public final TextView tvSure;

  private ActSelectRedPacketImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layoutLeft, @NonNull LinearLayout layoutRight,
      @NonNull TextView textView2, @NonNull IncludeTop1Binding top, @NonNull TextView tvImgName,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.image = image;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.textView2 = textView2;
    this.top = top;
    this.tvImgName = tvImgName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectRedPacketImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place getRoot() into a container or set
    // it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectRedPacketImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent,
    // and the add below happens only on request.
    View root = inflater.inflate(R.layout.act_select_red_packet_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectRedPacketImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out to the shared error path after this block instead of throwing at
    // each site. Reaching the return means every view exists.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The top binding is built before tv_imgName and tv_sure are checked, so it is resolved even
      // when a later lookup ends in the exception.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_imgName;
      TextView tvImgName = ViewBindings.findChildViewById(rootView, id);
      if (tvImgName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActSelectRedPacketImageBinding((LinearLayout) rootView, image, layoutLeft,
          layoutRight, textView2, binding_top, tvImgName, tvSure);
    }
    // id still holds the value set just before the break. If only tv_sure is absent, it is
    // R.id.tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
