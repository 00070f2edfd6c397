package com.ralbenex.hti.module.media2.helper

import android.graphics.Bitmap
import android.os.Environment
import com.ralbenex.libs.util.application
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's photo and video folders, under its external files dir (no permission needed).
 */
object MediaHelper {

    /** Made by the platform when first asked for. */
    val imageFolderAbsolutePath: String
        get() = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath

    val videoFolderAbsolutePath: String
        get() = application.getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!.absolutePath

    /** A new file name in [folder], stamped with the current time to the millisecond. */
    fun newFile(folder: String, prefix: String, extension: String): File {
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
        return File(folder, "${prefix}_$stamp.$extension")
    }

    /** Saves [bitmap] as a JPEG in the image folder; false if it could not be written. */
    fun saveImage2File(bitmap: Bitmap): Boolean {
        val file = newFile(imageFolderAbsolutePath, "IMG", "jpg")
        val saved = try {
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
        if (!saved) file.delete()
        return saved
    }

    /** The files of [folders], newest first (the time-stamped names break ties). */
    fun newestFirst(vararg folders: String): List<File> =
        folders.flatMap { File(it).listFiles()?.filter(File::isFile).orEmpty() }
            .sortedWith(compareByDescending<File> { it.lastModified() }.thenByDescending { it.name })

    /** The newest saved image, or null when there is none. */
    fun firstImagePath(): String? = newestFirst(imageFolderAbsolutePath).firstOrNull()?.absolutePath
}
