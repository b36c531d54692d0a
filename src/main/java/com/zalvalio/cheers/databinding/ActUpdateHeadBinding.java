/*
 * Binds the act_update_head layout, a LinearLayout root holding the image_sure ImageView, the img
 * RoundImageView, the lin_head container and the shared top section, to typed fields. Both inflate
 * overloads create the tree and pass it to bind. Bind looks up each id in a fixed order, stops at
 * the first miss and reports it by resource name. Only after all four are found does the private
 * constructor run, so every field of a returned binding is non-null.
 */
package com.zalvalio.cheers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class ActUpdateHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSure;

  @NonNull
  public final RoundImageView img;

  @NonNull
  public final LinearLayout linHead;

  /**
   * Nested binding for the included top section, so its children are reached as top's fields
   * rather than through this class.
   */
  @NonNull
  public final IncludeTop1Binding top;

  /**
   * Private, so bind is the only way in and every argument has already passed its null check.
   */
  private ActUpdateHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSure,
      @NonNull RoundImageView img, @NonNull LinearLayout linHead, @NonNull IncludeTop1Binding top) {
    this.rootView = rootView;
    this.imageSure = imageSure;
    this.img = img;
    this.linHead = linHead;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdateHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent's layout params; attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.act_update_head, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdateHeadBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order. If both image_sure and img are absent, the message names
      // image_sure, because the first break ends the search.
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.img;
      // The generic lookup takes its type from this variable, so a view with this id that is not a
      // RoundImageView fails with ClassCastException instead of a null.
      RoundImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lin_head;
      LinearLayout linHead = ViewBindings.findChildViewById(rootView, id);
      if (linHead == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested binding is built before the constructor call; a failure inside it surfaces here
      // before this object exists.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      return new ActUpdateHeadBinding((LinearLayout) rootView, imageSure, img, linHead,
          binding_top);
    }
    // getResourceName turns the int id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
