package com.ralbenex.hti.module.media2

/**
 * One gallery item. [type] is "VIDEO" or "IMAGE"; a local item has [path] == [localPath].
 */
class MediaInfo(
    val type: String,
    val isLocal: Boolean,
    val path: String,
    val name: String,
    val localPath: String,
) {
    var isChecked = false
}

/** Where the gallery's items come from: the files saved on this phone. */
enum class MediaMode { Local }

/** Which items the gallery lists: photos and videos together. */
enum class MediaType { All }
