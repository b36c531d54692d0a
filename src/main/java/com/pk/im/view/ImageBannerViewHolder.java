/*
 * Banner page holder that shows one image per page from a string path or URL. initView looks up
 * the ImageView, and updateUI loads the string into it with Glide. Relative paths are first joined
 * onto the image host.
 */
package com.pk.im.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.pk.mylibrary.widget.convenientbanner.holder.Holder;

import com.bumptech.glide.Glide;
import com.pk.im.R;

public class ImageBannerViewHolder extends Holder<String> {
    private Context mContext;
    public ImageView imageView;

    public ImageBannerViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        imageView = (ImageView) itemView
                .findViewById(R.id.preview_banner_image);
    }

    @Override
    public void updateUI(String data) {
        // Any string starting with http, including https, is loaded as given; for example,
        // "a/b.png" becomes the host address followed by "a/b.png". A null string throws here.
        if(data.startsWith("http")){
            Glide.with(mContext).load(data).into(imageView);
        }else {
            Glide.with(mContext).load("https://im.example/web/"+data).into(imageView);
        }
    }
}
