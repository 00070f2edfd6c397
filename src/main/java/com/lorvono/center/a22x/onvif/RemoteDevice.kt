package com.lorvono.center.a22x.onvif

import android.os.Parcelable
import com.lorvono.center.a22x.DeviceType
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The device: [ip] of its command channel and [url] of its stream.
 */
@Parcelize
data class RemoteDevice(
    val ip: String,
    val url: String,
    var type: DeviceType? = null,
    var mac: String? = null,
) : Parcelable, Serializable
