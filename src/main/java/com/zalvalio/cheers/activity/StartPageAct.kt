/*
 * Waits two seconds on the launch screen, then picks the next screen from what the view model
 * returns. If load() gives no record, or one whose state is not 1, it shows LeadPopup: its
 * callbacks go on to GuideAct, close the app screen, or fetch a text through viewText and open it
 * in WebViewAct3. Otherwise it calls loadIdentity and opens MainAct when that is non-null. The
 * delayed work is queued on handler, and onDestroy clears that queue.
 */
package com.zalvalio.cheers.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.zalvalio.cheers.databinding.ActStartPageBinding
import com.zalvalio.cheers.popup.LeadPopup
import com.zalvalio.cheers.viewmodel.GuideViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartPageAct : BaseFullscreenVMActivity<GuideViewModel, ActStartPageBinding>() {
    /**
     * Created during construction on the main thread, so with no Looper argument it binds to the
     * main looper and the posted runnable runs on the UI thread.
     */
    private val handler = Handler()


    override fun doBusiness(mContext: Context) {
        // The 2000 ms delay is the time the screen stays up before any navigation; if the activity
        // is destroyed first, onDestroy removes this runnable so it never runs.
        handler.postDelayed({
            viewModel.viewModelScope.launch(Dispatchers.Main){

                val lead=viewModel.load()
                // The popup path covers both a null result and any state other than 1, for example
                // 0 or 2.
                if(lead==null || lead.state!=1){
                    Log.i("test33","11")
                    viewModel.viewModelScope.launch (Dispatchers.Main){
                        val leadPopup=LeadPopup(mContext)
                        leadPopup.setPopupGravity(Gravity.CENTER)
                        leadPopup.showPopupWindow()
                        leadPopup.setcount()
                        leadPopup.setOnSure(object :LeadPopup.OnSure{
                            override fun sure() {
                                _startActivity(GuideAct::class.java)
                                // Finishing after the start means back from GuideAct does not
                                // return to this screen.
                                finish()
                            }

                            override fun edit() {
                                finish()
                            }

                            override fun ys() {
                                viewModel.viewModelScope.launch {
                                    val result = viewModel.viewText("F5303AE8ACD8419EAF02D9ABECFF0498")
                                    // Only code 0 counts as success; data?.tMsg may still be null,
                                    // and that null is put into the bundle as the url.
                                    if (result.code == 0) {
                                        val bundle = Bundle()
                                        bundle.putString("url", result.data?.tMsg)
                                        bundle.putString("title", "服务协议")
                                        startActivity(WebViewAct3::class.java, bundle)
                                    } else {
                                        toasterr(result.msg)
                                    }
                                }
                            }

                            override fun fw() {
                                viewModel.viewModelScope.launch {
                                    val result = viewModel.viewText("9D219A258C4F4CF69470CA6E01255B58")
                                    if (result.code == 0) {
                                        val bundle = Bundle()
                                        bundle.putString("url", result.data?.tMsg)
                                        bundle.putString("title", "用户隐私政策")
                                        startActivity(WebViewAct3::class.java, bundle)
                                    } else {
                                        toasterr(result.msg)
                                    }
                                }
                            }

                        })
                    }
                }else{
                    Log.i("test33","222")
                    val identity=viewModel.loadIdentity()
                    // When loadIdentity returns null, no screen is opened and nothing else is
                    // scheduled, so this screen stays up.
                    if(identity!=null){
                        Log.i("test33","333")
                        _startActivity(MainAct::class.java)
                        finish()
                    }

                }


            }
        }, 2000)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message on this handler, including the
        // delayed runnable.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun initParms(parms: Bundle?) {}

    override fun widgetClick(v: View?) {}
}
