package com.ralbenex.libs.util.logger

import android.util.Log

enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR)
}

fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
    val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
    Log.println(level.priority, tag, text)
}

/** Logs at debug level, tagged with the calling class. */
fun logDebug(message: String) {
    val tag = Thread.currentThread().stackTrace.firstOrNull { !it.isIgnorable() }?.simpleClassName ?: ""
    log(LogLevel.DEBUG, tag, message, null)
}

/** Frames of the thread machinery and of this logger, which never name the caller. */
fun StackTraceElement.isIgnorable(): Boolean =
    className.startsWith("java.lang.Thread") || className.startsWith("dalvik.") ||
        className.startsWith("com.ralbenex.libs.util.logger.")

val StackTraceElement.simpleClassName: String
    get() = className.substringAfterLast('.').substringBefore('$')
