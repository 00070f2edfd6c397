/*
 * Palette list row; isChecked is a var so the adapter can flip selection in place.
 */
package com.lorvono.a2101.adapter

data class PaletteItem<out Type>(
    var isChecked: Boolean = false,
    val name: String = "",
    val icon: Int = -1,
    val byteArray: List<Byte> = emptyList(),
    val type: Type? = null
)
