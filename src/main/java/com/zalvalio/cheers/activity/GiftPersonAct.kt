/*
 * Shows a paged list of users tied to the gift record `rrno`, which `initParms` reads from the
 * launch Bundle before `doBusiness` runs. `doBusiness` installs an empty `CommonAdapter` and asks
 * for page 1. `setData` moves `pageNum`, launches the `FriendsViewModel` request in the view
 * model's scope, then replaces, extends or clears the adapter's rows. Last, it switches the
 * `MultiStateView` between EMPTY and CONTENT by the adapter's final size. `pageNum` and `adapter` are
 * the state these steps share.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.widget.MultiStateView

import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActGiftPersonBinding
import com.zalvalio.cheers.entity.GiftUserEntity
import com.zalvalio.cheers.viewmodel.FriendsViewModel

import kotlinx.coroutines.launch

class GiftPersonAct : BaseFullscreenVMActivity<FriendsViewModel, ActGiftPersonBinding>() {
    /**
     * Page number sent to `getGiftUserList`: 1 after a refresh, raised by one for each further
     * page, and lowered again when a load brings nothing new.
     */
    var pageNum = 1
    var pageSize = 15
    var rrno = ""
    var userName = ""

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> finish()
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "指定用户"
        viewBinding.top.linLeft.setOnClickListener(this)
        setAdapter(arrayListOf())
        setData(true)
    }

    /**
     * `refresh=true` restarts at page 1 and replaces the list; `false` asks for the next page and
     * appends, e.g. from page 2 it requests page 3.
     */
    fun setData(refresh: Boolean){
        if(refresh){
            pageNum = 1
        }else{
            pageNum++
        }
        viewModel.viewModelScope.launch {

            val rsData = viewModel.getGiftUserList(pageNum, pageSize, rrno)

            when (rsData.code) {
                0 -> {
                    //分頁
                    if (refresh) {
                        if (rsData.data != null && rsData.data.list != null) {
                            Log.i("test22", "size=" + rsData.data.list.size)
                            adapter?.setDatas(rsData.data.list)
                        } else {
                            adapter?.clearDatas()
                        }
                    } else {
                        if (rsData.data != null && rsData.data.list != null) {
                            // everything is loaded already: undo the page increment
                            if(adapter?.getDatas()!!.size >= rsData.data.total) {
                                pageNum--
                                if (pageNum < 1) {
                                    pageNum = 1
                                }
                                return@launch
                            }
                            adapter?.addDatas(rsData.data.list)
                        } else {
                            // No list in the reply gets the same rollback, clamped so `pageNum`
                            // never drops below 1, and the view state is left as it was.
                            pageNum--
                            if (pageNum < 1) {
                                pageNum = 1
                            }
                            return@launch
                        }
                    }
                }
                else -> {
                    // On a non-zero code the rows stay unchanged and the message is shown; a
                    // failed load-more steps pageNum back. The view state is recomputed below.
                    if (!refresh) pageNum--
                    toasterr(rsData.msg)
                }
            }
            Log.i("test22", "datassize=" + adapter?.datas!!.size)
            // Empty versus content is judged from the adapter's rows after the update, not from
            // the reply.
            if (adapter?.getDatas()!!.size == 0){
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            }else{
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    var adapter: CommonAdapter<GiftUserEntity.DataDTO.ListDTO>?=null
    var pos = 0

    fun setAdapter(
            list: List<GiftUserEntity.DataDTO.ListDTO>
    ) {
        // Each row binds name, round avatar and type label, passing every field through
        // `getEmptyString` first.
        adapter = object : CommonAdapter<GiftUserEntity.DataDTO.ListDTO>(
                mContext, R.layout.item_person_gift, list
        ) {
            override fun convert(holder: ViewHolder, t: GiftUserEntity.DataDTO.ListDTO) {

                holder.setText(R.id.tv_userName,getEmptyString(t.userName))
                GlideUtils.loadCircle(mContext, getEmptyString( t.userHeader), holder.getView(R.id.image_head))
                holder.setText(R.id.tv_userTypeStr,getEmptyString( t.userTypeStr))

                // Both branches set visibility, so a recycled row never keeps the label state of
                // the user it showed before.
                if (!TextUtils.isEmpty(t.userTypeStr)) {
                    holder.setVisible(R.id.tv_userTypeStr,true)
                }else{
                    holder.setVisible(R.id.tv_userTypeStr,false)
                }


            }
        }
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerview.adapter = adapter
    }


    override fun initParms(parms: Bundle?) {
        parms?.let {
            // Falls back to an empty string when the key is absent, so the request is still made.
            rrno = it.getString("rrno","")
        }
    }
}
