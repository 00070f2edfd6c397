/*
 * ConfigZoom.set sends X1 as value 0 and X2 as value 1.
 */
package com.lorvono.center.a22x.cmd.sub

enum class ZoomType(val value: Int) {
    X1(0),
    X2(1);
}
