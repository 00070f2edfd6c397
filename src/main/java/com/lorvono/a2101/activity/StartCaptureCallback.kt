/*
 * Boolean callback that starts capture on the activity and ignores the flag.
 */
package com.lorvono.a2101.activity

class StartCaptureCallback(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { activity.startCapture() }
}
