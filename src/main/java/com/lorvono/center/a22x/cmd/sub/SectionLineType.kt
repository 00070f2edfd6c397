/*
 * Selects which of the six threshold lines a ConfigSectionLine command sets.
 */
package com.lorvono.center.a22x.cmd.sub

enum class SectionLineType(val value: Int) {
    T1(1),
    T2(2),
    T3(3),
    T4(4),
    T5(5),
    T6(6),
    ;
}
