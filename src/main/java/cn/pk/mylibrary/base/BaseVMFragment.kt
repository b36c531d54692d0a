/*
 * Base of the tab and chat fragments: resolves the view binding and the view model from the generic
 * types like BaseVMActivity does, hands the arguments to initParms and then calls initData once the
 * views exist, and sends clicks to widgetClick. Helpers for toasts, progress, navigation and showing
 * or hiding views match the activities'.
 */
package cn.pk.mylibrary.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cn.pk.mylibrary.util.ClassUtil

abstract class BaseVMFragment<VM : AndroidViewModel, T : ViewBinding> : FragmentHooks(), View.OnClickListener {
    @get:JvmName("mContextValue")
    var mContext: Context? = null
    var viewBinding: T? = null

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(ClassUtil.getViewModel(this) as Class<VM>)
    }

    fun getMContext(): Context? = mContext

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val clz = ClassUtil.getViewBinding(this) ?: return null
        viewBinding = clz.getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as T
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { initParms(it) }
        initData()
    }

    override fun onClick(v: View) {
        widgetClick(v)
    }

    fun toast(str: String?) {
        if (!TextUtils.isEmpty(str)) Toast.makeText(requireContext().applicationContext, str, Toast.LENGTH_SHORT).show()
    }

    fun toasterr(msg: String?) = toast(msg)

    fun showProgress() = (activity as? BaseVMActivity<*, *>)?.showProgress()
    fun dismissProgress() = (activity as? BaseVMActivity<*, *>)?.dismissProgress()

    fun _startActivity(cls: Class<out Activity?>?) = startActivity(cls, null)

    fun _startActivityForResult(cls: Class<out Activity?>?, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(requireContext(), cls!!)
        if (bundle != null) intent.putExtras(bundle)
        startActivityForResult(intent, requestCode)
    }

    fun startActivity(cls: Class<out Activity?>?, bundle: Bundle?) {
        val intent = Intent(requireContext(), cls!!)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }

    fun getEmptyString(str: String?): String = if (TextUtils.isEmpty(str)) "" else str!!

    @JvmName("emptyStringOf")
    fun String?.getEmptyString(): String = getEmptyString(this)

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
