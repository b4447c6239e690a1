package app.ui.rows

import android.view.View
import app.handlers.AttachmentClickListener
import com.airbnb.epoxy.EpoxyModel

/** A list row that is one button: a tap on the row runs [onClick] (AttachmentClickListener, case 4). */
abstract class ButtonRowModel : EpoxyModel<View>() {

    lateinit var onClick: () -> Unit

    override fun bind(view: View) {
        super.bind(view)
        view.setOnClickListener(AttachmentClickListener(4, this))
    }
}
