/*
 * AppUtils pairs an instance whose configValue picks one of two reads by kind with a companion of
 * static helpers for dialogs, reflection, text input, charsets, touch events, serialization errors
 * and attribute lists. The duration helpers form one chain. parse reads each ISO component and
 * parseLongValue turns its digits into a Long. longToDuration or the fraction branch then packs
 * the value through durationOfNanos or durationOfMillis(Normalized), and the packed pieces are
 * folded into one raw Long. indexOf searches the parallel arrays that allocArrays creates, so both
 * must be allocated before any lookup.
 */
package app.support2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.TypedValue
import android.view.MotionEvent
import android.view.inputmethod.ExtractedText
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.telvavia.inbox4.ActionCallback
import app.dialog2.ResignedEvent
import app.ui.dialog.DialogComponents
import app.util2.ComposeUtils
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.y9_2
import com.welrerio.R
import kotlinx.serialization.SerializationException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.util.ConcurrentModificationException

class AppUtils : ResignedNotificationModel, t3.r_2 {
	/**
	 * Fixed at construction: 0 selects T() in configValue, every other value selects f(), and the
	 * Context constructor sets 8.
	 */
	val kind: Int

	constructor(kind: Int) {
		this.kind = kind
	}

	constructor(context: Context) {
		kind = 8
		// The application context is read but not stored, so the instance keeps no Context
		// reference.
		context.applicationContext
	}

	override val configValue: Any?
		get() = when (kind) {
			0 -> (y9_2.b.get() as ba_2).T()
			else -> (y9_2.b.get() as ba_2).f()
		}

	companion object {
		@Composable
		@JvmStatic
		fun showConfirmDialog(
			viewProperty: ResignedEvent,
			onDismissRequest: () -> Unit,
			onPositiveButtonClick: (Any?, Any?) -> Unit,
			onNegativeButtonClick: () -> Unit
		) {
			DialogComponents.showTwoButtonDialog(
				onDismissRequest = onDismissRequest,
				message = viewProperty.getMessage(),
				positiveButtonText = viewProperty.getPositiveButtonText(),
				negativeButtonText = ComposeUtils.getStringRes(R.string.common_cancel_text),
				onPositiveButtonClick = remember(onPositiveButtonClick, viewProperty) {
					ActionCallback(
						onPositiveButtonClick,
						3,
						viewProperty
					)
				},
				onNegativeButtonClick = onNegativeButtonClick
			)
		}

		@JvmStatic
		fun methodSignature(method: Method): String {
			val name: String = method.getName()
			val parameterTypes: Array<Class<*>> = method.getParameterTypes()
			// Each parameter type is mapped by od0.y0_2.a and concatenated with no separator
			// inside parentheses, so a method foo with two parameters yields "foo(" + a(p1) +
			// a(p2) + ")" followed by ae0.d_2.b of the return type.
			val parameters: String = parameterTypes.joinToString(
				separator = "",
				prefix = "(",
				postfix = ")",
				transform = od0.y0_2.a
			)
			val returnType: Class<*> = method.getReturnType()
			return "$name$parameters${ae0.d_2.b(returnType)}"
		}

		// Parses an ISO-8601 duration such as "PT1H30M" or "-P1DT0.5S" into its raw duration value.
		@JvmStatic
		fun parse(value: String): Long {
			// Empty input, a lone sign, a missing 'P' or nothing after 'P' fail before the loop;
			// for example "+" throws "No components".
			val length = value.length
			if (length == 0) throw IllegalArgumentException("The string is empty")

			val first = value[0]
			val signLength = if (first != '+' && first != '-') 0 else 1
			// Only a leading '-' marks the value negative; the sign is applied once to the total
			// at the end, not to each component.
			val negative = signLength > 0 && value.startsWith('-')
			if (length <= signLength) throw IllegalArgumentException("No components")
			if (value[signLength] != 'P') throw IllegalArgumentException()
			var index = signLength + 1
			if (index == length) throw IllegalArgumentException()

			var previousUnit: wf0.c_2? = null
			var result = 0L
			var timePartPresent = false
			while (index < length) {
				// 'T' switches to hour, minute and second units; a second 'T' or a trailing one,
				// as in "PT", throws.
				if (value[index] == 'T') {
					if (timePartPresent || ++index == length) throw IllegalArgumentException()
					timePartPresent = true
					continue
				}

				var charsReadCount = index
				// Digits, signs and dots are collected anywhere in the run, so "1-2H" yields
				// "1-2", which parseLongValue rejects with NumberFormatException, a subclass of
				// IllegalArgumentException.
				while (charsReadCount < value.length && (value[charsReadCount] in '0'..'9' || value[charsReadCount] in "+-.")) charsReadCount++

				val number = value.substring(index, charsReadCount)
				if (number.isEmpty()) throw IllegalArgumentException()

				val unitIndex = number.length + index
				// The character right after the number is the unit, so "PT5" throws "Missing unit
				// for value 5".
				if (unitIndex < 0 || unitIndex >= value.length) throw IllegalArgumentException("Missing unit for value $number")

				val nextChar = value[unitIndex]
				index = unitIndex + 1

				// Before 'T' only days are accepted, so "P1Y" throws; "PT1H30M" reads HOURS then
				// MINUTES, while "PT30M1H" fails the order check below.
				val unit = if (!timePartPresent) {
					if (nextChar != 'D') throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $nextChar")
					wf0.c_2.DAYS
				} else {
					when (nextChar) {
						'H' -> wf0.c_2.HOURS
						'M' -> wf0.c_2.MINUTES
						'S' -> wf0.c_2.SECONDS
						else -> throw IllegalArgumentException("Invalid duration ISO time unit: $nextChar")
					}
				}

				// Components must go from the longest unit to the shortest
				if (previousUnit != null && previousUnit <= unit) throw IllegalArgumentException("Unexpected order of duration components")

				val dotIndex = number.indexOf('.')
				// A fraction is honoured only for seconds and only when the dot is not first;
				// ".5S" skips this branch and fails in parseLongValue. For "PT1.5S" the whole part
				// "1" goes through longToDuration and ".5" is parsed as 0.5 before eh0.a_2.g.
				if (unit == wf0.c_2.SECONDS && dotIndex > 0) {
					val secondsPartValue = number.substring(0, dotIndex)
					val withWholeSeconds = wf0.a_2.m(result, longToDuration(parseLongValue(secondsPartValue), unit))

					val rest = number.substring(dotIndex)
					val restValue = rest.toDouble()
					val restNanos = eh0.a_2.g(restValue, unit, wf0.c_2.NANOSECONDS)
					if (restNanos.isNaN()) throw IllegalArgumentException("Duration value cannot be NaN.")
					val roundedNanos = gd0.a_2.c(restNanos)
					// The rounded fraction is packed with durationOfNanos when it lies within
					// ±4611686018427000000; otherwise it is recomputed through MILLISECONDS and
					// durationOfMillisNormalized.
					result = wf0.a_2.m(
						withWholeSeconds,
						if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) durationOfNanos(roundedNanos)
						else durationOfMillisNormalized(gd0.a_2.c(eh0.a_2.g(restValue, unit, wf0.c_2.MILLISECONDS)))
					)
				} else {
					result = wf0.a_2.m(result, longToDuration(parseLongValue(number), unit))
				}
				previousUnit = unit
			}

			return if (negative) wf0.a_2.p(result) else result
		}

		@JvmStatic
		fun toExtractedText(value: u3.g0_2): ExtractedText {
			val text = ExtractedText()
			// The whole text is reported, so startOffset is 0 and partialStartOffset -1 marks the
			// full text rather than a changed range.
			val content = value.a.a
			text.text = content
			text.startOffset = 0
			text.partialEndOffset = content.length
			text.partialStartOffset = -1
			val selection = value.b
			text.selectionStart = o3.f0_2.e(selection)
			text.selectionEnd = o3.f0_2.d(selection)
			// 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text holds no '\n'.
			text.flags = if (!value.a.a.contains('\n')) 1 else 0
			return text
		}

		@JvmStatic
		fun allocArrays(map: w0.b_2, size: Int) {
			// indexOf reads map.a as hashes and map.b_7 as keys at the same positions, so both get
			// the same size.
			map.a = IntArray(size)
			map.b_7 = arrayOfNulls<Any>(size)
		}

		// Returns null when the charset parameter is missing or names an unsupported charset.
		@JvmStatic
		fun charsetOf(contentType: ya0.d_2): Charset? {
			val name = contentType.e("charset")
			var charset: Charset? = null
			if (name != null) {
				// IllegalCharsetNameException and UnsupportedCharsetException both extend
				// IllegalArgumentException, so this one catch covers malformed and unknown names.
				try {
					charset = Charset.forName(name)
				} catch (e: IllegalArgumentException) {
				}
			}
			return charset
		}

		@JvmStatic
		fun dpToPx(dp: Int): Int {
			// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and system metrics are used instead of a
			// Context; toInt truncates, so 3 dp at density 1.5 gives 4.5 and returns 4.
			return TypedValue.applyDimension(1, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()
		}

		// Raw duration values keep the unit in the lowest bit: 1 for milliseconds, 0 for nanoseconds.
		@JvmStatic
		fun durationOfMillis(millis: Long): Long {
			// The value is doubled and tagged with 1, so 5 ms becomes 11.
			return (millis shl 1) + 1L
		}

		@JvmStatic
		fun durationOfMillisNormalized(millis: Long): Long {
			// Values within ±4611686018427 ms go to nanoseconds, so 3 ms gives
			// durationOfNanos(3000000) = 6000000. Larger values are clamped and stay in
			// milliseconds, so 5000000000000 gives 10000000000001.
			return if (-4611686018426L <= millis && millis < 4611686018427L) durationOfNanos(millis * 1000000)
			else durationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
		}

		@JvmStatic
		fun durationOfNanos(nanos: Long): Long {
			// The shift leaves the lowest bit 0, so 5 ns becomes 10; callers keep the input within
			// range before calling.
			return nanos shl 1
		}

		// Finds the slot holding key among the entries sharing hash; returns the insertion point inverted when absent.
		@JvmStatic
		fun indexOf(map: w0.b_2, key: Any?, hash: Int): Int {
			val size = map.c
			// -1 is the inverted insertion point 0.
			if (size == 0) {
				return -1
			}
			// An IndexOutOfBoundsException from the search is surfaced as
			// ConcurrentModificationException rather than as an index error.
			var index: Int = try {
				val hashes = map.a
				x0.a_2.a(map.c, hash, hashes)
			} catch (e: IndexOutOfBoundsException) {
				throw ConcurrentModificationException()
			}
			if (index < 0) {
				return index
			}
			if (key == map.b_7[index]) {
				return index
			}
			// Several keys can share one hash, so the run of equal hashes is scanned forward, then
			// backward. Each scan stops at the first different hash, so equal hashes must sit next
			// to each other in map.a.
			var end = index + 1
			while (end < size && map.a[end] == hash) {
				if (key == map.b_7[end]) {
					return end
				}
				end++
			}
			index--
			while (index >= 0 && map.a[index] == hash) {
				if (key == map.b_7[index]) {
					return index
				}
				index--
			}
			// With no match, end is the first index past the run: for hashes [3, 5, 5, 5, 9] and a
			// hit at 2, end is 4 and the result is 4.inv() = -5.
			return end.inv()
		}

		@JvmStatic
		fun <T> arrayIterator(array: Array<T>): kotlin.jvm.internal.b_2<T> {
			return kotlin.jvm.internal.b_2(array)
		}

		@JvmStatic
		fun parseLongValue(value: String): Long {
			val length = value.length
			val startIndex = if (length > 0 && value[0] in "+-") 1 else 0
			// Long digit-only strings saturate instead of failing to parse
			if (length - startIndex > 16) {
				// For example, 20 digits return Long.MAX_VALUE and '-' plus 20 digits returns
				// Long.MIN_VALUE; any non-digit falls through to toLong.
				if ((startIndex..value.lastIndex).all { value[it] in '0'..'9' }) {
					return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
				}
			}
			// "+42" parses as 42; an empty or malformed string throws NumberFormatException.
			return (if (value.startsWith("+")) value.drop(1) else value).toLong()
		}

		@JvmStatic
		fun replaceAnnotations(attributes: kf0.x0_2, annotations: vd0.f_2): kf0.x0_2 {
			// If the attributes already report exactly these annotations, the same instance is
			// returned.
			if (kf0.l_2.a(attributes) == annotations) {
				return attributes
			}
			var result = attributes
			// Any existing entry under kf0.l_2.b.b is dropped first; if filtering removes nothing,
			// the original object is kept instead of a copy.
			val attribute = attributes.d().get(kf0.l_2.b.b) as kf0.k_2?
			if (attribute != null) {
				val removed: kf0.x0_2
				if (!attributes.isEmpty()) {
					val remaining = ArrayList<kf0.v0_2<*>>()
					for (item in attributes.a) {
						val entry = item as kf0.v0_2<*>
						if (entry != attribute) {
							remaining.add(entry)
						}
					}
					removed = if (remaining.size != attributes.a.d()) kf0.x0_2.a_2.c(remaining) else attributes
				} else {
					removed = attributes
				}
				result = removed
			}
			if (!annotations.iterator().hasNext() && annotations.isEmpty()) {
				return result
			}
			val annotationsAttribute = kf0.k_2(annotations)
			val key = annotationsAttribute.b()
			val index = kf0.x0_2.a_2.b(key)
			// The new entry is added only when result.a has nothing at the index derived from its
			// key; an empty result becomes a one-element list, otherwise the entry is appended.
			if (result.a.get(index) == null) {
				result = if (result.isEmpty()) {
					kf0.x0_2(ce.d_2.r(annotationsAttribute))
				} else {
					kf0.x0_2.a_2.c(result.toList() + annotationsAttribute)
				}
			}
			return result
		}

		@JvmStatic
		fun setImageTint(view: ImageView, color: Int) {
			r5.e_2.c(view, ColorStateList.valueOf(color))
		}

		@JvmStatic
		fun throwSubtypeNotRegistered(subClassName: String?, baseClass: ld0.d_2<*>) {
			val scope = "in the polymorphic scope of '" + baseClass.s() + "'"
			// A null name produces the missing-discriminator message; otherwise the message names
			// the subclass. Every path throws, so the function never returns normally.
			val message = if (subClassName == null) {
				"Class discriminator was missing and no default serializers were registered $scope."
			} else {
				"Serializer for subclass '$subClassName' is not found $scope.\nCheck if class with serial name '$subClassName' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '$subClassName' has to be '@Serializable', and the base class '${baseClass.s()}' has to be sealed and '@Serializable'."
			}
			throw SerializationException(message)
		}

		@JvmStatic
		fun toAttributes(annotations: vd0.f_2): kf0.x0_2 {
			return if (annotations.isEmpty()) {
				kf0.x0_2.c
			} else {
				val list = ce.d_2.r(kf0.k_2(annotations))
				kf0.x0_2.a_2.c(list)
			}
		}

		@JvmStatic
		fun intToDuration(value: Int, unit: wf0.c_2): Long {
			// Units up to SECONDS skip longToDuration's range check; even Int.MAX_VALUE seconds,
			// 2147483647000000000 ns, is below the 4611686018426999999 bound used there.
			return if (unit <= wf0.c_2.SECONDS) durationOfNanos(eh0.a_2.i(value.toLong(), unit, wf0.c_2.NANOSECONDS))
			else longToDuration(value.toLong(), unit)
		}

		// Values that do not fit in nanoseconds are stored in milliseconds, clamped to the representable range.
		@JvmStatic
		fun longToDuration(value: Long, unit: wf0.c_2): Long {
			val nanosUnit = wf0.c_2.NANOSECONDS
			// The bound is expressed in the caller's unit, so value is compared in its own unit
			// before any conversion to nanoseconds.
			val maxInUnit = eh0.a_2.i(4611686018426999999L, nanosUnit, unit)
			if (-maxInUnit <= value && value <= maxInUnit) {
				return durationOfNanos(eh0.a_2.i(value, unit, nanosUnit))
			}
			return durationOfMillis(eh0.a_2.h(value, unit, wf0.c_2.MILLISECONDS).coerceIn(-4611686018427387903L, 4611686018427387903L))
		}

		// Runs block with the event's MotionEvent shifted by offset, optionally as a cancel, then restores it.
		@JvmStatic
		fun dispatchMotionEvent(event: z2.l_2, offset: Long, block: (MotionEvent) -> Unit, cancel: Boolean) {
			val internalEvent = event.b
			val motionEvent: MotionEvent? = if (internalEvent != null) {
				internalEvent.b.b as MotionEvent?
			} else {
				null
			}
			if (motionEvent == null) {
				throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
			}
			// The same MotionEvent is changed in place, so its action is saved here and restored
			// after block runs.
			val action = motionEvent.action
			if (cancel) {
				// 3 is MotionEvent.ACTION_CANCEL.
				motionEvent.action = 3
			}
			// The event is shifted by minus the offset's components before block and by plus them
			// afterwards, so its coordinates end where they started.
			motionEvent.offsetLocation(-n2.c_2.d(offset), -n2.c_2.e(offset))
			block(motionEvent)
			motionEvent.offsetLocation(n2.c_2.d(offset), n2.c_2.e(offset))
			motionEvent.action = action
		}

		@JvmStatic
		fun withCharsetIfText(contentType: ya0.d_2, charset: Charset): ya0.d_2 {
			// Lowercasing lets an upper-case type match; other types are returned unchanged and
			// charset is ignored.
			val type = contentType.d.lowercase()
			return if (type == "text") contentType.g(a2.x_2.i(charset)) else contentType
		}
	}

	override val defaultValue: Any?
		get() = null
}
