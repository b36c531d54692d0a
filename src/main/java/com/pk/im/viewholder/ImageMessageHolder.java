/*
 * Chat row for a picture: the image (a URL, or the local file of a picture just sent) in a box that
 * keeps its proportions; a tap opens it through onImageClick.
 */
package com.pk.im.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pk.im.R;
import com.pk.im.entity.ImageMessageBean;
import com.pk.im.entity.TUIMessageBean;

public class ImageMessageHolder extends MessageContentHolder {
    private final ImageView contentImage;

    public ImageMessageHolder(View itemView) {
        super(itemView);
        contentImage = itemView.findViewById(R.id.content_image_iv);
    }

    @Override
    public int getVariableLayout() {
        return com.zalvalio.cheers.R.layout.im_content_image;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgContentFrame.setBackground(null);
        msgContentFrame.setPadding(0, 0, 0, 0);
        if (!(msg instanceof ImageMessageBean)) {
            return;
        }
        ImageMessageBean bean = (ImageMessageBean) msg;
        int box = (int) (140 * itemView.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams params = contentImage.getLayoutParams();
        params.width = box;
        params.height = box;
        if (bean.getImgWidth() > 0 && bean.getImgHeight() > 0) {
            if (bean.getImgWidth() > bean.getImgHeight()) {
                params.height = box * bean.getImgHeight() / bean.getImgWidth();
            } else {
                params.width = box * bean.getImgWidth() / bean.getImgHeight();
            }
        }
        contentImage.setLayoutParams(params);
        Glide.with(itemView.getContext()).load(bean.getDataPath()).into(contentImage);
        contentImage.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onImageClick(bean.getDataPath());
            }
        });
    }
}
