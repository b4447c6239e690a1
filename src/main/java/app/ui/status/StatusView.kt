package app.ui.status

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Shows the state of a list screen (loading, empty or error) in place of its content. */
open class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
