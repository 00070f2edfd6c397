/*
 * Sets up a gallery alert dialog: cancel gets no action here, while OK stops recording and opens
 * the gallery. Below API level 29 it first requests storage read and write permission.
 */
package com.lorvono.a2101.activity

import android.os.Build
import com.hti.lorvono.common.utils.extensions.requestPermissions
import com.zalterel.thermalscope.fire.R
import com.ralbenex.hti.module.basic2.extensions.AlertTipsBuilder
import com.ralbenex.hti.module.basic2.util.language.getStringByLocale

class GalleryPermissionDialog(private val activity: MainActivity) : (AlertTipsBuilder) -> Unit {
    override fun invoke(builder: AlertTipsBuilder) {
        builder.cancelButton()
        builder.okButton {
            // Recording is stopped before either branch, so both paths leave the gallery opening
            // after the stop call.
            activity.stopRecord()
            // API 29 is Android 10. Below it, the legacy storage permissions are requested and the
            // gallery opens from the callback given to requestPermissions. From 29 on, it opens
            // directly.
            if (Build.VERSION.SDK_INT < 29) {
                activity.requestPermissions(
                    getStringByLocale(activity, R.string.permission_file_wirte_read_hint),
                    arrayOf(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) { activity.openGallery() }
            } else {
                activity.openGallery()
            }
        }
    }
}
