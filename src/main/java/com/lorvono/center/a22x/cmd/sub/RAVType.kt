/*
 * CLOSE carries value 0 and OPEN carries value 1.
 */
package com.lorvono.center.a22x.cmd.sub

enum class RAVType(val value: Int) {
    CLOSE(0),
    OPEN(1);
}
