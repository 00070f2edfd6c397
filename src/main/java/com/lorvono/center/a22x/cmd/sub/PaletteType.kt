package com.lorvono.center.a22x.cmd.sub

/**
 * The value is the palette's tab index.
 */
enum class PaletteType(val value: Int) {
    WHITE_HOT(0),
    BLACK_HOT(1),
    FIRE_HOT(2),
    RAINBOW(3),
    IRON_RED(4),
    COOL_COLOR(5);
}
