/*
 * Boolean callback that toggles recording and shows the record menu, but only when checkPlaying
 * returns true.
 */
package com.lorvono.a2101.activity

import android.view.View

class RecordPlayingCallback(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (activity.checkPlaying()) {
            if (activity.stateProcess.isRecording()) {
                activity.stopRecord()
            } else {
                activity.startRecord()
            }
            activity.binding.layoutMenusRecordLayout.visibility = View.VISIBLE
        }
        // Sits outside the playing check, so the app icon is disabled even when nothing is
        // playing.
        activity.binding.imgAppicon.isEnabled = false
    }
}
