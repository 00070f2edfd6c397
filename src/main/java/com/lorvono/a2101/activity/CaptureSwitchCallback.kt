/*
 * Boolean callback that starts capture on the activity and ignores the value it is passed.
 */
package com.lorvono.a2101.activity

class CaptureSwitchCallback(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { activity.startCapture() }
}
