/*
 * Starts an activity by class, optionally with a Bundle of extras; the two-argument form delegates
 * with a null bundle.
 */
package com.zalvalio.cheers.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

object Goto {
    //跳转
    fun _startActivity(context: Context, activity: Class<out Activity?>?) {
        _startActivity(context, activity, null)
    }

    //跳转
    fun _startActivity(context: Context, clz: Class<out Activity?>?, bundle: Bundle?) {
        val intent = Intent()
        // A null class throws NullPointerException here, before any activity is started.
        intent.setClass(context, clz!!)
        // A null bundle leaves the intent with no extras.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }
}
