/*
 * Builds zoom frames. get() builds a get frame holding only id 0x00; set() builds a set frame with
 * id and the ZoomType value, so set(X2) gives 0x00, 0x01 and set(X1) gives 0x00, 0x00.
 */
package com.lorvono.center.a22x.cmd.sub

import com.ralbenex.hti.module.cmd.BasicCMD

/**
 * Zoom
 */
class ConfigZoom : BasicCMD {

    private constructor()

    private constructor(value: ZoomType) {
        setDataUnitValue(value.value)
    }

    companion object {
        fun set(value: ZoomType) = ConfigZoom(value).parse()

        fun get() = ConfigZoom().parse()
    }

    override fun parse(): ByteArray {
        val dataUnitByteArray: ByteArray
        val frame: ByteArray
        if (isDefaultDataUnitValue()) {
            dataUnitByteArray = byteArrayOf(0x00.toByte())
            frame = createByteArray(1)
            setCommandUnit2Get(frame, dataUnitByteArray)
        } else {
            // Id 0x00, then the value in one byte.
            dataUnitByteArray = byteArrayOf(0x00.toByte(), getDataUnitValue().toByte())
            frame = createByteArray(2)
            setCommandUnit2Set(frame, dataUnitByteArray)
        }

        writeCrc(frame)

        return frame
    }
}
