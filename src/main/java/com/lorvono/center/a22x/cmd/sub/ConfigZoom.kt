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
        val dataUnitByteArray: ByteArray?
        val byteArray: ByteArray?
        if (isDefaultDataUnitValue()) {
            dataUnitByteArray = byteArrayOf(0x00.toByte())
            byteArray = createByteArray(1)
            setCommandUnit2Get(byteArray, dataUnitByteArray)
        } else {
            // Id 0x00, then the value in one byte.
            dataUnitByteArray = byteArrayOf(0x00.toByte(), getDataUnitValue().toByte())
            byteArray = createByteArray(2)
            setCommandUnit2Set(byteArray, dataUnitByteArray)
        }

        checkCRC_BE(byteArray)

        return byteArray
    }
}
