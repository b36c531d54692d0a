/*
 * Binds a red packet message into a chat row. It aligns the packet frame and its caption to the
 * right for messages the user sent and to the left otherwise, then picks the image and caption
 * from the bean's receive status. The shared content frame loses its background and padding before
 * the type check. Tapping the frame passes the order code, sender flag, status, amount and title
 * to onItemClickListener.onRedPacket, which decides what happens next.
 */
package com.pk.im.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pk.mylibrary.util.GlideUtils;

import com.pk.im.R;
import com.pk.im.entity.RedPacketMessageBean;
import com.pk.im.entity.TUIMessageBean;

public class RedPacketMessageHolder extends MessageContentHolder{
    private FrameLayout fl;
    private ImageView image;
    private TextView tv_msg,tv_status;
    public RedPacketMessageHolder(View itemView) {
        super(itemView);
        tv_status = itemView.findViewById(R.id.tv_status);
        tv_msg = itemView.findViewById(R.id.tv_msg);
        image = itemView.findViewById(R.id.image);
        fl = itemView.findViewById(R.id.fl);
    }
    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_red_packet;
    }
    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgContentFrame.setBackground(null);
        msgContentFrame.setPadding(0,0,0,0);
        if(!(msg instanceof RedPacketMessageBean)){
            return;
        }
        RedPacketMessageBean redPacketMessageBean = (RedPacketMessageBean) msg;
        // The cast requires fl's parent to be a LinearLayout. Gravity is set on both branches, so
        // a recycled row never keeps the alignment of the message it showed before.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fl.getLayoutParams();
        if(msg.isMessageSender()){
            layoutParams.gravity = Gravity.RIGHT;
        }else {
            layoutParams.gravity= Gravity.LEFT;
        }
        fl.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams msgLayoutParams = (LinearLayout.LayoutParams) tv_msg.getLayoutParams();
        if(msg.isMessageSender()){
            msgLayoutParams.gravity = Gravity.RIGHT;
        }else {
            msgLayoutParams.gravity= Gravity.LEFT;
        }
        tv_msg.setLayoutParams(msgLayoutParams);
        //1显示领取文字，其余状态只换图片
        String receive = redPacketMessageBean.getReceive();
        // Status "1" shows the claimed image and a caption. Status "2" shows the second image with
        // no caption. Any other value falls to default, which shows the first image and clears the
        // caption. For example, with status "1" the sender reads the title followed by "已被", the
        // recipient's nickname and "领取". The receiver instead reads the title followed by "您已领取".
        switch (receive){
            default:
                GlideUtils.load(image.getContext(),redPacketMessageBean.getRedImg0(),image);
                tv_msg.setText("");
                break;
            case "1":
                GlideUtils.load(image.getContext(),redPacketMessageBean.getRedImg1(),image);
                if(redPacketMessageBean.isMessageSender()){
                    tv_msg.setText(redPacketMessageBean.getRedTitle()+"已被"+redPacketMessageBean.getToNickName()+"领取");
                }else {
                    tv_msg.setText(redPacketMessageBean.getRedTitle()+"您已领取");
                }
                break;
            case "2":
                GlideUtils.load(image.getContext(),redPacketMessageBean.getRedImg2(),image);
                tv_msg.setText("");
                break;
        }
        // The listener is replaced on every bind and reads the bean captured here, so a tap
        // reports the current message's status and amount rather than those of an earlier message
        // shown in this row.
        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onRedPacket(redPacketMessageBean.getOrderCode(),
                        redPacketMessageBean.isMessageSender(),
                        redPacketMessageBean.getReceive(),
                        redPacketMessageBean.getRedMoney(),
                        redPacketMessageBean.getRedTitle());
            }
        });
    }
}
