/*
 * Binds a race message into a chat row. The constructor looks up the photo, description, user name
 * and clickable container views once, and layoutVariableViews fills them from a RaceMessageBean on
 * each bind. The bubble background and zero padding are set before the type check, so they apply
 * even when the message is some other type. A tap on the container passes the bean's order code to
 * the shared onItemClickListener.
 */
package com.pk.im.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pk.mylibrary.util.GlideUtils;

import com.pk.im.R;
import com.pk.im.entity.RaceMessageBean;
import com.pk.im.entity.TUIMessageBean;
import com.pk.im.utils.TUIConfig;

/**
 * 竞单cell
 */
public class RaceMessageHolder extends MessageContentHolder{
    private ImageView image_photo;
    private TextView tv_orderDes;
    private TextView tv_userName;
    private LinearLayout lin_race;
    private String selectedText;

    public RaceMessageHolder(View itemView) {
        super(itemView);
        image_photo = itemView.findViewById(R.id.image_photo);
        tv_orderDes = itemView.findViewById(R.id.tv_orderDes);
        tv_userName = itemView.findViewById(R.id.tv_userName);
        lin_race=itemView.findViewById(R.id.lin_race);
    }

    @Override
    public int getVariableLayout() {
        // Inflated into the shared content frame; the ids looked up in the constructor are
        // expected in this layout.
        return R.layout.message_adapter_content_race;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgContentFrame.setBackgroundResource(R.drawable.chat_bubble_self_bg_light);
        msgContentFrame.setPadding(0,0,0,0);
        if(!(msg instanceof RaceMessageBean)){
            return;
        }
        RaceMessageBean raceMessageBean = (RaceMessageBean) msg;
        //头像
        GlideUtils.load(TUIConfig.getAppContext(),raceMessageBean.getUserHeader(),image_photo);
        //说明
        String orderDes="";
        // A null or empty description falls back to an empty string, so the view is always given
        // non-null text that replaces whatever the recycled row showed before.
        if(!TextUtils.isEmpty(raceMessageBean.getOrderDes())){
            orderDes =raceMessageBean.getOrderDes();
        }
        tv_orderDes.setText(orderDes);
        //用户名称
        String userName="";
        if(!TextUtils.isEmpty(raceMessageBean.getUserName())){
            userName =raceMessageBean.getUserName();
        }
        tv_userName.setText(userName);
        // A new listener is set on every bind and replaces the one from the row's previous
        // message, so a tap always reports this message's order code.
        lin_race.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onRaceClick(raceMessageBean.getOrderCode());
            }
        });
    }
}
