/*
 * Enabled from construction, so every back press calls finishAllActivities instead of the default
 * back navigation.
 */
package com.lorvono.a2101.activity

import androidx.activity.OnBackPressedCallback
import com.ralbenex.libs.util.finishAllActivities

class BackPressExitCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        finishAllActivities()
    }

}
