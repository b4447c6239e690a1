/*
 * ConstraintLayout whose onMeasure reads the height offered by the parent and queries the display
 * size before handing all measuring to ConstraintLayout. The listener property accepts an
 * implementer of the empty Listener interface.
 */
package com.welrerio.viewcomponent.keyboardvisibilityconstraintlayout

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout

class KeyboardVisibilityConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    // The listener is not stored; it always reads as null.
    var listener: Listener?
        get() = null
        set(value) {}

    interface Listener

    /**
     * Holds 200 dp converted to pixels with the display's density; for example, at density 2 it is
     * 400 px.
     */
    private val oneHundred = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, resources.displayMetrics)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The offered height in pixels, taken from the spec without regard to its mode.
        val proposedHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        getDisplaySize()

        // Constraint Layout then measure children to find required height
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun getDisplaySize(): Point? {
        // Returns null when the context gives no WindowManager. Otherwise it returns a Point
        // filled with the default display's size, which stays at 0,0 if there is no default
        // display.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return null

        return Point().also {
            @Suppress("DEPRECATION")
            wm.defaultDisplay?.getSize(it)
        }
    }
}
