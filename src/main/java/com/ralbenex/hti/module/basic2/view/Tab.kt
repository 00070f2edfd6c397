package com.ralbenex.hti.module.basic2.view

/**
 * One entry of a [ScrollerIndicator]: an icon (0 for none), a label and a tag that identifies it
 * whatever the label's language.
 */
data class Tab(val icon: Int, val text: String, val tag: String)
