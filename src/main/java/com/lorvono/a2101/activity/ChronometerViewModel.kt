package com.lorvono.a2101.activity

import androidx.lifecycle.ViewModel

/** Keeps the recording's start time (elapsedRealtime) across recreation of the activity. */
class ChronometerViewModel : ViewModel() {
    var startTime: Long? = null
}
