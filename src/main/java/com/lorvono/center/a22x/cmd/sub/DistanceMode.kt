/*
 * Distance modes CLOSE, SCAN and SINGLE, carried as values 0, 1 and 2.
 */
package com.lorvono.center.a22x.cmd.sub

enum class DistanceMode(val value: Int) {
    CLOSE(0),
    SCAN(1),
    SINGLE(2);
}
