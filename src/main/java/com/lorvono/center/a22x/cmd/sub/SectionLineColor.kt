package com.lorvono.center.a22x.cmd.sub

/**
 * Each value goes through toByte, so it must stay below 256.
 */
enum class SectionLineColor(val value: Int) {
    C1(1),
    C2(2),
    C3(3);
}
