/*
 * Boolean callback that toggles recording. Stopping also makes the record menu invisible while it
 * still takes up layout space; starting leaves that menu as it is.
 */
package com.lorvono.a2101.activity

import android.view.View

class RecordToggleCallback(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (activity.stateProcess.isRecording()) {
            activity.stopRecord()
            activity.binding.layoutMenusRecordLayout.visibility = View.INVISIBLE
        } else {
            activity.startRecord()
        }
    }
}
