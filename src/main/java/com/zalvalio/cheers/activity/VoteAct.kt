/*
 * Lets the user build and submit a vote, either with free-text options or with date-time options
 * chosen in a picker. initParms reads the launch flags, and doBusiness then sets up the views and
 * the option list according to those flags. Each option is a SelectEntity that the RecyclerView
 * row keeps in sync with its EditText. Tapping the confirm button copies the title, audience,
 * allowed choice count and options into the shared body and sends it. Plain votes post the body
 * and close the screen. H5 and time votes post once through a different call, cache the returned
 * code and then open a WeChat share popup.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.popup.WheelViewPopup
import cn.pk.mylibrary.util.Utils

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.google.gson.Gson
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActVoteBinding
import com.zalvalio.cheers.entity.ScWineRaceVoteAddBody
import com.zalvalio.cheers.entity.SelectEntity
import com.zalvalio.cheers.popup.SharePopup3
import com.zalvalio.cheers.popup.VoteOuTypePopup
import com.zalvalio.cheers.utils.NumberConverter
import com.zalvalio.cheers.utils.ShareUtils
import com.zalvalio.cheers.viewmodel.WineChatViewModel

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 发起投票
 */
class VoteAct : BaseFullscreenVMActivity<WineChatViewModel, ActVoteBinding>() {

    /**
     * Created in setAdapter from doBusiness, so it stays null until doBusiness has run; its datas
     * list is the one source of options read on submit.
     */
    var adapter: CommonAdapter<SelectEntity>? = null
    var intoH5:Boolean = false // 是否从H5进入
    var isTime = false  //是否带有时间
    /**
     * Audience code sent as body.vTo: 0 for all users (the default), 1 for mic users only, 2 for
     * onlookers only, as set by the VoteOuTypePopup callbacks.
     */
    var vTo = 0
    /**
     * Number of options a voter may pick in a plain vote, set by the wheel popup; it stays 1 until
     * the user picks a number.
     */
    var num = 1
    var raceno = ""
    /**
     * Stays empty until the first successful submit in the H5/time flow; once it is filled, later
     * confirm taps skip the network and only share again.
     */
    var vCode = ""  //分享投票的code
    var userHeader = ""
    /**
     * One body object is reused for every confirm tap, so each field is overwritten on each
     * attempt rather than rebuilt.
     */
    val body  = ScWineRaceVoteAddBody()
    var userCode = ""


    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            // Time votes take their options from the date picker, and plain votes append an empty
            // row for the user to type into.
            R.id.lin_add -> { //增加选项
                if(isTime){
                    TimePicker()
                }else{
                    adapter?.let {
                        adapter?.datas?.add(SelectEntity())
                    }
                    adapter?.notifyItemInserted(adapter?.datas!!.size -1)
                }
            }
            // Offers the counts 1 through the current option count, so with 3 rows the wheel shows
            // "1", "2" and "3".
            R.id.lin_num -> { //选择人数
                val list = mutableListOf<String>()
                adapter?.let{
                    for (i in 0 until adapter?.datas!!.size){
                        list.add("${i+1}")
                    }
                    showWheelview1(list)                 }

            }

            // Checks run in order: the title, then a non-empty option list, then that every option
            // has text; the first failure shows a toast and stops the submit.
            R.id.image_sure -> {
                //发起投票
                val title = viewBinding.edVTitle.text.toString()
                if (TextUtils.isEmpty(title)) {
                    toasterr("请输入投票标题")
                    return
                }
                body.apply {
                    vTitle = title
                }
                if (!TextUtils.isEmpty(raceno)) {
                    body.raceno = raceno
                }

                body.vTo = vTo
                if (adapter == null || adapter?.datas?.size == 0) {
                    toasterr("请添加投票选项")
                    return
                }
                adapter?.let {
                    var isWrite = true
                    // A time vote lets voters pick every offered time, so with 4 time options
                    // vNums is 4 whatever num holds.
                    if(isTime){  //时间投票的可选数为全部选项数
                        body.vNums = adapter?.datas?.size!!
                    }else{
                        body.vNums = minOf(num, it.datas.size)
                    }
                    //判断内容是否填写完整
                    for (data in it.datas) {
                        Log.i("test77", "data.name=${data.name}")
                        if (TextUtils.isEmpty(data.name)) {
                            isWrite = false
                        }
                    }

                    val json = Gson().toJson(adapter?.datas)
                    Log.i("test77", json)
                    if (!isWrite) {
                        toasterr("请填写选项标题")
                        return
                    }
                    // Only each option's text is sent, wrapped in a ListDTO, in the same order as
                    // the rows.
                    val list = arrayListOf<ScWineRaceVoteAddBody.ListDTO>()
                    for (data in it.datas) {
                        val dto = ScWineRaceVoteAddBody.ListDTO().apply {
                            itemContent = data.name
                        }
                        list.add(dto)
                    }
                    body.list = list

                }
                // Category "2" marks a time vote and "1" a plain vote.
                body.vCate = if(isTime) "2" else "1"
                if(intoH5 || isTime){ //如果是从h5进来的，或者是 选项是时间进来的， 走这个分享朋友圈的
                    if(!TextUtils.isEmpty(vCode)){//说明不是第一次点击了，所以不用联网投票了，直接分享朋友圈
                        //分享
                        share(vCode,userHeader,userCode)
                        return
                    }
                    //准备发起投票，然后调用分享函数
                    viewModel.viewModelScope.launch {
                        showProgress()
                        val result1 = viewModel.scWineRaceVoteAddVote(body)
                        val result = viewModel.personalInfo()
                        dismissProgress()
                        if (!checkHttpCode(result1.code,result1.msg)
                        ) {
                            return@launch
                        }
                        toast("发起成功")
                        delay(200)

                        // The share link needs both the returned vote code and the user's code, so
                        // a failed profile call shows its message and opens no share popup, even
                        // though the vote was already added.
                        result1.data?.let {
                            vCode = getEmptyString(it)
                        }
                        if (result.code == 0) {
                            //分享投票
                            userHeader = getEmptyString(result.data!!.userHeader)
                            result.data?.let {
                                userCode = it.userCode
                            }
                            share(vCode,userHeader,userCode)

                        } else {
                            toasterr(result.msg)
                        }
                    }
                }else{
                    // Plain votes are posted through scWineRaceVoteAdd, which closes the screen on
                    // success instead of sharing.
                    scWineRaceVoteAdd()
                }
            }
            R.id.lin_type ->{ //点击选择投票展示用户
                val popup = VoteOuTypePopup(mContext)
                popup.popupGravity = Gravity.BOTTOM
                popup.showPopupWindow()
                popup.setSel(object :VoteOuTypePopup.Sel{
                    override fun click1() {
                        vTo = 0
                        viewBinding.tvType.text = "全体用户"
                    }

                    override fun click2() {
                        vTo = 1
                        viewBinding.tvType.text = "仅限上麦用户"
                    }

                    override fun click3() {
                        vTo = 2
                        viewBinding.tvType.text = "仅限围观用户"
                    }

                })
            }

            else -> {}
        }
    }


    /**
     * Shows a date-time picker limited to the range from one minute ahead to one year ahead; the
     * chosen time becomes a new option row with no blank-row step.
     */
    fun TimePicker(){
        //时间选择器
        val selectedDate = Calendar.getInstance()
        selectedDate.add(Calendar.MINUTE, 1)

        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 1) //可选范围到一年后
        // The picker's range is fixed when it is built, but time moves on while it is open, so the
        // callback checks the chosen date against the current clock again.
        val pvTime = TimePickerBuilder(
            this
        ) { date, v ->
            //选中事件回调
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis > date.time) {
                toasterr("开始时间应大于当前时间")
                return@TimePickerBuilder
            }
            // The formatted time string becomes the option's name, so it is what gets validated
            // and sent like a typed option.
            val time1 = Utils.getTime1(date)
            val entity = SelectEntity()
            entity.name = time1
            adapter?.datas?.add(entity)
            adapter?.notifyItemInserted(adapter?.datas!!.size -1)
        }
            .setLineSpacingMultiplier(2.4f).setTitleBgColor(
                ContextCompat.getColor(
                    mContext!!,
                    com.pk.im.R.color._f4f4f4
                )
            ).setSubmitColor(
                ContextCompat.getColor(
                    mContext!!,
                    com.pk.im.R.color._9171F6
                )
            ).setCancelColor(
                ContextCompat.getColor(
                    mContext!!,
                    com.pk.im.R.color._333333
                )
            ).setOutSideCancelable(false).setType(booleanArrayOf(true, true, true, true, true, false))
            .setRangDate(selectedDate, endDate).build()

        pvTime.show() //弹出时间选择器
    }

    /**
     * Builds the vote link from the vote code and the inviter's user code, then opens a popup
     * whose two actions share it to a WeChat chat (0) or to Moments (1); isTime is passed on so
     * the share knows the vote type.
     */
    fun share(vCode:String,userHeader:String,userCode:String) {
        val url =
            "https://share.example/wx/#/vote?vCode=${vCode}&parentCode=${userCode}"

        Log.i("test55", "url=${url}")
        val popup = SharePopup3(mContext)
        popup.popupGravity = Gravity.CENTER
        popup.showPopupWindow()
        popup.setSel(object : SharePopup3.Sel {
            override fun wx() {
                ShareUtils.shareWxVote(mContext!!,url,userHeader,
                    0,isTime)
            }

            override fun pyq() {
                ShareUtils.shareWxVote(mContext!!,url,userHeader,
                    1,isTime)
            }

            override fun sure() {

            }

        })

    }


    /**
     * The layout depends on the flags read in initParms: H5 entry hides the audience picker, and
     * time mode locks the title and hides the count picker because the count is taken from the
     * option total.
     */
    override fun doBusiness(mContext: Context?) {
        viewBinding.top.title.text = "发起投票"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.linAdd.setOnClickListener(this)
        viewBinding.linNum.setOnClickListener(this)
        viewBinding.imageSure.setOnClickListener(this)
        viewBinding.linType.setOnClickListener(this)
        if(intoH5){
            viewBinding.linType.gone()
        }
        // Time votes start with no rows, since their rows come only from the picker, and plain
        // votes start with two blank rows.
        val list = arrayListOf<SelectEntity>()
        if(isTime){
            viewBinding.edVTitle.setText("约聚会时间")
            viewBinding.edVTitle.isEnabled = false //不可编辑
            viewBinding.linNum.gone()
        }else{
            //添加两个默认的项
            list.add(SelectEntity())
            list.add(SelectEntity())
        }

        setAdapter(list)
    }

    /**
     * Posts the shared body and finishes the activity only when checkHttpCode accepts the
     * response.
     */
    fun scWineRaceVoteAdd() {
        viewModel.viewModelScope.launch {
            showProgress()
            val result = viewModel.scWineRaceVoteAdd(body)
            dismissProgress()
            if (!checkHttpCode(result.code,result.msg)
            ) {
                return@launch
            }
            toast("发起成功")
            finish()
        }
    }

    /**
     * Rows are recycled, so each bind has to detach the watcher left by the row's previous
     * SelectEntity before calling setText.
     */
    fun setAdapter(list :ArrayList<SelectEntity>){
        adapter = object : CommonAdapter<SelectEntity>(mContext!!,R.layout.item_vote,list){
            override fun convert(holder: ViewHolder, t: SelectEntity) {
               val edContent = holder.getView<EditText>(R.id.ed_content)
                // The tag holds the watcher added in the last bind; without removing it, setText
                // would write this item's text into the entity that was bound before.
                val tag = edContent.tag
                if(tag is TextWatcher){
                    edContent.removeTextChangedListener(tag)
                }

                if(!TextUtils.isEmpty(t.name)){
                    edContent.setText(t.name)
                }else{
                    edContent.setText("")
                }

                val textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        val name = s.toString()
                        t.name = name
                        Log.i("test77", "name=${t.name}")
                    }

                }
                //保存当前监听，复用时先移除旧的监听
                edContent.tag = textWatcher
                edContent.addTextChangedListener(textWatcher)
                // The hint is numbered from the row's current position, so position 0 shows the
                // converted form of 1.
                edContent.hint = "请填写第${NumberConverter.convert(holder.adapterPosition+1)}项"
                val ivDel = holder.getView<ImageView>(R.id.iv_del)
                // The position is read when the icon is tapped, not when the row is bound, so it
                // points at the right row even after earlier inserts or removals.
                ivDel.setOnClickListener {
                    adapter?.remove(holder.adapterPosition)
                }

            }

        }
        viewBinding.recyclerviewmax.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerviewmax.adapter = adapter
    }

    /**
     * The chosen string is shown in tvNum and then parsed into num, so every entry in list must be
     * a plain integer.
     */
    fun showWheelview1(list:List<String>) {
        val wheelViewPopup = WheelViewPopup(mContext!!,list)
        wheelViewPopup.popupGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        wheelViewPopup.showPopupWindow()
        wheelViewPopup.setData()
        wheelViewPopup.setWheelViewClick(object :WheelViewPopup.WheelViewClick{
            override fun click(data: String?) {
                viewBinding.tvNum.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        cn.pk.mylibrary.R.color._ffffff
                    )
                )
                // An empty selection falls back to the first entry, which is "1" with the list
                // built in widgetClick.
                if(TextUtils.isEmpty(data)){
                    viewBinding.tvNum.text = list[0]
                }else{
                    viewBinding.tvNum.text = data
                }
                num = viewBinding.tvNum.text.toString().toInt()
                wheelViewPopup.dismiss()
            }

        })
    }

    /**
     * doBusiness reads isTime and intoH5, so these extras need to be read before it runs; a
     * missing bundle leaves the defaults of a plain, non-H5 vote with no raceno.
     */
    override fun initParms(parms: Bundle?) {
        parms?.apply {
            raceno = getString("raceno","")
            intoH5 = getBoolean("intoH5",false)
            isTime = getBoolean("isTime",false)
        }
    }


}
