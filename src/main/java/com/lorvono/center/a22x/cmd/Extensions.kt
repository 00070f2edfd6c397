/*
 * Maps the device's single-byte command ids to configuration storage and display labels. getAllCMD
 * walks a fixed list of ids and passes each one's request bytes to a caller-supplied block.
 * saveConfigFromDevice decodes a reply's one or two value bytes for an id and stores the matching
 * enum entry in ConfigRepo. saveConfigFromLocal calls ConfigRepo's argument-free save for an id,
 * and getNameByParam turns ids 0–2 into localized labels. Ids without a branch are ignored
 * everywhere except getNameByParam, which falls back to an empty string.
 */
package com.lorvono.center.a22x.cmd

import com.lorvono.center.a2101.R
import com.lorvono.center.a22x.cmd.sub.BrightnessType
import com.lorvono.center.a22x.cmd.sub.CalibrationSettingType
import com.lorvono.center.a22x.cmd.sub.ConfigBrightness
import com.lorvono.center.a22x.cmd.sub.ConfigCVBS
import com.lorvono.center.a22x.cmd.sub.ConfigContrast
import com.lorvono.center.a22x.cmd.sub.ConfigDeviceInfo
import com.lorvono.center.a22x.cmd.sub.ConfigDistance
import com.lorvono.center.a22x.cmd.sub.ConfigPalette
import com.lorvono.center.a22x.cmd.sub.ConfigScene
import com.lorvono.center.a22x.cmd.sub.ConfigZoom
import com.lorvono.center.a22x.cmd.sub.ContrastType
import com.lorvono.center.a22x.cmd.sub.DistanceMode
import com.lorvono.center.a22x.cmd.sub.DistanceUnit
import com.lorvono.center.a22x.cmd.sub.ElectronicCompassType
import com.lorvono.center.a22x.cmd.sub.HotspotTrackingType
import com.lorvono.center.a22x.cmd.sub.IconOcclusionType
import com.lorvono.center.a22x.cmd.sub.PaletteType
import com.lorvono.center.a22x.cmd.sub.PictureToPicturePositionType
import com.lorvono.center.a22x.cmd.sub.PictureToPictureType
import com.lorvono.center.a22x.cmd.sub.PowerOffTimeType
import com.lorvono.center.a22x.cmd.sub.RAVType
import com.lorvono.center.a22x.cmd.sub.SceneType
import com.lorvono.center.a22x.cmd.sub.ScreenOffTimeType
import com.lorvono.center.a22x.cmd.sub.SectionLineColor
import com.lorvono.center.a22x.cmd.sub.SectionLineType
import com.lorvono.center.a22x.cmd.sub.ShutterType
import com.lorvono.center.a22x.cmd.sub.ZoomType
import com.lorvono.center.a22x.event.RefreshDistanceMode
import com.lorvono.center.a22x.event.RefreshDistanceUnit
import com.lorvono.center.a22x.repo.ConfigRepo
import com.ralbenex.hti.module.basic2.util.language.getStringByLocale
import com.ralbenex.libs.event.bus.ApplicationScopeViewModelProvider
import com.ralbenex.libs.event.bus.Core
import com.ralbenex.libs.util.topActivity
import com.ralbenex.libs.util.le2toInt

// Command ids whose configuration is requested from the device
private val allCMD = mutableListOf<Byte>(
    0, 1, 2, 3, 4,
    5, 12, 11
)

/**
 * Requests go out in allCMD order (0–5, then 12, then 11), skipping any id in filters. Ids outside
 * allCMD, such as 6 or 13, are never requested here.
 */
fun getAllCMD(filters: List<Byte> = emptyList(), block: (d: ByteArray) -> Unit) {
    // Filtering runs on a copy, so allCMD keeps all eight ids across calls. A filter id that is
    // absent or repeated changes nothing, and filtering every id makes the call do nothing.
    for (id in allCMD.toMutableList().also { m -> m.removeIf { e -> filters.contains(e) } }) {
        when (id.toInt()) {
            0 -> block(ConfigZoom.get())
            1 -> block(ConfigScene.get())
            2 -> block(ConfigPalette.get())
            3 -> block(ConfigDeviceInfo.get())
            4 -> block(ConfigCVBS.get())
            5 -> block(ConfigDistance.get())
            12 -> block(ConfigContrast.get())
            11 -> block(ConfigBrightness.get())
        }
    }
}

/**
 * Each id maps to one argument-free ConfigRepo save. Ids without a branch, including 3–7, 9, 10
 * and 19, do nothing.
 */
fun Byte.saveConfigFromLocal() {
    when (toInt()) {
        0 -> ConfigRepo.saveZoom()
        1 -> ConfigRepo.saveScene()
        2 -> ConfigRepo.savePalette()
        11 -> ConfigRepo.saveBrightness()
        12 -> ConfigRepo.saveContrast()
        16 -> ConfigRepo.saveCalibrationSetting()
        13 -> ConfigRepo.savePictureToPicture()
        14 -> ConfigRepo.saveHotspotTracking()
        15 -> ConfigRepo.saveElectronicCompass()
        17 -> ConfigRepo.saveRAVFun()
        8 -> ConfigRepo.saveIconOcclusion()
        18 -> ConfigRepo.savePictureToPicturePosition()
        20 -> ConfigRepo.saveShutter()
        21 -> ConfigRepo.savePowerOffTime()
        22 -> ConfigRepo.saveScreenOffTime()
        23 -> {
            ConfigRepo.saveSectionLine()
        }
        // Saves all extended settings at once
        55 -> {
            // Id 55 covers the seven settings with ids 16, 13, 14, 15, 17, 8 and 18, in that
            // order. Shutter, power-off time, screen-off time and section line (20–23) are not
            // part of it.
            ConfigRepo.saveCalibrationSetting()
            ConfigRepo.savePictureToPicture()
            ConfigRepo.saveHotspotTracking()
            ConfigRepo.saveElectronicCompass()
            ConfigRepo.saveRAVFun()
            ConfigRepo.saveIconOcclusion()
            ConfigRepo.savePictureToPicturePosition()
        }
    }
}

/**
 * The receiver byte picks the setting, value1 carries the main value, and value2 is read only by
 * ids 20–23. Apart from 23, the first matching entry is stored and the function returns, so later
 * entries with the same value are never reached.
 */
fun Byte.saveConfigFromDevice(value1: Byte, value2: Byte) {
    // Reading value1 as unsigned keeps high bytes positive. For example, 0xFF becomes 255 rather
    // than -1, so it fails every size guard below instead of matching a negative entry value.
    val value = value1.toUByte().toInt()
    when (toInt()) {
        0 -> {
            // Values at or above the entry count (above it for the 1-based contrast) are dropped
            // before the lookup. An unknown value leaves the stored setting as it was. Cases 6, 9,
            // 16 and 20–23 skip this guard and match on value only.
            if (value < ZoomType.entries.size) {
                for (entry in ZoomType.entries) {
                    if (entry.value == value) return ConfigRepo.saveZoom(entry)
                }
            }
        }
        1 -> {
            if (value < SceneType.entries.size) {
                for (entry in SceneType.entries) {
                    if (entry.value == value) return ConfigRepo.saveScene(entry)
                }
            }
        }
        2 -> {
            if (value < PaletteType.entries.size) {
                for (entry in PaletteType.entries) {
                    if (entry.value == value) return ConfigRepo.savePalette(entry)
                }
            }
        }
        // Distance mode and unit (ids 6 and 9) are set rather than saved. Each posts its refresh
        // event on the application-scope Core view model only after a match, so an unknown value
        // posts nothing.
        6 -> {
            for (entry in DistanceMode.entries) {
                if (entry.value == value) {
                    ConfigRepo.setDistanceMode(entry)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(Core::class.java)
                        .postEvent(RefreshDistanceMode::class.java.name, RefreshDistanceMode, 0L)
                    return
                }
            }
        }
        9 -> {
            for (entry in DistanceUnit.entries) {
                if (entry.value == value) {
                    ConfigRepo.setDistanceUnit(entry)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(Core::class.java)
                        .postEvent(RefreshDistanceUnit::class.java.name, RefreshDistanceUnit, 0L)
                    return
                }
            }
        }
        11 -> {
            if (value < BrightnessType.entries.size) {
                for (entry in BrightnessType.entries) {
                    if (entry.value == value) return ConfigRepo.saveBrightness(entry)
                }
            }
        }
        12 -> {
            // With N contrast entries, value N still passes this guard while N+1 is dropped. Value
            // 0 passes too, but stores nothing unless an entry holds 0.
            if (value <= ContrastType.entries.size) {
                for (entry in ContrastType.entries) {
                    if (entry.value == value) return ConfigRepo.saveContrast(entry)
                }
            }
        }
        13 -> {
            if (value < PictureToPictureType.entries.size) {
                for (entry in PictureToPictureType.entries) {
                    // The flag becomes true only when the matched entry is the OPEN one, and any
                    // other known value stores false. An unknown value leaves the flag untouched.
                    // Ids 14, 15 and 8 follow the same rule.
                    if (entry.value == value) { ConfigRepo.pictureToPicture = entry.value == PictureToPictureType.OPEN.value; return }
                }
            }
        }
        14 -> {
            if (value < HotspotTrackingType.entries.size) {
                for (entry in HotspotTrackingType.entries) {
                    if (entry.value == value) { ConfigRepo.hotspotTracking = entry.value == HotspotTrackingType.OPEN.value; return }
                }
            }
        }
        15 -> {
            if (value < ElectronicCompassType.entries.size) {
                for (entry in ElectronicCompassType.entries) {
                    if (entry.value == value) { ConfigRepo.electronicCompass = entry.value == ElectronicCompassType.OPEN.value; return }
                }
            }
        }
        16 -> {
            for (entry in CalibrationSettingType.entries) {
                if (entry.value == value) return ConfigRepo.saveCalibrationSetting(entry)
            }
        }
        17 -> {
            if (value < RAVType.entries.size) {
                for (entry in RAVType.entries) {
                    if (entry.value == value) return ConfigRepo.saveRAVFun(entry)
                }
            }
        }
        8 -> {
            if (value < IconOcclusionType.entries.size) {
                for (entry in IconOcclusionType.entries) {
                    if (entry.value == value) { ConfigRepo.iconOcclusion = entry.value == IconOcclusionType.OPEN.value; return }
                }
            }
        }
        18 -> {
            if (value < PictureToPicturePositionType.entries.size) {
                for (entry in PictureToPicturePositionType.entries) {
                    if (entry.value == value) return ConfigRepo.savePictureToPicturePosition(entry)
                }
            }
        }
        // Rotation needs no lookup: any nonzero value1, 1 through 255, sets isRotate, and 0 clears
        // it.
        19 -> ConfigRepo.isRotate = value != 0
        20 -> {
            // The shutter id hands le2toInt its bytes as value2 then value1, the reverse of ids 21
            // and 22. The two reply bytes therefore swap places before the combined value is
            // compared with the ShutterType values.
            val v = le2toInt(byteArrayOf(value2, value1))
            for (entry in ShutterType.entries) {
                if (entry.value == v) return ConfigRepo.saveShutter(entry)
            }
        }
        21 -> {
            // Power-off and screen-off times combine value1 and value2 in the given order and have
            // no size guard. A combined value that no entry holds saves nothing.
            val v = le2toInt(byteArrayOf(value1, value2))
            for (entry in PowerOffTimeType.entries) {
                if (entry.value == v) return ConfigRepo.savePowerOffTime(entry)
            }
        }
        22 -> {
            val v = le2toInt(byteArrayOf(value1, value2))
            for (entry in ScreenOffTimeType.entries) {
                if (entry.value == v) return ConfigRepo.saveScreenOffTime(entry)
            }
        }
        23 -> {
            // Section line has no early return: every type entry whose value equals value1 is
            // saved. The color is then looked up separately from value2, so a reply can update the
            // type, the color, both or neither.
            for (entry in SectionLineType.entries) {
                if (entry.value == value) ConfigRepo.saveSectionLine(type = entry)
            }
            for (entry in SectionLineColor.entries) {
                if (entry.value == value2.toUByte().toInt()) ConfigRepo.saveSectionLine(color = entry)
            }
        }
    }
}

/**
 * Runs block with the label as its receiver. It runs even when the label is empty, and its Unit
 * result is what this overload returns.
 */
fun Byte.getNameByParam(block: String.() -> Unit) = getNameByParam().block()

/**
 * Labels are looked up with getStringByLocale against topActivity at each call. Only ids 0–2 have
 * labels, and every other id yields an empty string.
 */
fun Byte.getNameByParam(): String {
    return when (toInt()) {
        0 -> getStringByLocale(topActivity, R.string.zoom)
        1 -> getStringByLocale(topActivity, R.string.scene)
        2 -> getStringByLocale(topActivity, R.string.palette)
        else -> ""
    }
}
