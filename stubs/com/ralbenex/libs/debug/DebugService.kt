// Stand-in for the vendor's debug SDK (com.ralbenex.libs.debug), which checks a vendor server for
// app updates and shows a floating debug button. Here each call only logs.
package com.ralbenex.libs.debug

import android.app.Activity
import android.app.Application
import com.ralbenex.libs.util.logger.logDebug

class DebugService private constructor() {

    companion object {
        val get: DebugService by lazy { DebugService() }
    }

    fun debugTips(activity: Activity) {
        logDebug("debugTips: ${activity.javaClass.simpleName}")
    }

    fun checkVersionUpdate(activity: Activity, appKey: String) {
        logDebug("checkVersionUpdate: ${activity.javaClass.simpleName}, appKey=$appKey")
    }

    fun setFloatButton(application: Application) {
        logDebug("setFloatButton: ${application.packageName}")
    }
}
