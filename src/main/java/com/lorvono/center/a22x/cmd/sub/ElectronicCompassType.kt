/*
 * Compass switch: OPEN carries value 1 and CLOSE carries value 0.
 */
package com.lorvono.center.a22x.cmd.sub

enum class ElectronicCompassType(val value: Int) {
    OPEN(1),
    CLOSE(0);
}
