package com.lorvono.a2101

import android.app.Application
import com.ralbenex.libs.util.initUtil

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        initUtil(this)
    }
}
