/*
 * Tracks the activity now in the foreground through lifecycle callbacks, holding it only weakly so
 * a finished activity can be collected. init must register it with the Application first. After
 * that, getCurrentActivity returns null from a pause until the next resume.
 */
package com.pk.im.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object ActivityLifecycleManager : Application.ActivityLifecycleCallbacks {
    private var currentActivity: WeakReference<Activity>? = null

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }
    fun getCurrentActivity(): Activity? = currentActivity?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }
    override fun onActivityPaused(activity: Activity) {
        // The identity check keeps a newly resumed activity when an older one pauses after it.
        if (currentActivity?.get() == activity) {
            currentActivity?.clear() // 提前清理引用
        }
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity?.get() == activity) {
            currentActivity?.clear()
            currentActivity = null
        }
    }
}
