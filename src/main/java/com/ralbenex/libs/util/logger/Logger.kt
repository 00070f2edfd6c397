package com.ralbenex.libs.util.logger

import android.util.Log

/** Logs at debug level, tagged with the calling class. */
fun logDebug(message: String) {
    val tag = Thread.currentThread().stackTrace.firstOrNull { !it.isIgnorable() }?.simpleClassName ?: ""
    Log.d(tag, message)
}

/** Frames of the thread machinery and of this logger, which never name the caller. */
private fun StackTraceElement.isIgnorable(): Boolean =
    className.startsWith("java.lang.Thread") || className.startsWith("dalvik.") ||
        className.startsWith("com.ralbenex.libs.util.logger.")

private val StackTraceElement.simpleClassName: String
    get() = className.substringAfterLast('.').substringBefore('$')
