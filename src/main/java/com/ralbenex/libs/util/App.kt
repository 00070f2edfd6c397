package com.ralbenex.libs.util

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Bundle

/**
 * The running application, set by [initUtil] when the app starts.
 */
lateinit var application: Application
    private set

/** Activities that are created and not yet destroyed, oldest first. */
private val activities = mutableListOf<Activity>()

/** The most recently created activity that is still alive. */
val topActivity: Activity
    get() = activities.last()

/**
 * Keeps the application and tracks its activities; called once from Application.onCreate.
 */
fun initUtil(app: Application) {
    application = app
    app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            // The resumed activity becomes the top one.
            if (activities.remove(activity)) activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    })
}

fun finishAllActivities() {
    activities.toList().forEach { it.finish() }
}

fun String.parseColor(): Int = Color.parseColor(this)

fun dp2Px(dp: Int): Int = (dp * application.resources.displayMetrics.density + 0.5f).toInt()
