/*
 * Puts three unrelated actions behind one function type, so a single class can be passed wherever
 * such a lambda is expected. The kind set at construction picks the branch. first, second and the
 * invoke parameter are then cast to what that branch needs, so a mismatched pairing throws
 * ClassCastException only when invoked. Kind 0 forwards a URL and plays haptic feedback. Kind 1
 * returns a padded crop of a raw image as a Bitmap. Every other kind adds list items to a
 * LazyListScope.
 */
package app.message.contact

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.telvavia.item.TelvaViaLoadState as TelvaViaItemTopLabelState
import galdaria.TelvaViaItem
import scan.detection.RawImage
import scan.detection.Rect2
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.min

// Runs one of several callbacks, chosen by kind, with the two captured values.
class DispatchLambda(val first: Any, val kind: Int, val second: Any): (Any?) -> Any {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(param: Any?): Any {
		return when (kind) {
			0 -> {
				val url = param as String
				(first as (String) -> Unit)(url)
				(second as HapticFeedback).performHapticFeedback(HapticFeedbackType.TextHandleMove)
				Unit
			}
			1 -> {
				val rawImage = first as RawImage<*>
				val rect = second as Rect2
				// A rect only partly inside the image passes these checks. Only a rect lying
				// wholly outside fails, and the clamping below trims the rest.
				require(rawImage.width > 0) { "width must be > 0." }
				require(rawImage.height > 0) { "height must be > 0." }
				require(rect.left < rawImage.width && rect.right > 0) { "Rect's horizontal is out of range." }
				require(rect.top < rawImage.height && rect.bottom > 0) { "Rect's vertical is out of range." }
				require(rect.width > 0) { "rect.width must be > 0." }
				require(rect.height > 0) { "rect.height must be > 0." }
				// Expand the rect by 10% of its longer side, clamped to the image.
				val padding = (max(rect.width, rect.height) * 0.1f).toInt()
				// For a 200x100 rect at left 100, top 50, padding is 20, giving edges 80, 30, 320,
				// 170 before clamping.
				val left = max(0, rect.left - padding)
				val top = max(0, rect.top - padding)
				val right = min(rawImage.width, rect.right + padding)
				val bottom = min(rawImage.height, rect.bottom + padding)
				val bounds = Rect2(left, top, right, bottom)
				val bitmap = Bitmap.createBitmap(rawImage.width, rawImage.height, Bitmap.Config.ARGB_8888)
				// copyPixelsFromBuffer throws unless the bytes hold at least width*height*4 bytes
				// of ARGB_8888 data.
				bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rawImage.bytes))
				Bitmap.createBitmap(bitmap, left, top, bounds.width, bounds.height)
			}
			else -> {
				val lazyListScope = param as LazyListScope
				val bizCards = (first as TelvaViaItemTopLabelState.Shown).bizCards
				val onClickTelvaVia = second as (Any?, Any?) -> Unit
				// Keying by id keeps item state tied to each card across updates; duplicate ids
				// make the lazy list throw.
				lazyListScope.items(bizCards, key = { it.id }) { telvaVia ->
					TelvaViaItem(telvaVia = telvaVia, onClick = onClickTelvaVia)
				}
				Unit
			}
		}
	}
}
