package com.lorvono.center.a22x.cmd.sub

/**
 * Levels 1..10; the tab index is the value - 1.
 */
enum class ContrastType(val value: Int) {
    X1(1),
    X2(2),
    X3(3),
    X4(4),
    X5(5),
    X6(6),
    X7(7),
    X8(8),
    X9(9),
    X10(10);
}
