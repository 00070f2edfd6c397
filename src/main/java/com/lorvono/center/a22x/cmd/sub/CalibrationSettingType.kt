/*
 * Two settings, X0 and X1, carried as Int value 0 or 1.
 */
package com.lorvono.center.a22x.cmd.sub

enum class CalibrationSettingType(val value: Int) {
    X0(0),
    X1(1);
}
