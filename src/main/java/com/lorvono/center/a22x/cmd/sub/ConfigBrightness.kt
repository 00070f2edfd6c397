/*
 * Builds brightness frames. get() leaves the data unit at its default, so parse builds a get frame
 * holding only id 0x0B. set() stores the BrightnessType value, so parse builds a set frame holding
 * id and value: set(X3) gives the unit 0x0B, 0x03.
 */
package com.lorvono.center.a22x.cmd.sub

import com.ralbenex.hti.module.cmd.BasicCMD

/**
 * Brightness
 */
class ConfigBrightness : BasicCMD {

    private constructor()

    private constructor(value: BrightnessType) {
        setDataUnitValue(value.value)
    }

    companion object {
        fun set(value: BrightnessType) = ConfigBrightness(value).parse()

        fun get() = ConfigBrightness().parse()
    }

    override fun parse(): ByteArray {
        val dataUnitByteArray: ByteArray
        val frame: ByteArray
        if (isDefaultDataUnitValue()) {
            dataUnitByteArray = byteArrayOf(0x0B.toByte())
            frame = createByteArray(1)
            setCommandUnit2Get(frame, dataUnitByteArray)
        } else {
            // Id 0x0B, then the value in one byte.
            dataUnitByteArray = byteArrayOf(0x0B.toByte(), getDataUnitValue().toByte())
            frame = createByteArray(2)
            setCommandUnit2Set(frame, dataUnitByteArray)
        }

        // Runs last, once the command unit is in place in the frame.
        writeCrc(frame)

        return frame
    }
}
