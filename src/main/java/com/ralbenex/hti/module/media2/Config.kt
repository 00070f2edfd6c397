package com.ralbenex.hti.module.media2

import android.util.Size

object Config {
    /** The record size used before the stream's first frame gives the real one: the stream's size. */
    val MEDIA_RESOLUTION = Size(160, 120)
}
