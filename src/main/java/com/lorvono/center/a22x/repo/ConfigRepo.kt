/*
 * Keeps the app's settings in one MMKV store, through properties delegated with mmkvBool and
 * mmkvParcelable on kv. Most settings are edited in two stages: a screen writes a temp field held
 * only in memory, and a save call commits it to storage. Enum settings are stored inside small
 * Parcelable wrapper classes and read back through getters that unwrap the type. For these, the
 * save call clears the temp and writes only when the value changed. The boolean temps are copied
 * as they are and never cleared. The stored RemoteDevice is updated by reading it, changing it and
 * storing it again through setDevice.
 */
package com.lorvono.center.a22x.repo

import android.os.Parcelable
import com.lorvono.center.a22x.DeviceType
import com.lorvono.center.a22x.cmd.sub.BrightnessType
import com.lorvono.center.a22x.cmd.sub.CalibrationSettingType
import com.lorvono.center.a22x.cmd.sub.ContrastType
import com.lorvono.center.a22x.cmd.sub.DistanceMode
import com.lorvono.center.a22x.cmd.sub.DistanceUnit
import com.lorvono.center.a22x.cmd.sub.PaletteType
import com.lorvono.center.a22x.cmd.sub.PictureToPicturePositionType
import com.lorvono.center.a22x.cmd.sub.PowerOffTimeType
import com.lorvono.center.a22x.cmd.sub.RAVType
import com.lorvono.center.a22x.cmd.sub.SceneType
import com.lorvono.center.a22x.cmd.sub.ScreenOffTimeType
import com.lorvono.center.a22x.cmd.sub.SectionLineColor
import com.lorvono.center.a22x.cmd.sub.SectionLineType
import com.lorvono.center.a22x.cmd.sub.ShutterType
import com.lorvono.center.a22x.cmd.sub.ZoomType
import com.lorvono.center.a22x.onvif.RemoteDevice
import com.tencent.mmkv.MMKV
import com.ralbenex.libs.util.application
import com.ralbenex.libs.util.mmkv.MMKVOwner
import com.ralbenex.libs.util.mmkv.mmkvBool
import com.ralbenex.libs.util.mmkv.mmkvParcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.util.Locale

@Suppress("unused")
object ConfigRepo : MMKVOwner {
    /**
     * The store ID is the app's label, as loadLabel resolves it, plus "ConfigRepo". If that label
     * resolves to different text, a different store with none of the earlier values is opened.
     */
    override val kv: MMKV =
        MMKV.mmkvWithID(application.applicationInfo.loadLabel(application.packageManager).toString() + "ConfigRepo")
    /**
     * A fixed order of selectable locales; apart from English and Chinese, each is built from a
     * bare language code with an empty country.
     */
    val languageList = arrayOf(
        Locale.ENGLISH,
        Locale.CHINESE,
        Locale("ru", ""),
        Locale("de", ""),
        Locale("fr", ""),
        Locale("it", ""),
        Locale("es", ""),
        Locale("ja", ""),
        Locale("ko", ""),
        Locale("pl", ""),
        Locale("sv", ""),
        Locale("fi", ""),
        Locale("cs", "")
    )
    var fistOpen by mmkvBool(default = true)
    var showGuide by mmkvBool(default = false)
    var isRotate by mmkvBool(default = false)
    var pictureToPicture by mmkvBool(default = true)
    /**
     * A temp held only in memory that starts true whatever pictureToPicture holds;
     * savePictureToPicture copies it unchanged, so saving without first loading the stored flag
     * into it commits true.
     */
    var tempPictureToPicture = true

    val pictureToPicturePosition: PictureToPicturePositionType
        get() = pictureToPicturePositionInfo.type
    /**
     * Null means there is no pending position edit; savePictureToPicturePosition then falls back
     * to the stored value.
     */
    var tempPictureToPicturePosition: PictureToPicturePositionType? = null
    /**
     * Stored in a wrapper; the no-argument instance supplies CENTER_CENTER as the value when
     * nothing is stored yet.
     */
    private var pictureToPicturePositionInfo by mmkvParcelable(PictureToPicturePositionInfo())

    fun savePictureToPicture() {
        pictureToPicture = tempPictureToPicture
    }

    /**
     * The default argument takes the pending temp, else the stored type; the temp is cleared in
     * both cases, and the store is written only on a change. For example, with CENTER_CENTER
     * stored and no temp, type becomes CENTER_CENTER and nothing is written.
     */
    fun savePictureToPicturePosition(type: PictureToPicturePositionType = tempPictureToPicturePosition?: pictureToPicturePositionInfo.type) {
        tempPictureToPicturePosition = null
        if (type != pictureToPicturePositionInfo.type) {
            pictureToPicturePositionInfo = PictureToPicturePositionInfo(type)
        }
    }

    var hotspotTracking by mmkvBool(default = true)
    /**
     * Same in-memory temp pattern as tempPictureToPicture: it starts true and saveHotspotTracking
     * copies it without clearing.
     */
    var tempHotspotTracking = true
    fun saveHotspotTracking() {
        hotspotTracking = tempHotspotTracking
    }

    var electronicCompass by mmkvBool(default = true)
    /**
     * Starts true no matter what is stored; saveElectronicCompass commits whatever this holds at
     * that moment.
     */
    var tempElectronicCompass = true
    fun saveElectronicCompass() {
        electronicCompass = tempElectronicCompass
    }

    val calibrationSetting: CalibrationSettingType
        get() = calibrationSettingInfo.type
    /**
     * A pending calibration choice; it is consumed and reset to null by saveCalibrationSetting.
     */
    var tempCalibrationSetting: CalibrationSettingType? = null
    private var calibrationSettingInfo by mmkvParcelable(CalibrationSettingInfo())

    /**
     * Resolves the argument as pending, else stored; clears the pending value; writes a new
     * wrapper only if the type differs from the stored one.
     */
    fun saveCalibrationSetting(type: CalibrationSettingType = tempCalibrationSetting?: calibrationSettingInfo.type) {
        tempCalibrationSetting = null
        if (type != calibrationSettingInfo.type) {
            calibrationSettingInfo = CalibrationSettingInfo(type)
        }
    }

    val shutter: ShutterType
        get() = shutterInfo.type
    var tempShutter: ShutterType? = null
    private var shutterInfo by mmkvParcelable(ShutterInfo())

    /**
     * The same commit rule as saveCalibrationSetting; the stored default before any save is
     * ShutterType.X65535.
     */
    fun saveShutter(type: ShutterType = tempShutter?:shutterInfo.type) {
        tempShutter = null
        if (type != shutterInfo.type) {
            shutterInfo = ShutterInfo(type)
        }
    }

    /**
     * Fixes the Java getter name as getRAVFun instead of the name derived from the property.
     */
    @get:JvmName("getRAVFun")
    val ravFun: RAVType
        get() = ravfunInfo.type
    var tempRAVFun: RAVType? = null
    private var ravfunInfo by mmkvParcelable(RAVFunInfo())
    /**
     * An explicit argument overrides tempRAVFun, but tempRAVFun is still cleared, so a pending
     * edit is dropped.
     */
    fun saveRAVFun(type: RAVType = tempRAVFun?: ravfunInfo.type) {
        tempRAVFun = null
        if (type != ravfunInfo.type) {
            ravfunInfo = RAVFunInfo(type)
        }
    }

    var iconOcclusion by mmkvBool(default = false)
    /**
     * The temp starts true while the stored flag defaults to false, so saving an untouched temp
     * turns the stored flag on.
     */
    var tempIconOcclusion = true
    var isCrash by mmkvBool(default = false)

    fun saveIconOcclusion() {
        iconOcclusion = tempIconOcclusion
    }

    /**
     * Distance mode and unit have no temp stage: each setter writes a new wrapper on every call,
     * even when the value is unchanged.
     */
    private var distanceMode by mmkvParcelable(DistanceModeInfo())
    val distanceModeType: DistanceMode
        get() = distanceMode.type

    fun setDistanceMode(mode: DistanceMode) {
        distanceMode = DistanceModeInfo(mode)
    }


    private var distanceUnit by mmkvParcelable(DistanceUnitInfo())
    val distanceUnitType: DistanceUnit
        get() = distanceUnit.type

    fun setDistanceUnit(unit: DistanceUnit) {
        distanceUnit = DistanceUnitInfo(unit)
    }


    /**
     * The wrapper holds a nullable device, so device reads null until setDevice has been called.
     */
    private var deviceInfo by mmkvParcelable(DeviceInfo())
    val device: RemoteDevice?
        get() = deviceInfo.device

    fun setDevice(device: RemoteDevice) {
        deviceInfo = DeviceInfo(device)
    }

    /**
     * Sets the stored device's MAC and stores the device again. If no device is set, the call
     * does nothing.
     */
    fun setDeviceMac(mac: String){
        val device = deviceInfo.device ?: return
        // The change is only persisted because setDevice below stores the whole device again.
        device.mac = mac
        setDevice(device)
    }
    /**
     * Returns early when no device is stored. Every DeviceType entry whose value occurs in type is
     * assigned in turn, so when several match, the last one in entries order is kept. When none
     * match, device.type stays as it was, but the device is still stored again.
     */
    fun setDeviceType(type: String){
        val device = deviceInfo.device ?: return
        DeviceType.entries.forEach { item ->
            if (type.contains(item.value)) {
                device.type = item
            }
        }
        setDevice(device)
    }

    fun clearDevice(){
    }

    private var zoomInfo by mmkvParcelable(ZoomInfo())
    val zoom: ZoomType
        get() = zoomInfo.type
    var tempZoom: ZoomType? = null
    /**
     * An early-return form of the same rule: clear the pending value, then write only when the
     * resolved type differs from the stored one.
     */
    fun saveZoom(type: ZoomType = tempZoom?: zoomInfo.type) {
        tempZoom = null
        if (type == zoomInfo.type) {
            return
        }
        zoomInfo = ZoomInfo(type)
    }

    private var sceneInfo by mmkvParcelable(SceneInfo())
    val scene: SceneType
        get() = sceneInfo.type
    var tempScene: SceneType? = null
    /**
     * With no temp set and no argument, the call only clears tempScene and writes nothing.
     */
    fun saveScene(type: SceneType = tempScene?: sceneInfo.type) {
        tempScene = null
        if (type == sceneInfo.type) {
            return
        }
        sceneInfo = SceneInfo(type)
    }

    private var paletteInfo by mmkvParcelable(PaletteInfo())
    val palette: PaletteType
        get() = paletteInfo.type
    var tempPalette: PaletteType? = null
    /**
     * The stored palette defaults to WHITE_HOT until a different one is saved.
     */
    fun savePalette(type: PaletteType = tempPalette?: paletteInfo.type) {
        tempPalette = null
        if (type == paletteInfo.type) {
            return
        }
        paletteInfo = PaletteInfo(type)
    }


    private var brightnessInfo by mmkvParcelable(BrightnessInfo())
    val brightness: BrightnessType
        get() = brightnessInfo.type
    var tempBrightness: BrightnessType? = null
    /**
     * Passing the stored brightness explicitly is a no-op, apart from discarding any pending
     * tempBrightness.
     */
    fun saveBrightness(type: BrightnessType = tempBrightness?: brightnessInfo.type) {
        tempBrightness = null
        if (type == brightnessInfo.type) {
            return
        }
        brightnessInfo = BrightnessInfo(type)
    }

    private var contrastInfo by mmkvParcelable(ContrastInfo())
    val contrast: ContrastType
        get() = contrastInfo.type
    var tempContrast: ContrastType? = null
    fun saveContrast(type: ContrastType = tempContrast?: contrastInfo.type) {
        tempContrast = null
        if (type == contrastInfo.type) {
            return
        }
        contrastInfo = ContrastInfo(type)
    }

    private var powerOffTimeInfo by mmkvParcelable(PowerOffTimeInfo())
    val powerOffTime: PowerOffTimeType
        get() = powerOffTimeInfo.type
    var tempPowerOffTime: PowerOffTimeType? = null
    /**
     * The same commit rule again; the stored default is PowerOffTimeType.X0.
     */
    fun savePowerOffTime(type: PowerOffTimeType = tempPowerOffTime?: powerOffTimeInfo.type) {
        tempPowerOffTime = null
        if (type == powerOffTimeInfo.type) {
            return
        }
        powerOffTimeInfo = PowerOffTimeInfo(type)
    }

    private var screenOffTimeInfo by mmkvParcelable(ScreenOffTimeInfo())
    val screenOffTime: ScreenOffTimeType
        get() = screenOffTimeInfo.type
    var tempScreenOffTime: ScreenOffTimeType? = null
    /**
     * The same commit rule again; the stored default is ScreenOffTimeType.S0.
     */
    fun saveScreenOffTime(type: ScreenOffTimeType = tempScreenOffTime?: screenOffTimeInfo.type) {
        tempScreenOffTime = null
        if (type == screenOffTimeInfo.type) {
            return
        }
        screenOffTimeInfo = ScreenOffTimeInfo(type)
    }
    /**
     * Type and color share one wrapper, so they are stored together in a single write.
     */
    private var sectionLineInfo by mmkvParcelable(SectionLineInfo())
    val sectionLineType: SectionLineType
        get() = sectionLineInfo.type
    var tempSectionLineType: SectionLineType? = null
    val sectionLineColor: SectionLineColor
        get() = sectionLineInfo.color
    var tempSectionLineColor: SectionLineColor? = null

    /**
     * Each parameter resolves on its own to its pending temp, else its stored value, so a caller
     * may set only one temp. For example, with T1/C1 stored and only tempSectionLineColor set, the
     * call writes SectionLineInfo(T1, that color). Both temps are cleared, and a write happens
     * only if either field differs.
     */
    fun saveSectionLine(
        type: SectionLineType = tempSectionLineType ?: sectionLineInfo.type,
        color: SectionLineColor = tempSectionLineColor ?: sectionLineInfo.color
    ) {
        tempSectionLineType = null
        tempSectionLineColor = null
        if (type != sectionLineInfo.type || color != sectionLineInfo.color) {
            sectionLineInfo = SectionLineInfo(type, color)
        }
    }


    /**
     * Each wrapper is Parcelable so that mmkvParcelable can store it. The no-argument instances
     * passed to the delegates supply the defaults below as the values read before anything is
     * saved.
     */
    @Parcelize
    data class PictureToPicturePositionInfo(
        val type: PictureToPicturePositionType = PictureToPicturePositionType.CENTER_CENTER,
    ) : Parcelable, Serializable

    @Parcelize
    data class CalibrationSettingInfo(
        val type: CalibrationSettingType = CalibrationSettingType.X0,
    ) : Parcelable, Serializable

    @Parcelize
    data class ShutterInfo(
        val type: ShutterType = ShutterType.X65535,
    ) : Parcelable, Serializable

    @Parcelize
    data class RAVFunInfo(
        val type: RAVType = RAVType.CLOSE,
    ) : Parcelable, Serializable

    /**
     * The null default is what makes device, setDeviceMac and setDeviceType see no device before
     * the first setDevice.
     */
    @Parcelize
    data class DeviceInfo(
        val device: RemoteDevice? = null,
    ) : Parcelable, Serializable



    @Parcelize
    data class ZoomInfo(
        val type: ZoomType = ZoomType.X1,
    ) : Parcelable, Serializable

    @Parcelize
    data class DistanceUnitInfo(
        val type: DistanceUnit = DistanceUnit.METER,
    ) : Parcelable, Serializable

    @Parcelize
    data class DistanceModeInfo(
        val type: DistanceMode = DistanceMode.CLOSE,
    ) : Parcelable, Serializable

    @Parcelize
    data class SceneInfo(
        val type: SceneType = SceneType.Standard,
    ) : Parcelable, Serializable

    @Parcelize
    data class PaletteInfo(
        val type: PaletteType = PaletteType.WHITE_HOT,
    ) : Parcelable, Serializable

    @Parcelize
    data class BrightnessInfo(
        val type: BrightnessType = BrightnessType.X1,
    ) : Parcelable, Serializable

    @Parcelize
    data class ContrastInfo(
        val type: ContrastType = ContrastType.X1,
    ) : Parcelable, Serializable

    @Parcelize
    data class PowerOffTimeInfo(
        val type: PowerOffTimeType = PowerOffTimeType.X0,
    ) : Parcelable, Serializable
    @Parcelize
    data class ScreenOffTimeInfo(
        val type: ScreenOffTimeType = ScreenOffTimeType.S0,
    ) : Parcelable, Serializable

    /**
     * Both fields have defaults, so the no-argument instance reads as T1 with C1 until
     * saveSectionLine writes a change.
     */
    @Parcelize
    data class SectionLineInfo(
        val type: SectionLineType = SectionLineType.T1,
        val color: SectionLineColor = SectionLineColor.C1,
    ) : Parcelable, Serializable

}
