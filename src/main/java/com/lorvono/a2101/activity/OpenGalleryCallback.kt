/*
 * Boolean callback that opens the gallery on the activity, ignoring its argument.
 */
package com.lorvono.a2101.activity

class OpenGalleryCallback(private val activity: MainActivity) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        activity.openGallery()
    }
}
