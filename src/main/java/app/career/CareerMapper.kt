package app.career

import android.view.View

/**
 * A notification row's background by its read flag (the same as app.util9.CareerMapper).
 */
object CareerMapper {
    @JvmStatic
    fun applyReadState(model: Any, view: View, read: Boolean) =
        app.util9.CareerMapper.setBackgroundForState(model, view, read)
}
