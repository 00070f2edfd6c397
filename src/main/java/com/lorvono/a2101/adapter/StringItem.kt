package com.lorvono.a2101.adapter

/**
 * A row of [SelectorStringListAdapter]; isChecked is the only mutable field, so the adapter
 * changes the selection in place.
 */
data class StringItem<out Type>(
    var isChecked: Boolean = false,
    val name: String = "",
    val type: Type? = null
)
