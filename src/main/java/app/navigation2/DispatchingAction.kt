/*
 * Packs one of two deferred actions into a one-argument function: id picks the action and the four
 * untyped fields carry its inputs. Every field is cast to the type that action needs, so a wrongly
 * built instance fails with ClassCastException only when invoked, and a null image fails at the
 * non-null assertion.
 */
package app.navigation2

import android.content.Context
import app.location.LocaleSetting
import com.welrerio.domain.entity.Person
import com.welrerio.noai.natives.CardDetectionV2
import scan.detection.RawImage

// Case 0 adds the copy text content; any other id clips the card image to the detected rectangle.
class DispatchingAction(
    val one: Any?,
    val two: Any?,
    val three: Any?,
    val four: Any?,
    val id: Int
    ) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (id) {
            0 -> (p1 as CardDetailBuilder.TextBuilder).addSingleContent(TelvaViaCopyTextBuilder(one as Person, two as LocaleSetting, three as CopyText, four as Context))
            else -> {
                val inputImage = one as RawImage<*>?
                val width = inputImage!!.width
                CardDetectionV2.nativeClippingToRectangle(inputImage.bytes, width, inputImage.height, width, two as IntArray, three as ByteArray, four as IntArray)
            }
        }
    }
}
