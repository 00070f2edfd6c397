package com.lorvono.center.a22x.event

/** Posted when the device reports a new distance mode (stored in ConfigRepo). */
object RefreshDistanceMode

/** Posted when the device reports a new distance unit (stored in ConfigRepo). */
object RefreshDistanceUnit
