package com.ralbenex.hti.module.basic2.util

import android.os.SystemClock
import android.view.View

/**
 * Runs [block] on a click unless it comes less than [interval] ms after the last click that ran it.
 * The first click always runs.
 */
fun View.setClickListener(interval: Long, block: (View) -> Unit) {
    var lastTime: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastTime
        if (last == null || now - last >= interval) {
            lastTime = now
            block(view)
        }
    }
}
