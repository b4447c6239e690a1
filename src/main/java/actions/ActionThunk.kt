package actions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.exifinterface.media.ExifInterface
import galdaria.GaldaRiaAdapter
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.ExifData
import coil.decode.ExifInterfaceInputStream
import coil.decode.ExifOrientationPolicy
import coil.decode.ExifUtils
import coil.decode.RESPECT_PERFORMANCE_MIME_TYPES
import coil.decode.ResourceMetadata
import coil.size.Scale
import coil.size.Size
import coil.util.toPx
import com.welrerio.R
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.domain.model.telvavia.SearchScope
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity
import com.welrerio.feature.persondetail.memolist.MemoListActivity
import com.welrerio.feature.signin.passwordreset.NewPasswordSetActivity
import com.welrerio.feature.tag.PersonDetailTagEditActivity
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import com.welrerio.legacy.presentation.message.MessageToSelectionPresenter
import com.welrerio.legacy.presentation.setting.ManualInputActivity
import com.welrerio.legacy.presentation.setting.UnreadableBizCardsActivity
import contactdetailaction.TapCancelSwitchToAnotherMessageEditDialog
import handlertarget.HandlerTarget
import handling.Handlers
import okio.buffer
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.ext.getFullName
import scopedpage.ScopedPageFragment
import scopedscreen.ScopedScreenFragment
import searchscope.SearchScopeFragment
import tagedit.TagEditHelper
import com.welrerio.legacy.presentation.userdetail.UserDetailFragment
import valueholder.ValueHolder
import kotlin.math.roundToInt

/**
 * Runs one of several fixed actions chosen by kind on target. Each kind casts target to the one
 * type it expects, so a mismatched pair fails with ClassCastException. Kinds above 17 fall through
 * to Handlers.
 */
class ActionThunk(
    val kind: Int,
    val target: Any?,
) : () -> Any? {

    /**
     * Side-effect kinds return Unit; the others return the value they build.
     */
    override fun invoke(): Any? {
        val target = target
        return when (kind) {
            0 -> {
                (target as NewPasswordSetActivity).finish()
                Unit
            }

            1 -> {
                (target as ContactDetailActivity).tapCancelSwitchToAnotherMessageEditDialogActionCreator
                    .dispatcher.dispatch(TapCancelSwitchToAnotherMessageEditDialog)
                Unit
            }

            2 -> TelvaVia.computeLazyValue(target as TelvaVia)
            3 -> {
                parametersOf((target as ScopedScreenFragment).screenArgs().parameter)
            }

            4 -> {
                parametersOf((target as MessageThreadActivity).threadArgs().parameter)
            }

            5 -> {
                (target as SearchScopeFragment).requireArguments().getSerializable("key.scope") as SearchScope
            }

            6 -> {
                (target as ColleagueUpdatesActivity).finish()
                Unit
            }

            7 -> {
                parametersOf((target as ScopedPageFragment).pageArgs().parameter)
            }

            8 -> {
                (target as VirtualCardSimpleCameraFragment).binding.shutterButton.setOnClickListener(null)
                Unit
            }

            9 -> {
                val activity = (target as MessageToSelectionPresenter).activity
                activity.errorView().setOnRetryClick(activity.presenter()::onRetryButtonClick)
                Unit
            }

            10 -> {
                val parameters = target as ParametersHolder
                val value = parameters.getOrNull<Any>(Any::class)
                    ?: throw DefinitionParameterException("No value found for type '${Any::class.getFullName()}'")
                parametersOf(value)
            }

            11 -> {
                (target as MemoListActivity).viewModelFactory
            }

            12 -> {
                val options = BitmapFactory.Options()
                val decoder = target as BitmapFactoryDecoder
                val imageSource = decoder.source
                // Read errors are stored on safeSource rather than passed through BitmapFactory,
                // so each read below is followed by a check of safeSource.exception.
                val safeSource = BitmapFactoryDecoder.ExceptionCatchingSource(imageSource.source())
                val safeBufferedSource = safeSource.buffer()

                // Read only the image bounds and MIME type first.
                options.inJustDecodeBounds = true
                // peek() leaves the buffered bytes unread, so the full decode later still starts
                // at the first byte.
                BitmapFactory.decodeStream(safeBufferedSource.peek().inputStream(), null, options)
                // A failed read can show up here only as missing bounds, so the stored exception
                // is rethrown first.
                safeSource.exception?.let { throw it }
                options.inJustDecodeBounds = false

                // The EXIF orientation is read only where the policy allows it for this MIME type.
                val outMimeType = options.outMimeType
                val policy = decoder.exifOrientationPolicy
                val exifData = if (
                    policy == ExifOrientationPolicy.RESPECT_ALL ||
                    (policy == ExifOrientationPolicy.RESPECT_PERFORMANCE &&
                            outMimeType != null && outMimeType in RESPECT_PERFORMANCE_MIME_TYPES)
                ) {
                    val exif = ExifInterface(ExifInterfaceInputStream(safeBufferedSource.peek().inputStream()))
                    // A missing tag reads as 1, which gives no flip and no rotation.
                    val orientation = exif.getAttributeInt("Orientation", 1)
                    // Values 2, 4, 5 and 7 are the mirrored orientations. For example, 7 gives a
                    // flip plus 90 degrees, and 5 gives a flip plus 270.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotationDegrees = when (exif.getAttributeInt("Orientation", 1)) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifData(isFlipped, rotationDegrees)
                } else {
                    ExifData.NONE
                }
                // The EXIF reader consumes the stream through the same source, so its read errors
                // are checked here.
                safeSource.exception?.let { throw it }

                options.inMutable = false
                val decodeOptions = decoder.options
                decodeOptions.colorSpace?.let { options.inPreferredColorSpace = it }
                options.inPremultiplied = decodeOptions.premultipliedAlpha
                val rotationDegrees = exifData.rotationDegrees
                var config = decodeOptions.config
                val isFlipped = exifData.isFlipped
                // Flipping or rotating needs a software bitmap.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // This check runs after ARGB_8888 is forced, so a rotated JPEG can still be
                // decoded as RGB_565. JPEG has no alpha, so nothing is lost.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // outConfig comes from the bounds pass. A 16-bit float source keeps its depth
                // unless a hardware bitmap was requested.
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                val metadata = imageSource.metadata
                val context = decodeOptions.context
                val size = decodeOptions.size
                if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
                    // Let BitmapFactory scale the resource to the display density.
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // Unknown bounds (zero or negative) skip sampling and scaling, and the image
                    // decodes at full size.
                    if (outWidth > 0 && outHeight > 0) {
                        // Sizes are measured after the rotation is applied.
                        val swapDimensions = rotationDegrees == 90 || rotationDegrees == 270
                        val srcWidth = if (swapDimensions) outHeight else outWidth
                        val srcHeight = if (swapDimensions) outWidth else outHeight
                        val scale = decodeOptions.scale
                        val dstWidth = if (size == Size.ORIGINAL) srcWidth else size.width.toPx(scale)
                        val dstHeight = if (size == Size.ORIGINAL) srcHeight else size.height.toPx(scale)

                        // Power of two sample size for the requested scale.
                        val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale) {
                            Scale.FILL -> minOf(widthRatio, heightRatio)
                            Scale.FIT -> maxOf(widthRatio, heightRatio)
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize

                        // The scale left after sampling is applied through the densities.
                        val sampled = sampleSize.toDouble()
                        // Continuing the example: FILL with sample 2 gives 2000x1500, so the
                        // percents are 0.5 and 0.667, and max gives 0.667, or 1333x1000. FIT with
                        // sample 4 gives 1000x750, so the percents are 1.0 and 1.333, and min
                        // gives 1.0, which is exact.
                        val widthPercent = dstWidth / (srcWidth / sampled)
                        val heightPercent = dstHeight / (srcHeight / sampled)
                        var multiplier = when (scale) {
                            Scale.FILL -> maxOf(widthPercent, heightPercent)
                            Scale.FIT -> minOf(widthPercent, heightPercent)
                        }
                        // With inexact sizes allowed, the sampled image is never scaled up.
                        if (decodeOptions.allowInexactSize && multiplier > 1.0) {
                            multiplier = 1.0
                        }
                        val isExact = multiplier == 1.0
                        options.inScaled = !isExact
                        if (!isExact) {
                            // BitmapFactory scales by inTargetDensity / inDensity. Pinning one
                            // side at Int.MAX_VALUE keeps the ratio precise. For example, 0.5
                            // gives MAX_VALUE over about MAX_VALUE / 2.
                            if (multiplier > 1.0) {
                                options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // This read is not peeked and consumes the source; use closes it afterwards.
                val decoded = safeBufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                safeSource.exception?.let { throw it }
                if (decoded == null) {
                    throw IllegalStateException(
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode " +
                                "the image data read from the input source (e.g. network, disk, or memory) as it's not encoded " +
                                "as a valid image format."
                    )
                }
                // Matching the display density means the drawable adds no further density scaling
                // to the pixels decoded here.
                decoded.density = context.resources.displayMetrics.densityDpi

                // Rotate or flip the bitmap if required.
                var bitmap: Bitmap = decoded
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val pivotX = bitmap.width / 2f
                    val pivotY = bitmap.height / 2f
                    // The flip is added before the rotation, so mirrored orientations flip first.
                    // Orientation 5 becomes a flip followed by 270 degrees.
                    if (isFlipped) matrix.postScale(-1f, 1f, pivotX, pivotY)

                    if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), pivotX, pivotY)

                    // Move the transformed bounds back to the origin.
                    val mappedBounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(mappedBounds)
                    if (mappedBounds.left != 0f || mappedBounds.top != 0f) {
                        matrix.postTranslate(-mappedBounds.left, -mappedBounds.top)
                    }

                    // A quarter turn swaps the output width and height.
                    val result = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(result).drawBitmap(bitmap, matrix, ExifUtils.PAINT)
                    // The decoded bitmap is released once it has been drawn into the result; only
                    // the result is returned.
                    bitmap.recycle()
                    bitmap = result
                }

                DecodeResult(
                    BitmapDrawable(context.resources, bitmap),
                    options.inSampleSize > 1 || options.inScaled
                )
            }

            13 -> {
                (target as ValueHolder).value
            }

            14 -> {
                val activity = target as PersonDetailTagEditActivity
                TagEditHelper(activity, activity)
            }

            15 -> {
                val fragment = target as UserDetailFragment
                val exchangeDateUnknownText =
                    fragment.getString(R.string.user_detail_telvavia_exchange_date_unknown_text)
                val readingUnknownText = fragment.getString(R.string.user_detail_telvavia_reading_unknown_text)
                val imageLoader = fragment.imageLoader
                fragment.meLocalDataSource.me().isLeanUser.let {
                    GaldaRiaAdapter(
                        fragment,
                        false,
                        exchangeDateUnknownText,
                        readingUnknownText,
                        imageLoader,
                        it,
                        true
                    )
                }
            }

            16 -> {
                (target as ManualInputActivity).finish()
                Unit
            }

            17 -> {
                (target as UnreadableBizCardsActivity).finish()
                Unit
            }

            else -> {
                Handlers.handle(target as HandlerTarget)
                Unit
            }
        }
    }
}
