/*
 * Wraps a raw message string in a one-row page, converts it with getList like loaded history,
 * appends each result and scrolls to the end after 300 ms.
 */
package com.pk.im.fragment

import android.util.Log

import com.pk.im.entity.MongolistEntity

fun ChatDanmakuFragment.postEventDataMessage(str: String) {
    val data = MongolistEntity.DataDTO()
    val list = ArrayList<MongolistEntity.DataDTO.RowsDTO>()
    val entity = MongolistEntity.DataDTO.RowsDTO()
    entity.setMessage(str)
    list.add(entity)
    data.rows = list
    Log.i("test23", gson.toJson(data))
    val entityList = getList(data)
    for (messageBean in entityList) {
        addMessageInfo(messageBean)
    }
    handler.postDelayed({ scrollToEnd() }, 300)
}
