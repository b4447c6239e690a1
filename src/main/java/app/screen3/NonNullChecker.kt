/*
 * Pairs a variant-selected supplier read in a() with a Glide encoder that writes a GifDrawable's
 * raw bytes to a file. The companion holds unrelated helpers. They cover null checks for injected
 * values and builder fields, filtering of status maps, and expansion of type parameters and inline
 * classes over the classic type system context. There are also two Compose Modifier extensions, an
 * Activity lifetime test that unwraps ContextWrapper chains, and adjustment of a TextRange after
 * another range is removed. The helpers share no state; resolveExpandedType carries its own
 * visited set through its recursion.
 */
package app.screen3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.entry.EntryStatus
import com.google.android.gms.internal.measurement.ac_2
import com.google.android.gms.internal.measurement.ia_2
import com.google.android.gms.internal.measurement.ja_2
import com.google.android.gms.internal.measurement.ob_2
import com.google.android.gms.internal.measurement.rb_2
import com.google.android.gms.internal.measurement.zb_2
import java.io.File
import java.io.IOException
import androidx.compose.ui.text.TextRange
import app.support2.FlagSupplier
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

class NonNullChecker(val variant: Int) : FlagSupplier, ResourceEncoder<GifDrawable> {

    /**
     * Variant 2 reads ja_2.b, variant 3 reads ac_2.b, and any other variant reads ob_2.b.
     */
    override fun a(): Any {
        return when (variant) {
            2 -> (ja_2.b.get() as ia_2).c()
            3 -> (ac_2.b.get() as zb_2).a()
            else -> (ob_2.b.get() as rb_2).b()
        }
    }

    /**
     * SOURCE tells Glide the file holds the original data, which encode writes unchanged.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun encode(resource: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = resource.get()
        var written: Boolean
        try {
            // The read-only view shares the bytes but has its own position, so writing it does not
            // move the drawable's buffer position.
            ByteBufferUtil.toFile(drawable.buffer.asReadOnlyBuffer(), file)
            written = true
        } catch (e: IOException) {
            // Failure is logged only when the GifEncoder tag allows WARN, and it is reported as
            // false rather than thrown.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            written = false
        }
        return written
    }

    companion object {

        @JvmStatic
        @JvmName("requireNotNull")
        fun Any?.requireNonNullProvides() {
            if (this == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /** [requireNonNullProvides] in the form the injectors call. */
        @JvmStatic
        fun checkNotNull(value: Any?) = value.requireNonNullProvides()

        @JvmStatic
        @JvmName("requireBuilderSet")
        fun Any?.requireBuilderSet(
            errorMessageTemplate: String,
            requiredClass: Class<*>
        ) {
            // Non-null receivers pass silently. On null the template must hold exactly one %s:
            // none or several raise IllegalArgumentException, and one yields a
            // NullPointerException. For example, "%s must be set" with String::class.java gives
            // "java.lang.String must be set".
            if (this == null) {
                if (!errorMessageTemplate.contains("%s")) {
                    throw IllegalArgumentException("errorMessageTemplate has no format specifiers")
                }
                if (errorMessageTemplate.indexOf("%s") == errorMessageTemplate.lastIndexOf("%s")) {
                    val canonicalName = "${requiredClass.canonicalName}"
                    throw NullPointerException(errorMessageTemplate.replace("%s", canonicalName))
                }
                throw IllegalArgumentException("errorMessageTemplate has more than one format specifier")
            }
        }

        @JvmStatic
        @JvmName("filterKeysByPredicate")
        fun Map<String, EntryStatus?>.filterKeysByPredicate(
            predicate: (String) -> Boolean
        ): ArrayList<String> {
            // Entries flagged hidden or removed are dropped first, then the remaining keys that
            // pass predicate are collected in the map's iteration order; predicate is never called
            // for dropped keys.
            return this.filterNot {
                // A null status or a null flag counts as not hidden and not removed.
                it.value?.isHidden == true || it.value?.isRemoved == true
            }.keys.filterTo(ArrayList()) {
                predicate.invoke(it)
            }
        }

        // Expands type parameters and inline classes to the type they stand for; null on a cycle.
        @JvmStatic
        fun resolveExpandedType(type: KotlinTypeMarker, visited: HashSet<Any?>): KotlinTypeMarker? {
            val context = SimpleClassicTypeSystemContext.INSTANCE
            val constructor = context.typeConstructor(type)
            // visited is shared across the whole recursion, so a constructor met a second time on
            // the way down makes the entire call return null.
            if (!visited.add(constructor)) {
                return null
            }
            val typeParameter = context.getTypeParameterClassifier(constructor)
            if (typeParameter != null) {
                if (typeParameter !is TypeParameterDescriptor) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $typeParameter, ${typeParameter::class}")
                }
                // A type parameter stands for its representative upper bound, expanded
                // recursively. A nullable parameter whose bound is primitive or inline and expands
                // to a primitive yields the unexpanded bound made nullable. A marked-nullable
                // parameter over a non-null expansion yields the expansion made nullable.
                val upperBound = context.getRepresentativeUpperBound(typeParameter)
                val expandedUpperBound = resolveExpandedType(upperBound, visited) ?: return null
                val upperBoundIsPrimitiveOrInline = context.isInlineClass(context.typeConstructor(upperBound)) ||
                    (upperBound is SimpleTypeMarker && context.isPrimitiveType(upperBound))
                if (expandedUpperBound is SimpleTypeMarker && context.isPrimitiveType(expandedUpperBound) &&
                    context.isNullableType(type) && upperBoundIsPrimitiveOrInline
                ) {
                    return context.makeNullable(upperBound)
                }
                if (!context.isNullableType(expandedUpperBound) && type is SimpleTypeMarker && context.isMarkedNullable(type)) {
                    return context.makeNullable(expandedUpperBound)
                }
                return expandedUpperBound
            }
            if (!context.isInlineClass(constructor)) {
                return type
            }
            if (type !is KotlinType) {
                throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $type, ${type::class}")
            }
            val underlyingType = context.getUnsubstitutedUnderlyingType(type) ?: return null
            val expandedUnderlyingType = resolveExpandedType(underlyingType, visited) ?: return null
            // A nullable inline type keeps itself when the expansion is nullable or primitive
            // (Foo? over Int stays Foo?). Otherwise it becomes the expansion made nullable (Foo?
            // over String gives String?), and a non-null inline type returns the expansion as is.
            if (context.isNullableType(type)) {
                if (context.isNullableType(expandedUnderlyingType) ||
                    expandedUnderlyingType is SimpleTypeMarker && context.isPrimitiveType(expandedUnderlyingType)
                ) {
                    return type
                }
                return context.makeNullable(expandedUnderlyingType)
            }
            return expandedUnderlyingType
        }

        /**
         * clip defaults to elevation above 0.dp. With 0.dp and clip false the modifier comes back
         * untouched, while clip true at 0.dp still adds a shadow that clips to shape. Both colors
         * passed are DefaultShadowColor.
         */
        @JvmStatic
        @JvmOverloads
        fun Modifier.applyShadow(
            shadowElevation: Dp,
            shape: Shape = RectangleShape,
            clip: Boolean = shadowElevation > 0.dp,
        ) = if (shadowElevation > 0.dp || clip) {
            shadow(
                    shadowElevation,
                    shape,
                    clip,
                    DefaultShadowColor,
                    DefaultShadowColor
            )
        } else this

        @OptIn(ExperimentalFoundationApi::class)
        @JvmStatic
        @JvmOverloads
        fun Modifier.clickableWithLongPress(
            enabled: Boolean,
            onClick: () -> Unit,
            onLongClick: () -> Unit,
        ): Modifier {
            // composed defers building combinedClickable until the modifier is applied in a
            // composition; with enabled false neither callback fires.
            return composed {
                combinedClickable(
                    onLongClick = onLongClick,
                    onClick = onClick,
                    enabled = enabled,
                )
            }
        }

        /**
         * Returns `true` if the context is null or is associated with an `Activity` that has been
         * destroyed or finished
         */
        @JvmStatic
        @Suppress("deprecation")
        fun Context?.isContextDestroyed(): Boolean {
            // Non-Activity contexts are unwrapped through ContextWrapper.baseContext until an
            // Activity or a non-wrapper turns up; a non-wrapper yields false.
            return when {
                this == null -> true
                this !is Activity -> {
                    val wrapper = this as? ContextWrapper
                    wrapper?.baseContext?.isContextDestroyed() ?: false
                }
                isFinishing -> true
                else -> isDestroyed
            }
        }

        // Shifts or shrinks the first range to account for removing the second one.
        @JvmStatic
        @JvmOverloads
        fun intersectConstraints(range: TextRange, removed: TextRange): TextRange {
            var start = range.min
            var end = range.max
            // Overlap cases: a removal covering the range collapses it to removed.min (3..5 minus
            // 2..6 gives 2..2), and a range covering the removal shortens by its length (2..8
            // minus 3..5 gives 2..6).
            if (removed.min < range.max && range.min < removed.max) {
                if (removed.min <= range.min && range.max <= removed.max) {
                    start = removed.min
                    end = start
                } else if (range.min <= removed.min && removed.max <= range.max) {
                    end -= removed.length
                } else {
                    val removedStart = removed.min
                    // Partial overlap: a removal starting inside the range cuts its tail (2..6
                    // minus 4..8 gives 2..4), and one starting before it moves start back and
                    // shrinks end (4..8 minus 2..6 gives 2..4).
                    if (start >= removed.max || removedStart > start) {
                        end = removed.min
                    } else {
                        start = removed.min
                        end -= removed.length
                    }
                }
            } else if (end > removed.min) {
                start -= removed.length
                end -= removed.length
            }
            return TextRange(start, end)
        }
    }
}
