/*
 * Loads images into ImageViews through Glide, mostly from string paths that are either full URLs
 * starting with "http" or relative paths that get the fixed web base URL prepended. Most methods
 * first cast the Context to an Activity and skip the request entirely when Utils.isDestroy reports
 * true, while load(String), loadGif, loadlocal and loadBg call Glide directly with any Context.
 * Each method builds one independent Glide request with its own placeholder or error drawable and,
 * for the circle and rounded variants, a bitmap transformation. No state is shared between calls.
 */
package cn.pk.mylibrary.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.pk.mylibrary.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * 加载视频 url：本地和网络视频
     *
     * @param clear_url 网络视频
     */
    public static void loadVideo(Context mContext, String clear_url, ImageView imageView) {
        // mContext must be an Activity, because the cast runs before the destroy check and any
        // other Context throws ClassCastException; when Utils.isDestroy is true the view is left
        // untouched.
        if (!Utils.isDestroy((Activity) mContext)) {
            if (TextUtils.isEmpty(clear_url)) {
                // An empty or null path is still handed to Glide instead of returning early, so
                // the request fails and the view shows the shape_333333 error drawable in place of
                // its previous content.
                Glide.with(mContext).load(clear_url).error(R.drawable.shape_333333).into(imageView);
            } else {
                // Anything starting with "http", https included, is used as given; a relative
                // value such as "a/b.mp4" becomes the base URL followed by "a/b.mp4".
                // DiskCacheStrategy.NONE keeps these results out of Glide's disk cache, so each
                // call fetches again.
                if (clear_url.startsWith("http")) {
                    Glide.with(mContext).load(clear_url).placeholder(R.drawable.shape_333333)
                            .error(R.drawable.shape_333333).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                } else {
                    Glide.with(mContext).load("https://images.example/web/" + clear_url).placeholder(R.drawable.shape_333333)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.shape_333333).into(imageView);
                }
            }
        }
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircle(Context mContext, String url, ImageView imageView) {
        // Same Activity cast precondition as loadVideo.
        if (!Utils.isDestroy((Activity) mContext)) {
            Log.i("test44", "url=" + url);
            // An empty url loads the default avatar resource itself through the circle crop, so
            // the view still shows a round avatar.
            if (TextUtils.isEmpty(url)) {
                Glide
                        .with(mContext)
                        .load(R.drawable.default_avatar)
                        .apply(RequestOptions
                                .bitmapTransform(new CircleCrop())
                                .placeholder(R.drawable.default_avatar)
                                .error(R.drawable.default_avatar))
                        .into(imageView);
            } else {
                // Only the local parameter is rewritten; relative paths get the base URL, and the
                // final value is what is logged and loaded.
                if (!url.startsWith("http")) {
                    url = "https://images.example/web/" + url;
                }
                Log.i("test55", "loadUrl=" + url);
                Glide
                        .with(mContext)
                        .load(url)
                        .apply(RequestOptions
                                .bitmapTransform(new CircleCrop())
                                .placeholder(R.drawable.default_avatar)
                                .error(R.drawable.default_avatar))
                        .into(imageView);
            }
        }
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircle(Context mContext, int resId, ImageView imageView) {
        if (!Utils.isDestroy((Activity) mContext)) {
            // Unlike the String overload, no error drawable is set, and the placeholder is added
            // to the outer request rather than inside the circle-crop options.
            Glide
                    .with(mContext)
                    .load(resId)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.default_avatar)
                    .into(imageView);
        }
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircle(Context mContext, Bitmap bitmap, ImageView imageView) {
        if (!Utils.isDestroy((Activity) mContext)) {
            // The bitmap is passed straight to Glide; as with the resource overload, only a
            // placeholder is configured and there is no error drawable.
            Glide
                    .with(mContext)
                    .load(bitmap)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.default_avatar)
                    .into(imageView);
        }
    }

    /**
     * No destroy check and no Activity cast, so any Context is accepted; empty, absolute and
     * relative paths all fall back to default_avatar on failure.
     */
    public static void load(Context mContext, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(mContext).load(url).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(imageView);
        } else {
            if (url.startsWith("http")) {
                Glide.with(mContext).load(url).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(imageView);
            } else {
                Glide.with(mContext).load("https://images.example/web/" + url).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(imageView);
            }
        }
    }

    /**
     * Decoding is forced to GIF with asGif. Only the empty-url branch sets placeholder and error
     * drawables; loads from real urls have neither.
     */
    public static void loadGif(Context mContext, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(mContext).asGif().load(url).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(imageView);
        } else {
            if (url.startsWith("http")) {
                Log.i("test55", "url=" + url);
                Glide.with(mContext).asGif().load(url).into(imageView);
            } else {
                Log.i("test55", "url=https://images.example/web/" + url);
                Glide.with(mContext).asGif().load("https://images.example/web/" + url).into(imageView);
            }
        }
    }

    /**
     * Uses nophoto only as a placeholder, with no error drawable, so a failed load falls back to
     * whatever Glide shows for a missing error image.
     */
    public static void load1(Context mContext, String url, ImageView imageView) {
        if (!Utils.isDestroy((Activity) mContext)) {
            if (TextUtils.isEmpty(url)) {
                Glide.with(mContext).load(url).placeholder(R.drawable.nophoto).into(imageView);
            } else {
                if (url.startsWith("http")) {
                    Glide.with(mContext).load(url).placeholder(R.drawable.nophoto).into(imageView);
                } else {
                    Glide.with(mContext).load("https://images.example/web/" + url).placeholder(R.drawable.nophoto).into(imageView);
                }
            }
        }
    }

    /**
     * The string is never prefixed with the base URL, so it suits local file paths or full URIs;
     * an empty value returns without touching the view, leaving its previous image.
     */
    public static void loadlocal(Context mContext, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(mContext).load(url).into(imageView);
    }


    /**
     * An empty url returns early and keeps the current background; otherwise ic_bg1 is shown as
     * the placeholder while the absolute or prefixed url loads.
     */
    public static void loadBg(Context mContext, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http")) {
            Glide.with(mContext).load(url).placeholder(R.drawable.ic_bg1).into(imageView);
        } else {
            Glide.with(mContext).load("https://images.example/web/" + url).placeholder(R.drawable.ic_bg1).into(imageView);
        }
    }

    /**
     * Requires an Activity Context like the other checked loaders; the resource id is loaded with
     * no placeholder or transformation.
     */
    public static void load(Context mContext, int resId, ImageView imageView) {
        if (!Utils.isDestroy((Activity) mContext)) {
            Glide.with(mContext).load(resId).into(imageView);
        }
    }

    /**
     * roundingRadius is in dp and is converted with Utils.dpToPx before the RoundedCorners
     * transform is built. The url is used exactly as given, with no base-URL prefix and no empty
     * check.
     */
    public static void loadRoundedCorner(Context mContext, String url, float roundingRadius, ImageView imageView) {
        RoundedCorners roundedCorners = new RoundedCorners(Utils.dpToPx(roundingRadius));
        if (!Utils.isDestroy((Activity) mContext)) {
            Glide.with(mContext).load(url)
                    .apply(RequestOptions.bitmapTransform(roundedCorners))
                    .into(imageView);
        }
    }
}
