/*
 * Shows a monthly sign-in calendar with the user's points and a rules text. On start it wires the
 * click handlers, shows the calendar's current year and month, and starts three loads: rules, this
 * month's signed days and points. The buttons move the calendar by month or year, and the change
 * callbacks store year and month, update the header and reload that month's signed days as a
 * year-dash-month string. The sign-in button posts a record for the current time and, on success,
 * shows a popup and refreshes the marks and points. Every request runs in the view model's scope,
 * and code 0 means success.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.util.Utils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zalvalio.cheers.R
import com.zalvalio.cheers.databinding.ActSignInBinding
import com.zalvalio.cheers.entity.SignSaveBody
import com.zalvalio.cheers.popup.SignInPopup
import com.zalvalio.cheers.viewmodel.SignInViewModel
import kotlinx.coroutines.launch

class SignInAct :BaseFullscreenVMActivity<SignInViewModel, ActSignInBinding>(), CalendarView.OnMonthChangeListener,
    CalendarView.OnYearChangeListener {
    override fun initParms(parms: Bundle?) {

    }
    /**
     * Displayed year, moved one step by the year buttons and overwritten by the change callbacks;
     * month stays 0 until onMonthChange first runs.
     */
    var year:Int =0
    var month:Int =0
    /**
     * Set true when today's day number is in a loaded signed-day list; nothing in this class sets
     * it back to false.
     */
    var sign=false;
    private var monthRequest = 0
    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.image_mx -> {

            }
            R.id.lin_left ->{
                finish()
            }
            R.id.lin_last_year ->{
                Log.i("test15", "year=" + year);
                Log.i("test15", "curYear=" + getViewBinding().calendarView.curYear);
                // The prefix decrement changes the stored year before scrolling, keeping the
                // displayed month and landing on day 1.
                getViewBinding().calendarView.scrollToCalendar(--year, if(month==0) getViewBinding().calendarView.curMonth else month, 1)
            }
            R.id.lin_last_month ->{
                getViewBinding().calendarView.scrollToPre(true)
            }
            R.id.lin_next_year ->{
                Log.i("test15", "year=" + year);
                Log.i("test15", "curYear=" + getViewBinding().calendarView.curYear);
                getViewBinding().calendarView.scrollToCalendar(++year, if(month==0) getViewBinding().calendarView.curMonth else month, 1)
            }
            R.id.lin_next_month ->{
                getViewBinding().calendarView.scrollToNext(true)
            }

            R.id.layout_sign_in ->{
                getViewModel().viewModelScope.launch {
                    Utils.getCurrentMonth()
                    // Launches its own coroutine, so the points refresh runs alongside the sign
                    // request rather than before it.
                    personalInfo()
                    showProgress()
                    var s =SignSaveBody()
                    s.signDate=Utils.getCurrentTime()
                    s.signType ="1"
                    var data = getViewModel().userSignSave(s)
                    // Hidden before the code check, so the spinner closes on both the success and
                    // the error branch.
                    dismissProgress()
                    if(data.code==0){
                        var popup= SignInPopup(mContext)
                        popup.popupGravity = Gravity.CENTER
                        popup.showPopupWindow()
                        var currentMonth = Utils.getCurrentMonth()
                        // Reloads the real current month, not the month on screen, so the new
                        // sign-in appears among the marks.
                        viewMonthSignInfo(currentMonth)
                        personalInfo()
                    }else{
                        showToast(1,data.msg)
                    }

                }
            }

        }
    }

    override fun doBusiness(mContext: Context?) {
        getViewBinding().top.title.setText("签到积分")
        getViewBinding().top.linLeft.setOnClickListener(this)

        getViewBinding().linLastYear.setOnClickListener(this)
        getViewBinding().linLastMonth.setOnClickListener(this)
        getViewBinding().linNextYear.setOnClickListener(this)
        getViewBinding().linNextMonth.setOnClickListener(this)
        getViewBinding().layoutSignIn.setOnClickListener(this)
        getViewBinding().imageMx.setOnClickListener(this)

        year =  getViewBinding().calendarView.curYear
        year =  getViewBinding().calendarView.curYear
        // The header is written here once; afterwards only the change callbacks rewrite it.
        getViewBinding().tvDate.setText(""+getViewBinding().calendarView.curYear+"年 "+getViewBinding().calendarView.curMonth+"月")
        getViewBinding().calendarView.setOnMonthChangeListener(this)
        getViewBinding().calendarView.setOnYearChangeListener(this)

        viewText()
        var currentMonth = Utils.getCurrentMonth()
        viewMonthSignInfo(currentMonth)
        personalInfo()
        SetCalendar()


    }
    /**
     * Expects a dash-separated string with the year first and the month second; a missing part or
     * a non-number throws when split and parsed.
     */
    fun viewMonthSignInfo(date:String){
        val request = ++monthRequest
        getViewModel().viewModelScope.launch {
            showProgress()
            var data=getViewModel().viewMonthSignInfo(date)
            dismissProgress()
            if(request!=monthRequest) return@launch
            if(data.code==0){

                if(data.data==null) getViewBinding().calendarView.setSchemeDate(mutableMapOf())
                data.data?.let{
                    var year =date.split("-")[0].toInt()
                    var month =date.split("-")[1].toInt()
                    // Each day is keyed by its Calendar's string form, so a repeated day in the
                    // list leaves one entry.
                    var map= mutableMapOf<String, Calendar>()
                    for(d in it){
                        Log.i("test24", "-"+year+"-"+month+"-"+d);
                        map.put(getSchemeCalendar(year,month,d,Color.parseColor("#B353FF"), "假").toString(), getSchemeCalendar(year,month,d,Color.parseColor("#B353FF"), "假"));
                    }
                    // The marks for this month replace the ones passed in earlier, including the
                    // fixed marks from SetCalendar when this reply arrives later.
                    getViewBinding().calendarView.setSchemeDate(map);
                    // Mark as signed if today's day of month is among the signed days
                    try {
                        var currentTime = Utils.getCurrentTime()
                        // Takes the third dash-separated part of the current time as the day; any
                        // parse failure falls into the empty catch and leaves sign as it was.
                        val dayStr:Int = currentTime.split("-")[2].toInt()
                        if(it.contains(dayStr)){
                            sign=true
                        }
                    }catch (e:Exception){

                    }
                }

            }else{
                getViewBinding().calendarView.setSchemeDate(mutableMapOf())
                showToast(1,data.msg)
            }

        }
    }
    fun personalInfo() {
        getViewModel().viewModelScope.launch {
            var personalInfo = getViewModel().personalInfo()
            if(personalInfo.code==0){
                personalInfo.data?.let{
                    // A value such as "12.0" becomes 12.0, then 12, then "12"; null or empty shows
                    // "0", while text that is not a number throws.
                    getViewBinding().tvIntegral.setText(""+if(TextUtils.isEmpty(it.userIntegral))"0"   else   it.userIntegral.toDouble().toInt().toString())
                }
            }
        }
    }
    fun viewText(){
        getViewModel().viewModelScope.launch {
            var data=getViewModel().viewText("ea2e6f1848d011ef89a500163e2f418b")
            if(data.code==0){
                // Replaces the rules text only when the reply carries one, rendering its HTML
                // markup.
                if(!TextUtils.isEmpty(data.data?.tMsg)){
                    getViewBinding().tvGz.setText(Html.fromHtml(data.data?.tMsg));
                }
            }else{
                // Uses toasterr here, while the other requests report failures through showToast.
                toasterr(data.msg)
            }
        }
    }

    /**
     * Marks days 3 to 6 of the calendar's current month; it runs synchronously, so the month reply
     * started earlier in doBusiness replaces these marks when it arrives.
     */
    fun SetCalendar(){
        var year = getViewBinding().calendarView.curYear;
        var month = getViewBinding().calendarView.curMonth;
        Log.i("test15", "year=" + year);
        Log.i("test15", "month=" + month);
        val map= mutableMapOf<String, Calendar>()
        map.put(getSchemeCalendar(year, month, 3, Color.parseColor("#B353FF"), "假").toString(), getSchemeCalendar(year, month, 3, Color.parseColor("#B353FF"), "假"));
        map.put(getSchemeCalendar(year, month, 4, Color.parseColor("#B353FF"), "假").toString(), getSchemeCalendar(year, month, 4, Color.parseColor("#B353FF"), "假"));
        map.put(getSchemeCalendar(year, month, 5, Color.parseColor("#B353FF"), "假").toString(), getSchemeCalendar(year, month, 5, Color.parseColor("#B353FF"), "假"));
        map.put(getSchemeCalendar(year, month, 6, Color.parseColor("#B353FF"), "假").toString(), getSchemeCalendar(year, month, 6, Color.parseColor("#B353FF"), "假"));
        getViewBinding().calendarView.setSchemeDate(map);
    }

    /**
     * Builds a Calendar holding only the date, the mark color and the mark text, which is all the
     * scheme map needs.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        calendar.setSchemeColor(color) //如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text)
        return calendar
    }

    override fun onMonthChange(year: Int, month: Int) {
        getViewBinding().tvDate.setText(""+year +"年 "+month+"月")
        this.year=year
        this.month=month
        // Pads single-digit months, so month 7 is sent as "07" and month 11 as "11".
        viewMonthSignInfo(""+year +"-"+ if(month<10) "0"+month else month)
    }

    override fun onYearChange(year: Int) {
        getViewBinding().tvDate.setText(""+year +"年 "+this.month+"月")
        this.year=year
        // A year-only change carries no month, so the stored month is reused with the same
        // padding.
        viewMonthSignInfo(""+year +"-"+ if(this.month<10) "0"+this.month else month)
    }
}
