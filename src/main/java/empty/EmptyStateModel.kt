package empty

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModel
import com.welrerio.R

/**
 * The empty or error row of an Epoxy list: an optional icon, a title, an optional message and,
 * when actionEnabled, a retry button that runs onClickAction.
 */
class EmptyStateModel(
    @DrawableRes private val iconResId: Int?,
    @StringRes private val title: Int,
    @StringRes private val message: Int?,
    private val actionEnabled: Boolean,
    private val onClickAction: (() -> Unit)?
) : EpoxyModel<View>() {

    /** Ids the row by its content, for lists that hold one such row. */
    fun assignId(): EmptyStateModel {
        id(title.toLong(), (message ?: 0).toLong())
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_empty_state

    override fun bind(view: View) {
        val icon = view.findViewById<ImageView>(R.id.emptyStateIcon)
        icon.visibility = if (iconResId != null) View.VISIBLE else View.GONE
        iconResId?.let { icon.setImageResource(it) }
        view.findViewById<TextView>(R.id.emptyStateTitle).setText(title)
        val messageText = view.findViewById<TextView>(R.id.emptyStateMessage)
        messageText.visibility = if (message != null) View.VISIBLE else View.GONE
        message?.let { messageText.setText(it) }
        val button = view.findViewById<Button>(R.id.emptyStateButton)
        button.visibility = if (actionEnabled) View.VISIBLE else View.GONE
        button.setOnClickListener { onClickAction?.invoke() }
    }
}
