/*
 * Runs initUtil and then MMKV.initialize once per process, before any activity starts.
 */
package com.lorvono.a2101

import android.app.Application
import com.ralbenex.libs.util.initUtil
import com.tencent.mmkv.MMKV

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        initUtil(this)
        MMKV.initialize(this)
    }
}
