package com.lorvono.center.a22x.cmd.sub

/**
 * The value is the tab index: 0 is automatic ("A"), then levels 1..5.
 */
enum class BrightnessType(val value: Int) {
    AUTO(0),
    X1(1),
    X2(2),
    X3(3),
    X4(4),
    X5(5);
}
