/*
 * Chat row for a job order. layoutVariableViews clears the bubble and fills the order number,
 * fault description, creation time and total amount from a JobMessageBean. A tap on the lower area
 * passes the order code to onJobInfoClick. Only the views looked up in the constructor are used.
 */
package com.pk.im.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pk.mylibrary.util.Utils;

import com.pk.im.R;
import com.pk.im.entity.JobMessageBean;
import com.pk.im.entity.TUIMessageBean;

public class JobMessageHolder extends MessageContentHolder {

    private ImageView image;
    private TextView tv_address;
    private TextView tv_des;
    private TextView tv_orderno;
    private TextView tv_time;
    private RecyclerView recyclerview_label;
    private ImageView image_phone;
    private TextView tv_status;
    private TextView tv_orderMoneyShifu;
    private LinearLayout lin_bob;
    private LinearLayout lin_x;
    private String selectedText;

    public JobMessageHolder(View itemView) {
        super(itemView);
        tv_orderno = (TextView)itemView.findViewById(R.id.tv_orderno);
        tv_des = (TextView)itemView.findViewById(R.id.tv_des);
        tv_time = (TextView)itemView.findViewById(R.id.tv_time);
        tv_orderMoneyShifu = (TextView)itemView.findViewById(R.id.tv_orderMoneyShifu);
        lin_bob=itemView.findViewById(R.id.lin_bob);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_item_job;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // The background is cleared before the type check, so any message bound here shows no
        // bubble.
        msgContentFrame.setBackground(null);
        msgContentFrame.setPadding(0, 0, 0, 0);
        if (!(msg instanceof JobMessageBean)) {
            return;
        }

        final JobMessageBean jobMessageBean = (JobMessageBean) msg;
        tv_orderno.setText("工单号："+jobMessageBean.getOrderno());
        tv_des.setText("故障描述："+jobMessageBean.getOrderDes());
        Log.i("test22","time="+jobMessageBean.getCreateTime());
        // createTime must be a numeric string of a long; if it is null or not a number, the
        // exception is swallowed and tv_time shows only the label.
        try {
            tv_time.setText("时间："+Utils.getDate1(Long.parseLong(jobMessageBean.getCreateTime())));
        }catch (Exception e){
            tv_time.setText("时间：");
        }
        // Both amounts are turned into strings by concatenating them with "" and passed to
        // Utils.add with 2, and the result is parsed as a double. This parse is outside the try,
        // so a non-numeric result throws out of this method.
        double mon=Double.parseDouble(Utils.add(""+jobMessageBean.getOrderMoney(),""+jobMessageBean.getOrderMoneyPlus(),2));
        // The text shown is the double after passing through Utils.Decimal and then
        // Utils.Decimal4.
        tv_orderMoneyShifu.setText(Utils.Decimal4(Utils.Decimal(mon)));
        lin_bob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the order code, not the order number shown in tv_orderno.
                onItemClickListener.onJobInfoClick(jobMessageBean.getOrderCode());
            }
        });


    }
}
