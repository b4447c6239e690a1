package app.text.style

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt

class ShaderSpan(
    val brush: ShaderBrush,
    val alpha: Float,
) : CharacterStyle(), UpdateAppearance {
    /**
     * Structural equality means setting an equal size does not invalidate the shader, so no new
     * one is created.
     */
    val sizeState = mutableStateOf(Size.Unspecified, structuralEqualityPolicy())

    // No shader until a non-empty size has been set.
    val shader = derivedStateOf {
        if (sizeState.value != Size.Unspecified && !sizeState.value.isEmpty()) {
            brush.createShader(sizeState.value)
        } else {
            null
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        // Alpha and shader are both reapplied on every draw.
        // A NaN alpha leaves the paint's alpha as it is.
        if (!alpha.isNaN()) paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        paint.shader = shader.value
    }
}
