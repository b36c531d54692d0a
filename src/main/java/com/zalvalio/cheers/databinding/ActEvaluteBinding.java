/*
 * Binds the act_evalute layout: an ed_content EditText, a RoundImageView, an image_sure ImageView,
 * five star ImageViews, a pic RecyclerView, the top include and three TextViews. inflate creates
 * the tree from the layout and passes the root to bind, the only path to an instance, since the
 * constructor is private. bind resolves the thirteen ids in field order, wraps top as
 * IncludeTop1Binding and throws at the first missing id. The stars are separate fields, not a
 * collection, so code that treats them as a rating row must gather imgStar1 to imgStar5 itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.zalvalio.cheers.R;

public final class ActEvaluteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  /**
   * The view under image must really be a RoundImageView. findChildViewById casts to the declared
   * type, so a plain ImageView there fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView imageSure;

  /**
   * imgStar1 to imgStar5 map one to one onto img_star1 to img_star5, and the number in the name is
   * the only ordering this class gives them.
   */
  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStar2;

  @NonNull
  public final ImageView imgStar3;

  @NonNull
  public final ImageView imgStar4;

  @NonNull
  public final ImageView imgStar5;

  @NonNull
  public final RecyclerView picRecyclerview;

  /**
   * This nested binding is built from the view found under top.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvGname;

  /**
   * It is bound through R.id.tv_prcie. Renaming that id in the layout makes bind fail to compile
   * until this lookup is changed to match.
   */
  @NonNull
  public final TextView tvPrcie;

  @NonNull
  public final TextView tvStatus;

  private ActEvaluteBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull RoundImageView image, @NonNull ImageView imageSure, @NonNull ImageView imgStar1,
      @NonNull ImageView imgStar2, @NonNull ImageView imgStar3, @NonNull ImageView imgStar4,
      @NonNull ImageView imgStar5, @NonNull RecyclerView picRecyclerview,
      @NonNull IncludeTop1Binding top, @NonNull TextView tvGname, @NonNull TextView tvPrcie,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.image = image;
    this.imageSure = imageSure;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgStar4 = imgStar4;
    this.imgStar5 = imgStar5;
    this.picRecyclerview = picRecyclerview;
    this.top = top;
    this.tvGname = tvGname;
    this.tvPrcie = tvPrcie;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEvaluteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEvaluteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view. A non-null parent still provides
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.act_evalute, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEvaluteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_sure;
      ImageView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      // The star lookups run one after another. For example, if only img_star4 is absent, stars 1
      // to 3 are found and then dropped, and the exception names img_star4.
      id = R.id.img_star1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.img_star2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_star3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.img_star4;
      ImageView imgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar4 == null) {
        break missingId;
      }

      id = R.id.img_star5;
      ImageView imgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar5 == null) {
        break missingId;
      }

      id = R.id.pic_recyclerview;
      RecyclerView picRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (picRecyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // top is wrapped before the three TextViews are checked, so the nested binding is built even
      // if a later id turns out to be missing.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_gname;
      TextView tvGname = ViewBindings.findChildViewById(rootView, id);
      if (tvGname == null) {
        break missingId;
      }

      id = R.id.tv_prcie;
      TextView tvPrcie = ViewBindings.findChildViewById(rootView, id);
      if (tvPrcie == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all thirteen lookups passed. A root of
      // another type throws ClassCastException, not the missing-id exception.
      return new ActEvaluteBinding((LinearLayout) rootView, edContent, image, imageSure, imgStar1,
          imgStar2, imgStar3, imgStar4, imgStar5, picRecyclerview, binding_top, tvGname, tvPrcie,
          tvStatus);
    }
    // This is reached only through a break, so id holds the failed lookup's value, and
    // getResourceName turns it into a package:id/name string such as one ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
