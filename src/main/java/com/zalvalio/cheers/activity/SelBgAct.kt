/*
 * Shows a three-column grid of background images fetched from the server and lets the user either
 * pick one or upload an image from the gallery. The chosen image code or URL and its name go back
 * to the caller as the "data" and "name" extras of an OK result. doBusiness first installs an
 * empty adapter and then starts the list request, which replaces the adapter's data once it
 * returns. A last grid cell with code "add" opens the picker, and a successful upload finishes the
 * screen at once without going through the confirm button.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.GlideUtils
import cn.pk.mylibrary.util.PermissionUtil
import cn.pk.mylibrary.util.Utils
import cn.pk.mylibrary.widget.GridSpacingItemDecoration
import cn.pk.mylibrary.widget.MultiStateView

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pk.im.engine.GlideEngine
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActSelBgBinding
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.utils.LubanUtil
import com.zalvalio.cheers.viewmodel.LaunchWineViewModel

import kotlinx.coroutines.launch

/**
 *@描述: 选择背景图
 */
class SelBgAct : BaseFullscreenVMActivity<LaunchWineViewModel, ActSelBgBinding>() {
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }

            // The confirm button keeps the code and title of the last selected entry. The cell
            // click handler clears every flag before setting one, so at most one entry is
            // selected.
            R.id.lin_right -> {
                var data = ""
                var name = ""
                Picadapter?.let {
                    it.datas.forEach { entity: SelectEntity? ->
                        if (entity!!.isSelect) {
                            data = entity.code
                            name = entity.title
                        }
                    }
                }
                // An empty title counts as no choice, so the screen stays open and shows an error
                // toast.
                if (TextUtils.isEmpty(name)) {
                    toasterr("请选择背景")
                    return
                }
                val intent = Intent()
                intent.putExtra("data", data)
                intent.putExtra("name", name)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "选择背景图"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.top.rightTitle.text = "确定"
        visible(viewBinding.top.rightTitle)
        viewBinding.top.linRight.setOnClickListener(this)
        viewBinding.top.rightTitle.setTextColor(ContextCompat.getColor(mContext!!, com.pk.im.R.color._1AFFFD))
        // An empty adapter is installed first so that Picadapter is never null when the list
        // request completes and swaps in its data.
        setPicAapter(ArrayList<SelectEntity>())
        scWineOrderBackgroundlist()
    }

    var Picadapter: CommonAdapter<SelectEntity>? = null
    fun setPicAapter(list: ArrayList<SelectEntity>) {
        Picadapter = object : CommonAdapter<SelectEntity>(mContext, R.layout.item_bg, list) {
            override fun convert(holder: ViewHolder, t: SelectEntity) {
                GlideUtils.load(mContext!!, t.code, holder.getView<View>(R.id.image) as ImageView)
                // The trailing entry with code "add" shows the add layout instead of the name and
                // check mark, and tapping it starts the gallery upload.
                if ("add" == t.code) {
                    holder.setVisible(R.id.lin_info, false)
                    holder.setVisible(R.id.lin_add, true)
                    holder.itemView.setOnClickListener { addPic() }
                } else {
                    holder.setVisible(R.id.lin_info, true)
                    holder.setVisible(R.id.lin_add, false)
                    if (t.isSelect)
                        holder.getView<ImageView>(R.id.image_state).setImageResource(R.drawable.ic_sel1)
                    else
                        holder.getView<ImageView>(R.id.image_state).setImageResource(R.drawable.ic_nor1)
                    // All flags are cleared first, so the toggle on the next line always ends at
                    // true. Tapping an already selected cell therefore keeps it selected rather
                    // than clearing it.
                    holder.itemView.setOnClickListener {
                        datas.forEach { entity -> entity.isSelect = false }
                        t.isSelect = !t.isSelect
                        Picadapter?.notifyDataSetChanged()
                    }
                    holder.setText(R.id.tv_backName, t.title)
                }
            }
        }
        // Both the layout manager and the spacing decoration use 3 columns, and the decoration
        // adds 10dp gaps between cells.
        viewBinding.recyclerview.layoutManager = GridLayoutManager(mContext, 3)
        viewBinding.recyclerview.addItemDecoration(GridSpacingItemDecoration(3, Utils.dpToPx(10f), false))
        viewBinding.recyclerview.adapter = Picadapter
    }

    fun addPic() {
        // If PermissionUtil.cameraWriteRead returns false, the picker is not opened for this tap.
        if (!PermissionUtil.cameraWriteRead(this, "请允许" + this.resources.getString(R.string.app_name) + "使用相机、存储权限",
                "我们需要获取您设备的相机、存储功能用于背景图片上传场景中", false)) {
            return
        }
        PictureSelector.create(mContext)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(object : CompressFileEngine {
                // Compression of the picked images is delegated to LubanUtil, which reports its
                // results through the picker's callback.
                override fun onStartCompress(context: Context?, source: ArrayList<Uri>?, call: OnKeyValueResultCallbackListener?) {
                    LubanUtil.luban(context!!, source, call)
                }
            }).forResult(object : OnResultCallbackListener<LocalMedia> {
                // setMaxSelectNum(1) normally limits this loop to one item. Each item gets its own
                // upload coroutine, which sets the result and finishes on success.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    var realPath = ""
                    result!!.forEach {
                        realPath = LubanUtil.getPath(mContext!!, it)
                        viewModel.viewModelScope.launch {
                            showProgress()
                            var result = viewModel.filetoAliyunOSS3(realPath)
                            dismissProgress()
                            // A code of 0 means the upload succeeded. The uploaded URL is returned
                            // under the fixed name "自定义背景", bypassing the selection in the grid.
                            if (result.code == 0) {
                                val url = result.data!!.url
                                val intent = Intent()
                                intent.putExtra("data", url)
                                intent.putExtra("name", "自定义背景")
                                setResult(RESULT_OK, intent)
                                finish()
                            } else {
                                toast("上传失败")
                            }
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    fun scWineOrderBackgroundlist() {
        // The progress indicator is shown before the request and dismissed after it, whatever the
        // outcome.
        viewModel.viewModelScope.launch {
            showProgress()
            var result = viewModel.scWineOrderBackgroundlist()
            dismissProgress()
            if (checkHttpCode(result.code, result.msg)) {
                result.data?.list?.let { list ->
                    var selList = ArrayList<SelectEntity>()
                    list.forEach {
                        selList.add(SelectEntity(it.backName, false, it.backBackimg))
                    }
                    // The first background is preselected so that confirming without a tap still
                    // returns a choice.
                    if (selList.size > 0) selList.get(0).isSelect = true
                    // 末尾追加"添加图片"入口
                    selList.add(SelectEntity("", false, "add"))
                    Picadapter?.datas = selList
                }
            }
            // This check runs even when the request fails. In that case datas is still the empty
            // initial list and the EMPTY state is shown. A successful response always appends the
            // "add" cell, so even an empty server list gives a size of 1 and shows CONTENT.
            if (Picadapter?.datas?.size!! > 0) {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            } else {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.EMPTY
            }
        }

    }

    override fun initParms(parms: Bundle?) {
    }

}
