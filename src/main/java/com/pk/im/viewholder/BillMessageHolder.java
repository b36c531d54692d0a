/*
 * Chat row for a bill invitation. layoutVariableViews styles the bubble, fills the avatar,
 * description, user name and a status line from a BillMessageBean, and wires a tap on the bill
 * area to onBillClick. The status text and the canJoin flag both depend on whether the current
 * user sent the message and whether its pay state is "5". The layout comes from getVariableLayout,
 * and the view lookups happen once in the constructor.
 */
package com.pk.im.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pk.mylibrary.util.GlideUtils;

import com.pk.im.R;
import com.pk.im.entity.BillMessageBean;
import com.pk.im.entity.TUIMessageBean;
import com.pk.im.utils.TUIConfig;

public class BillMessageHolder extends MessageContentHolder {

    private ImageView image_photo;
    private TextView tv_userName;
    private TextView tv_orderDes;
    private LinearLayout lin_race;
    private TextView tv_msg;
    private String selectedText;

    public BillMessageHolder(View itemView) {
        super(itemView);
        image_photo=itemView.findViewById(R.id.image_photo);
        tv_orderDes=itemView.findViewById(R.id.tv_orderDes);
        tv_userName=itemView.findViewById(R.id.tv_userName);
        lin_race=itemView.findViewById(R.id.lin_race);
        tv_msg=itemView.findViewById(R.id.tv_msg);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_bill;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The bubble is restyled before the type check, so even a non-bill message bound here
        // keeps this background and zero padding.
        msgContentFrame.setBackgroundResource(R.drawable.chat_bubble_self_bg_light1);
        msgContentFrame.setPadding(0, 0, 0, 0);
        if (!(msg instanceof BillMessageBean)) {
            return;
        }

        final BillMessageBean billMessageBean = (BillMessageBean) msg;
        GlideUtils.load(TUIConfig.getAppContext(),billMessageBean.getUserHeader(),image_photo);
        // Falls back to an empty string so a null description clears any text left from the
        // recycled row.
        String orderDes="";
        if(!TextUtils.isEmpty(billMessageBean.getOrderDes())){
            orderDes= billMessageBean.getOrderDes();
        }
        // Four texts are possible: sender or receiver, each split by pay state "5". getRbMoney()
        // is joined in unformatted, so a null amount shows as "null".
        if(billMessageBean.isMessageSender()){
            if("5".equals(billMessageBean.getPayState())){
                tv_msg.setText("对方已花费"+billMessageBean.getRbMoney()+"金豆为聚会买单");
            }else {
                tv_msg.setText("向TA发出买单邀请，金额："+billMessageBean.getRbMoney()+"金豆");
            }
        }else {
            if("5".equals(billMessageBean.getPayState())){
                tv_msg.setText("您已花费"+billMessageBean.getRbMoney()+"金豆为此聚会买单，点击即可加入聚会");
            }else {
                tv_msg.setText("可以花费"+billMessageBean.getRbMoney()+"金豆，为聚会买单嘛？");
            }
        }
        tv_orderDes.setText(orderDes);
        String userName="";
        if(!TextUtils.isEmpty(billMessageBean.getUserName())){
            userName= billMessageBean.getUserName();
        }
        tv_userName.setText(userName);

        // The listener is replaced on every bind, so a recycled row always reports the message it
        // currently shows.
        lin_race.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canJoin is true for the sender in every case, and true for the receiver only
                // when pay state is "5"; for example, a receiver with pay state "3" gets false.
                boolean canJoin;
                if(billMessageBean.isMessageSender()){
                    canJoin=true;
                }else {
                    if("5".equals(billMessageBean.getPayState())){
                        canJoin=true;
                    }else {
                        canJoin=false;
                    }
                }
                // The order code goes in as the first argument, followed by sender flag, amount,
                // rbno and canJoin.
                onItemClickListener.onBillClick(billMessageBean.getOrderCode(),billMessageBean.isMessageSender(),billMessageBean.getRbMoney(),
                        billMessageBean.getRbno(),canJoin);
            }
        });
    }
}
