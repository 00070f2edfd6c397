/*
 * Lambda that builds a new Handler bound to the main looper on every call.
 */
package com.lorvono.a2101.activity

import android.os.Handler
import android.os.Looper

internal val MainLooperHandlerFactory = { Handler(Looper.getMainLooper()) }
