/*
 * Holds standalone helpers that share no state: glue for Compose lists, Epoxy views and text
 * paint, small float math, a serialization error, a rule that picks a career's news source and
 * date from its owners, and a quirk builder. The builder combines static Build values with one
 * camera's characteristics.
 */
package app.util9

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.text.TextPaint
import android.view.View
import androidx.compose.runtime.Composable
import app.persondetail.ui.CareerDateInfo
import kotlinx.coroutines.flow.StateFlow
import app.analytics.event.DetailSubcomponent
import camera.CameraCharacteristicsWrapper
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.welrerio.R
import com.welrerio.domain.constant.PersonnelChangeSourceType
import com.welrerio.domain.entity.PersonCareer
import kotlinx.serialization.SerializationException
import androidx.compose.foundation.lazy.LazyListScope
import quirk.BackModelListQuirk
import quirk.DeviceNameQuirk
import quirk.FrontModelListQuirk
import quirk.FrontModelQuirk
import quirk.HardwareLevelTwoBurstQuirk
import quirk.HardwareLevelTwoPreviewQuirk
import quirk.HardwareLevelTwoQuirk
import quirk.LegacyHardwareLevelQuirk
import quirk.LimitedCaptureQuirk
import quirk.ModelListQuirk
import quirk.ModelPrefixFrontQuirk
import quirk.MotorolaSamsungModelQuirk
import quirk.SamsungSdkBackQuirk
import quirk.UpperCaseModelFrontQuirk
import quirks.CameraQuirk
import quirks.CameraQuirks
import java.util.Locale

/**
 * Casts listScope unchecked, so anything other than a LazyListScope throws ClassCastException. The
 * item is passed as the lazy item's key, so it must be unique within that list.
 */
@Composable
fun ComposeWrapper(parent: StateFlow<*>, listScope: Any, index: Int, item: Any?) {
    (listScope as LazyListScope).item(item) {
        DetailSubcomponent(
            index = index,
            parent = parent,
            item = item
        )
    }
}

internal const val DEFAULT = 0

/**
 * Checks owners by priority. The first NONE owner wins, then the first owner of any other type
 * except EIGHT, then EIGHT only if every owner has it. The list order of career.owners decides
 * "first", not the dates.
 */
fun getLatestNewsSource(career: PersonCareer): CareerDateInfo {
    // Every enum entry except NONE and EIGHT, so the owners filter below skips both.
    val sourceTypeListWithout9 = mutableListOf<PersonnelChangeSourceType>().apply {
        PersonnelChangeSourceType.entries.forEach {
            if (it == PersonnelChangeSourceType.NONE || it == PersonnelChangeSourceType.EIGHT) return@forEach
            add(it)
        }
    }
    val noneOwners = career.owners.filter { it.telvaVia.newsSourceType == PersonnelChangeSourceType.NONE }
    val owners = career.owners.filter { it.telvaVia.newsSourceType in sourceTypeListWithout9 }
    if (noneOwners.isNotEmpty()) return CareerDateInfo(
        sourceType = PersonnelChangeSourceType.NONE,
        sourceDate = when {
            // Returns the later of the two dates; for example, an exchangeDate after issuedDate
            // returns exchangeDate. Equal dates return issuedDate because after() is strict, one
            // null date returns the other, and two nulls return null.
            noneOwners.first().telvaVia.exchangeDate != null && noneOwners.first().telvaVia.issuedDate != null ->{
                when {
                    noneOwners.first().telvaVia.exchangeDate!!.after(noneOwners.first().telvaVia.issuedDate) -> {
                        noneOwners.first().telvaVia.exchangeDate
                    }
                    else -> noneOwners.first().telvaVia.issuedDate
                }
            }
            noneOwners.first().telvaVia.exchangeDate != null -> noneOwners.first().telvaVia.exchangeDate
            noneOwners.first().telvaVia.issuedDate != null -> noneOwners.first().telvaVia.issuedDate
            else -> noneOwners.first().telvaVia.issuedDate
        }
    )
    else if (owners.isNotEmpty()) {
        return CareerDateInfo(
            sourceType = owners.first().telvaVia.newsSourceType,
            sourceDate = owners.first().telvaVia.issuedDate
        )
    } else if (career.owners.all { it.telvaVia.newsSourceType == PersonnelChangeSourceType.EIGHT }) {
        // all() is true for an empty list, so a career with no owners gets here and first() throws
        // NoSuchElementException.
        return CareerDateInfo(
            sourceType = PersonnelChangeSourceType.EIGHT,
            sourceDate = career.owners.first().telvaVia.issuedDate
        )
    }
    // Reached when no owner is NONE or in the list above and at least one owner is not EIGHT.
    throw IllegalStateException()
}

/**
 * Gives an approximate cube root: it builds a first estimate from the bits of x, then two Newton
 * steps refine it toward y*y*y == x.
 */
internal fun cbrt(x: Float): Float {
    var y = java.lang.Float.intBitsToFloat(
        ((java.lang.Float.floatToRawIntBits(x).toLong() and 0x1ffffffffL) / 3).toInt() + 0x2a510554
    )
    y = y - ((y - x / (y * y)) * (1.0f / 3.0f)) // cbrt iteration, Newton's method
    y = y - ((y - x / (y * y)) * (1.0f / 3.0f)) // cbrt iteration, Newton's method
    return y
}

// Linearly interpolate between |start| and |stop| with |fraction| fraction between them.
internal fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // For example, start 2, stop 10 and fraction 0.25 give 0.75*2 + 0.25*10 = 4; a fraction
    // outside 0..1 extrapolates.
    return (1 - fraction) * start + fraction * stop
}

/**
 * NaN leaves the paint's alpha unchanged. Other values clamp to 0..1 and scale to 0..255; for
 * example, 0.5 becomes round(127.5) = 128.
 */
fun TextPaint.setTextAlpha(alpha: Float) {
    var a = alpha
    if (a.isNaN()) {
        return
    }
    when {
        a < 0f -> {
            a = 0f
        }
        a > 1f -> {
            a = 1f
        }
    }
    this.alpha = Math.round(255f * a)
}

/**
 * The receiver model is never read. Selected views get white and the rest get blue_ebf5fd, both
 * resolved through the view's own context.
 */
inline fun <reified T : EpoxyModel<*>> T.setBackgroundForState(view: View, selected: Boolean) {
    view.setBackgroundColor(
        ContextCompat.getColor(
            view.context,
            if (selected) R.color.white else R.color.blue_ebf5fd
        )
    )
}

/**
 * Always throws, so callers never continue past it even though it is declared to return Unit.
 */
fun throwUnknownField(index: Int) {
    throw SerializationException("An unknown field for index $index")
}

/**
 * Tests each condition in a fixed order and keeps every match, so the list follows this order and
 * one camera can carry many quirks.
 */
internal fun createCameraQuirks(cameraCharacteristics: CameraCharacteristicsWrapper): CameraQuirks {
    val quirks = mutableListOf<CameraQuirk>()
    // A LEGACY hardware level adds this quirk here, then LimitedCaptureQuirk and the three
    // HardwareLevelTwo quirks below, giving five entries for that level alone.
    if (cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
        quirks.add(LegacyHardwareLevelQuirk(cameraCharacteristics))
    }
    cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
    // Lowercasing with Locale.US keeps the lookup independent of the user's locale, so the device
    // list must hold lowercase names.
    if (DeviceNameQuirk.devices.contains(Build.DEVICE.lowercase(Locale.US))) {
        quirks.add(DeviceNameQuirk())
    }
    if (cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
        quirks.add(
            LimitedCaptureQuirk().apply {
                // refresh() runs on the shared characteristics wrapper, not on the quirk, and only
                // for LEGACY cameras; the lens-facing checks below read that same wrapper.
                cameraCharacteristics.refresh()
            }
        )
    }
    // This form and ModelPrefixFrontQuirk's prefixes use the uppercase model, so their entries
    // must be uppercase. The lists further down compare against the lowercase form.
    val deviceModel = Build.MODEL.uppercase(Locale.US)
    if (UpperCaseModelFrontQuirk.models.contains(deviceModel) &&
        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
    ) {
        quirks.add(UpperCaseModelFrontQuirk())
    }
    if (FrontModelQuirk.models.contains(deviceModel) &&
        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
    ) {
        quirks.add(FrontModelQuirk())
    }
    // && binds tighter than ||, so each brand is paired with its own model, and every comparison
    // ignores case.
    if (Build.BRAND.equals("motorola", true) && Build.MODEL.equals("MotoG3", true) ||
        Build.BRAND.equals("samsung", true) && Build.MODEL.equals("SM-G532F", true) ||
        Build.BRAND.equals("samsung", true) && Build.MODEL.equals("SM-J700F", true)
    ) {
        quirks.add(MotorolaSamsungModelQuirk())
    }
    if (ModelPrefixFrontQuirk.prefixes.any { Build.MODEL.uppercase(Locale.US).startsWith(it) }) {
        if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
            quirks.add(ModelPrefixFrontQuirk())
        }
    }
    // Applies only to front-facing cameras on Samsung devices below API 33 (TIRAMISU).
    if (Build.BRAND.equals("SAMSUNG", true) &&
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
    ) {
        quirks.add(SamsungSdkBackQuirk())
    }
    if (cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ==
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
    ) {
        quirks.add(HardwareLevelTwoQuirk())
    }
    if (cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ==
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
    ) {
        quirks.add(HardwareLevelTwoPreviewQuirk())
    }
    if (cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) ==
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
    ) {
        quirks.add(HardwareLevelTwoBurstQuirk())
    }

    val deviceModelLowercase = Build.MODEL.lowercase(Locale.US)
    // Applies to every camera of a model in models, but to a model in backModels only when the
    // camera faces front.
    if ((ModelListQuirk.backModels.contains(deviceModelLowercase) &&
                cameraCharacteristics.get(
            CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) ||
        ModelListQuirk.models.contains(deviceModelLowercase)) {
        quirks.add(ModelListQuirk())
    }

    if (FrontModelListQuirk.models.contains(deviceModelLowercase) &&
        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) ==
        CameraCharacteristics.LENS_FACING_BACK) {
        quirks.add(FrontModelListQuirk())
    }

    if (BackModelListQuirk.models.contains(Build.MODEL.lowercase(Locale.US)) &&
        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) ==
        CameraCharacteristics.LENS_FACING_FRONT
    ) {
        quirks.add(BackModelListQuirk())
    }
    return CameraQuirks(quirks)
}
