package com.lorvono.center.a22x.cmd

import com.lorvono.center.a22x.cmd.sub.*
import com.ralbenex.hti.module.cmd.BasicCMD
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Checks the bytes of the config command frames: each frame's head is compared with a table, and
 * its last two bytes with a CRC computed over that head.
 */
class ConfigFramesTest {

    /**
     * %02X on a Byte prints negative values as unsigned, so 0xAA shows as AA.
     */
    private fun hex(bytes: ByteArray) = bytes.joinToString(" ") { "%02X".format(it) }

    @Test
    fun framesCarryHeaderLengthCommandDataUnitAndCrc() {
        // Frame without its CRC: header AA 55, data unit length, 01 get / 02 set, data unit.
        val table = listOf(
            ConfigZoom.get() to "AA 55 01 01 00",
            ConfigZoom.set(ZoomType.X2) to "AA 55 02 02 00 01",
            ConfigScene.get() to "AA 55 01 01 01",
            ConfigPalette.get() to "AA 55 01 01 02",
            ConfigPalette.set(PaletteType.COOL_COLOR) to "AA 55 02 02 02 05",
            ConfigDeviceInfo.get() to "AA 55 01 01 03",
            ConfigCVBS.get() to "AA 55 01 01 04",
            ConfigDistance.get() to "AA 55 01 01 05",
            ConfigBrightness.get() to "AA 55 01 01 0B",
            ConfigBrightness.set(BrightnessType.AUTO) to "AA 55 02 02 0B 00",
            ConfigContrast.get() to "AA 55 01 01 0C",
            ConfigContrast.set(ContrastType.X10) to "AA 55 02 02 0C 0A",
            ConfigHotspotTracking.get() to "AA 55 01 01 0E",
            ConfigHotspotTracking.set(HotspotTrackingType.CLOSE) to "AA 55 02 02 0E 00",
            // Two-byte values go low byte first.
            ConfigShutter.set(ShutterType.X300) to "AA 55 03 02 14 2C 01",
        )
        // In the shutter row the length byte 03 counts the data unit 14 2C 01, where 300 = 0x012C
        // is sent as 2C 01.
        for ((frame, head) in table) {
            assertEquals(head, hex(frame.copyOf(frame.size - 2)))
            val crc = BasicCMD.crc16(frame, frame.size - 2)
            // The CRC is appended high byte first; for the contrast set below, crc16 over AA 55 02
            // 02 0C 0A gives 0x3870, written as 38 70.
            assertEquals(head, "%02X %02X".format(crc shr 8, crc and 0xFF), hex(frame.copyOfRange(frame.size - 2, frame.size)))
        }
        // CRC-16/CCITT-FALSE check value, and one whole frame.
        assertEquals(0x29B1, BasicCMD.crc16("123456789".toByteArray(), 9))
        assertEquals("AA 55 02 02 0C 0A 38 70", hex(ConfigContrast.set(ContrastType.X10)))
    }
}
