package header

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.click.ClickHandler

/**
 * A list's header row; a tap on it is reported to [listener] (nothing happens while none is set).
 */
class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun interface Listener {
        fun onHeaderClick()
    }

    var listener: Listener? = null

    init {
        setOnClickListener(ClickHandler(7, this))
    }
}
