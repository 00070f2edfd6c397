/*
 * Builds hot spot tracking frames. get() builds a get frame holding only id 0x0E; set() builds a
 * set frame with id and value, so set(OPEN) gives 0x0E, 0x01. CMDProcess reports the device's set
 * answer through handleSetConfigComplete, counting it a success when the answer's second byte is
 * 0.
 */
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
        val dataUnitByteArray: ByteArray
        val frame: ByteArray
        if (isDefaultDataUnitValue()) {
            dataUnitByteArray = byteArrayOf(0x0E.toByte())
            frame = createByteArray(1)
            setCommandUnit2Get(frame, dataUnitByteArray)
        } else {
            // Id 0x0E, then the value in one byte.
            dataUnitByteArray = byteArrayOf(0x0E.toByte(), getDataUnitValue().toByte())
            frame = createByteArray(2)
            setCommandUnit2Set(frame, dataUnitByteArray)
        }

        writeCrc(frame)

        return frame
    }
}
