/*
 * Positions CENTER_CENTER, LEFT and RIGHT, carried as values 0, 1 and 2.
 */
package com.lorvono.center.a22x.cmd.sub

enum class PictureToPicturePositionType(val value: Int) {
    CENTER_CENTER(0),
    LEFT(1),
    RIGHT(2);
}
