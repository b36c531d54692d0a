/*
 * The full-screen twin of BaseVMActivity: the screen draws under the status bar, and it adds what the
 * app's screens call on top of it: the reply check that toasts the server's message, an error toast,
 * and showing, hiding and removing views.
 */
package cn.pk.mylibrary.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseFullscreenVMActivity<VM : AndroidViewModel, T : ViewBinding> : BaseVMActivity<VM, T>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        super.onCreate(savedInstanceState)
    }

    /** True for code 0; otherwise the server's message is toasted. */
    fun checkHttpCode(code: Int?, msg: String?): Boolean {
        if (code == 0) return true
        toasterr(msg)
        return false
    }

    fun toasterr(msg: String?) {
        toast(msg ?: "")
    }

    fun visible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    fun gone(view: View?) {
        view?.visibility = View.GONE
    }

    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmName("visibleView")
    fun View?.visible() = visible(this)

    @JvmName("goneView")
    fun View?.gone() = gone(this)

    @JvmName("invisibleView")
    fun View?.invisible() = invisible(this)
}
