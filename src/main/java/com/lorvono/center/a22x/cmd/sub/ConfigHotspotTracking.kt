package com.lorvono.center.a22x.cmd.sub

import com.ralbenex.hti.module.cmd.BasicCMD

/**
 * Hot spot tracking
 */
class ConfigHotspotTracking : BasicCMD {

    private constructor()

    private constructor(value: HotspotTrackingType) {
        setDataUnitValue(value.value)
    }

    companion object {
        fun set(value: HotspotTrackingType) = ConfigHotspotTracking(value).parse()

        fun get() = ConfigHotspotTracking().parse()
    }

    override fun parse(): ByteArray {
        val dataUnitByteArray: ByteArray?
        val byteArray: ByteArray?
        if (isDefaultDataUnitValue()) {
            dataUnitByteArray = byteArrayOf(0x0E.toByte())
            byteArray = createByteArray(1)
            setCommandUnit2Get(byteArray, dataUnitByteArray)
        } else {
            // Id 0x0E, then the value in one byte.
            dataUnitByteArray = byteArrayOf(0x0E.toByte(), getDataUnitValue().toByte())
            byteArray = createByteArray(2)
            setCommandUnit2Set(byteArray, dataUnitByteArray)
        }

        checkCRC_BE(byteArray)

        return byteArray
    }
}
