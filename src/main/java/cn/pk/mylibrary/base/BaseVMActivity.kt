/*
 * Builds an activity base class that resolves a ViewBinding and an AndroidViewModel from its
 * generic types and leaves the screen logic to three abstract hooks. onCreate first passes
 * arguments to initParms, then inflates and sets the binding, colors the status bar and finally
 * calls doBusiness. Helpers for navigation, toasts, keyboard, progress dialog and popups share the
 * activity's fields. RxJava subscriptions and pending popup callbacks registered here are released
 * in onDestroy.
 */
package cn.pk.mylibrary.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import cn.pk.mylibrary.R
import cn.pk.mylibrary.dialog.ProgressDialog
import cn.pk.mylibrary.popup.ToastPopup
import cn.pk.mylibrary.util.ClassUtil
import cn.pk.mylibrary.util.FixMemLeak

import com.jaeger.library.StatusBarUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable


abstract class BaseVMActivity<VM : AndroidViewModel, T : ViewBinding> : ScreenHooks(),
    View.OnClickListener {
    /**
     * Created on the first addSubscription call, so it stays null if nothing was ever added.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    @get:JvmName("mContextValue")
    var mContext: Context? = null
    private var progressDialog: ProgressDialog? = null
    @get:JvmName("viewBindingValue")
    lateinit var viewBinding: T
    /**
     * Lazy, so the ViewModel is only created on first access, through the application-scoped
     * AndroidViewModelFactory, and is kept by this activity's ViewModelStore.
     */
    @get:JvmName("viewModelValue")
    val viewModel: VM by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(ClassUtil.getViewModel(this) as Class<VM>)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // A restored state bundle takes priority over the launch extras; when neither exists,
        // initParms is never called.
        if (savedInstanceState != null) {
            initParms(savedInstanceState)
        } else if (intent != null && intent.extras != null) {
            initParms(intent.extras!!)
        }
        // The binding class is resolved from the generic type and inflated via its static inflate(LayoutInflater)
        val clz = ClassUtil.getViewBinding(this)
        if (clz != null) {
            val method = clz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            // Stops a second inflation if a subclass has already assigned viewBinding before this
            // point.
            if (!::viewBinding.isInitialized) {
                viewBinding = method.invoke(null, layoutInflater) as T
                setContentView(viewBinding.root)
            }
        }
        initStatusBar()
        // Runs last, so subclasses can rely on the parameters, the bound views and the status bar
        // being ready.
        doBusiness(mContext!!)
    }

    /**
     * 沉浸式状态栏
     */
    private fun initStatusBar() {
        StatusBarUtil.setColor(this, resources.getColor(R.color._f2f2f2), 1)
    }

    fun initStatusBar(id : Int) {
        StatusBarUtil.setColor(this, resources.getColor(id), 1)
    }

    /**
     * 沉浸式状态改变字体颜色
     * @param isBlack 是否改为灰色
     */
     fun changeStatusBarTextImgColor(isBlack: Boolean) {
        if (isBlack) {
            // Assigning systemUiVisibility replaces every other UI flag. Passing true leaves only
            // the light-status-bar flag, which gives dark icons, and false clears all flags.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility = 0
        }
    }

    override fun onClick(v: View) {
            widgetClick(v)
    }

    fun _startActivity(activity: Class<out Activity?>?) {
        startActivity(activity, null)
    }

    fun _startActivityForResult(cls: Class<out Activity?>?, requestCode: Int) {
        val intent = Intent()
        intent.setClass(this, cls!!)
        startActivityForResult(intent, requestCode)
    }

    fun _startActivityForResult(
        cls: Class<out Activity?>?,
        bundle: Bundle?,
        requestCode: Int
    ) {
        val intent = Intent()
        intent.setClass(this, cls!!)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }

    fun startActivity(clz: Class<out Activity?>?, bundle: Bundle?) {
        val intent = Intent()
        intent.setClass(this, clz!!)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun exit() {
        // lastClickTime lives in the companion object, so it is shared by all activities. Its
        // initial value of 0 means the first press always shows the hint. For example, a press at
        // 10000 ms followed by one at 11500 ms gives a 1500 ms gap, which is within 2000, so the
        // second press finishes.
        if (System.currentTimeMillis() - lastClickTime > 2000) {
            toast("再按一次退出" + resources.getString(R.string.app_name))
            lastClickTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    fun toast(str: String) {
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(applicationContext, str, Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun addSubscription(s: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        // A null disposable throws here rather than being skipped.
        mCompositeDisposable!!.add(s!!)
    }

    open fun showProgress() {
        if (!isDestroy(mContext as Activity?)) {
            // Any dialog already tracked is dismissed first, so each call shows a fresh instance
            // under the "progressDialog" tag.
            if (progressDialog != null) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
            if (progressDialog == null) {
                progressDialog = ProgressDialog()
            }
            if (progressDialog != null) {
                val fragmentManager = supportFragmentManager
                progressDialog!!.showAllowingStateLoss(fragmentManager,"progressDialog")
            }
        }
    }
    open fun dismissProgress() {
        if (!isDestroy(mContext as Activity?)) {
            // The dialog is only dismissed and released once it is added, resumed and has a
            // dialog. Otherwise the reference is kept, and the next showProgress dismisses it.
            if (progressDialog != null && progressDialog!!.isAdded && progressDialog!!.isResumed && progressDialog!!.dialog != null) {
                if (progressDialog != null) {
                    progressDialog!!.dismiss()
                }
                progressDialog = null
            }
        }
    }

    var messagepopup: ToastPopup? = null
    private val hanlder = Handler()

    fun showToast(state: Int, des: String) {
        // Drops any pending dismiss timer from an earlier call, so that timer cannot close the
        // popup created below.
        hanlder.removeCallbacksAndMessages(null)
        messagepopup?.dismiss(false)
        messagepopup = ToastPopup(mContext)

        messagepopup!!.setPopupGravity(Gravity.CENTER)
        messagepopup?.setData(state, des)
        messagepopup?.showPopupWindow()

        // Closes the current popup after 1500 ms.
        hanlder.postDelayed(Runnable {
            if (messagepopup != null) messagepopup?.dismiss(false)
        }, 1500)
    }


    // Screens call these in their Java-style form as well as through the properties.
    fun getMContext(): Context? = mContext
    fun getViewBinding(): T = viewBinding
    fun getViewModel(): VM = viewModel

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending popup dismiss so it cannot run against a destroyed activity.
        if (hanlder != null) hanlder.removeCallbacksAndMessages(null)
        FixMemLeak.fixLeak(this)

        if (mCompositeDisposable != null && !mCompositeDisposable!!.isDisposed) {
            // clear() disposes every tracked subscription and empties the container.
            mCompositeDisposable!!.clear()
        }
    }


    fun Hidekeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding needs the focused view's window token; with no focused view, nothing happens.
        if (imm.isActive && currentFocus != null) {
            if (currentFocus?.windowToken != null) {
                imm.hideSoftInputFromWindow(
                    currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    open fun isDestroy(activity: Activity?): Boolean {
        // Treats a null, finishing or already destroyed activity as gone, which guards the dialog
        // calls above.
        return if (activity == null || activity.isFinishing || activity.isDestroyed) {
            true
        } else false
    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive && currentFocus != null) {
            if (currentFocus?.windowToken != null) {
                imm.hideSoftInputFromWindow(
                    currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    fun TextView.text(des: String, str: String) {
        // An empty str leaves only the prefix, so "Name: " with "" shows "Name: ".
        if (TextUtils.isEmpty(str)) {
            this.text = "" + des

        } else {
            this.text = "" + des + str

        }
    }

    fun TextView.text(str: String) {
        if (TextUtils.isEmpty(str)) {
            this.text = ""
        } else this.text = "" + str
    }

    fun getEmptyString(str: String?): String {
        // Turns null or "" into "", so callers get a non-null String.
        return if (TextUtils.isEmpty(str)) "" else str!!
    }

    // Screens also call it on the value itself: x.getEmptyString().
    @JvmName("emptyStringOf")
    fun String?.getEmptyString(): String = getEmptyString(this)

    companion object {
        var lastClickTime: Long = 0
    }
}
