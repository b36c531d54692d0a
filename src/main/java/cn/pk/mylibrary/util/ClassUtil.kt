/*
 * Finds the view model and view binding classes that a screen names in its generic superclass,
 * e.g. MainAct : BaseFullscreenVMActivity<MainViewModel, ActMainBinding>.
 */
package cn.pk.mylibrary.util

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ClassUtil {
    fun getViewModel(obj: Any): Class<*>? = typeArgument(obj, ViewModel::class.java)

    fun getViewBinding(obj: Any): Class<*>? = typeArgument(obj, ViewBinding::class.java)

    private fun typeArgument(obj: Any, base: Class<*>): Class<*>? {
        var clz: Class<*>? = obj.javaClass
        while (clz != null && clz != Any::class.java) {
            val type = clz.genericSuperclass
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach {
                    if (it is Class<*> && base.isAssignableFrom(it)) return it
                }
            }
            clz = clz.superclass
        }
        return null
    }
}
