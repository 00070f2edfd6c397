/*
 * Meters or feet, carried as value 0 or 1 respectively.
 */
package com.lorvono.center.a22x.cmd.sub

enum class DistanceUnit(val value: Int) {
    METER(0),
    FOOT(1);
}
