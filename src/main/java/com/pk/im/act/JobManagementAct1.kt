/*
 * Lets the user pick one of their orders to send into a chat. It lists the orders of
 * JobManagementViewModel.orderuserlist; a tap returns the order under "data" with RESULT_OK.
 */
package com.pk.im.act

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pk.im.R
import com.pk.im.entity.OrderuserlistEntity
import com.pk.im.viewmodel.JobManagementViewModel
import kotlinx.coroutines.launch

class JobManagementAct1 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zalvalio.cheers.R.layout.im_act_job_management1)
        findViewById<TextView>(R.id.title)!!.text = "选择订单"
        findViewById<View>(R.id.lin_left)!!.setOnClickListener { finish() }
        val empty = findViewById<TextView>(R.id.tv_des)!!
        val list = findViewById<RecyclerView>(R.id.recyclerview)!!
        list.layoutManager = LinearLayoutManager(this)
        val viewModel = ViewModelProvider(this)[JobManagementViewModel::class.java]
        lifecycleScope.launch {
            val result = viewModel.orderuserlist(1, 100, "", "")
            if (result.code != 0) {
                Toast.makeText(this@JobManagementAct1, result.msg, Toast.LENGTH_SHORT).show()
            }
            val orders = result.data?.list ?: emptyList()
            empty.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
            list.adapter = OrderAdapter(orders)
        }
    }

    private inner class OrderAdapter(val orders: List<OrderuserlistEntity.DataDTO.ListDTO>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(com.zalvalio.cheers.R.layout.im_item_job_select, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val order = orders[position]
            holder.itemView.findViewById<TextView>(R.id.tv_orderno)!!.text = "订单号：" + order.orderno
            holder.itemView.findViewById<TextView>(R.id.tv_des)!!.text = order.orderDes
            holder.itemView.findViewById<TextView>(R.id.tv_time)!!.text = order.createTime
            holder.itemView.setOnClickListener {
                setResult(RESULT_OK, Intent().putExtra("data", order))
                finish()
            }
        }

        override fun getItemCount() = orders.size
    }
}
