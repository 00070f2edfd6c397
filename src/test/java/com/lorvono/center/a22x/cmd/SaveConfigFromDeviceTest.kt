package com.lorvono.center.a22x.cmd

import com.lorvono.center.a22x.DeviceType
import com.lorvono.center.a22x.cmd.sub.*
import com.lorvono.center.a22x.onvif.RemoteDevice
import com.lorvono.center.a22x.repo.ConfigRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Feeds raw command numbers and values to saveConfigFromDevice and checks what lands in
 * ConfigRepo. It covers the byte order of two-byte values, values that match no type, the contrast
 * range, the hotspot flag and the extra fields of the stored device.
 */
@RunWith(RobolectricTestRunner::class)
class SaveConfigFromDeviceTest {

    /**
     * Turns the command number and up to two values into bytes; value2 defaults to 0 for one-byte
     * settings.
     */
    private fun Int.save(value1: Int, value2: Int = 0) = toByte().saveConfigFromDevice(value1.toByte(), value2.toByte())

    @Test
    fun shutterIsReadHighByteFirstAndSleepTimesLowByteFirst() {
        // Shutter (20) joins the bytes high first: 0x01, 0x2C gives 0x012C = 300.
        20.save(0x01, 0x2C)
        assertEquals(ShutterType.X300, ConfigRepo.shutter)
        20.save(0x2C, 0x01) // 0x2C01 matches no entry
        assertEquals(ShutterType.X300, ConfigRepo.shutter)
        // Power-off time (21) joins them low first, so 0x2C, 0x01 is also 300; screen-off time
        // (22) with 0xFF, 0xFF gives 65535.
        21.save(0x2C, 0x01)
        assertEquals(PowerOffTimeType.X300, ConfigRepo.powerOffTime)
        22.save(0xFF, 0xFF)
        assertEquals(ScreenOffTimeType.S65535, ConfigRepo.screenOffTime)
    }

    @Test
    fun unknownValuesAreIgnored() {
        // Zoom 1 and palette 4 are known values that give X2 and IRON_RED; the zoom 2, palette 6
        // and brightness 0xFF that follow leave the stored values unchanged.
        0.save(1)
        2.save(4)
        0.save(2)
        2.save(6)
        11.save(0xFF)
        assertEquals(ZoomType.X2, ConfigRepo.zoom)
        assertEquals(PaletteType.IRON_RED, ConfigRepo.palette)
        assertEquals(BrightnessType.X1, ConfigRepo.brightness)
    }

    @Test
    fun contrastTakesOneToTen() {
        12.save(10)
        assertEquals(ContrastType.X10, ConfigRepo.contrast)
        // 11 and 0 fall outside 1..10 and are dropped.
        12.save(11)
        12.save(0)
        assertEquals(ContrastType.X10, ConfigRepo.contrast)
        12.save(1)
        assertEquals(ContrastType.X1, ConfigRepo.contrast)
    }

    @Test
    fun hotspotTrackingIsStoredAsAFlag() {
        // CLOSE is sent as 0, which stores false.
        14.save(HotspotTrackingType.CLOSE.value)
        assertFalse(ConfigRepo.hotspotTracking)
    }

    @Test
    fun theStoredDeviceKeepsItsMacAndType() {
        ConfigRepo.setDevice(RemoteDevice("127.0.0.1", "rtsp://127.0.0.1:8554/stream/av1_0"))
        ConfigRepo.setDeviceMac("00:11:22:33:44:55")
        // A type string with a suffix still resolves to DeviceType.A2101.
        ConfigRepo.setDeviceType("A2101-V2")
        assertEquals("00:11:22:33:44:55", ConfigRepo.device!!.mac)
        assertEquals(DeviceType.A2101, ConfigRepo.device!!.type)
    }
}
