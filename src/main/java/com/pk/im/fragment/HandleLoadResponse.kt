/*
 * Applies one loaded page of history. On refresh it loads the list and scrolls to the end after
 * 300 ms. Otherwise it passes the older page to RefreshMessageInfo, or resets the adapter when the
 * page is empty.
 */
package com.pk.im.fragment

import android.widget.Toast

import cn.pk.mylibrary.entity.ResponseResult

import com.pk.im.entity.MongolistEntity

internal fun ChatDanmakuFragment.handleLoadResponse(
    bean: ResponseResult<MongolistEntity.DataDTO>,
    refresh: Boolean
) {
    if (bean.code == 0) {
        val list = getList(bean.data)
        if (refresh) {
            //刷新
            LoadMessageInfo(list)
            handler.postDelayed({ scrollToEnd() }, 300)
        } else {
            //翻头
            if (list.isEmpty()) {
                mAdapter?.onViewNeedRefresh(-999, 0)
                return
            }
            RefreshMessageInfo(list)
        }
    } else {
        // A failed load-more rolls pageindex back by one. Any failed load makes the same -999
        // adapter call used for an empty page.
        if (!refresh) pageindex--
        mAdapter?.onViewNeedRefresh(-999, 0)
        Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show()
    }
}
