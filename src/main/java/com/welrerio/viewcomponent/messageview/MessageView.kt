/*
 * Shows a message panel with an optional icon, title, message text and button, all inflated from
 * one layout. Each text or icon setter stores its value, shows the matching child when the value
 * is non-null and hides it with GONE on null. If the icon or title view is not found, its setter
 * only stores the value. Styled attributes fill all four at construction. Helpers such as setData,
 * showEmptyState and showConnectionError set several properties at once, and the last two make the
 * panel visible.
 */
package com.welrerio.viewcomponent.messageview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welrerio.R

class MessageView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, DEFAULT_STYLE) {

    // inflate with attachToRoot true returns this FrameLayout, so the lookups below search the
    // whole inflated tree.
    private val rootView = LayoutInflater.from(context).inflate(R.layout.message_view_layout, this, true)
    // The icon and title lookups are typed nullable, so a layout without those ids only leaves
    // their setters storing values.
    private val iconViewLazy: Lazy<ImageView?> = lazy {
        rootView.findViewById(R.id.messageViewIcon)
    }
    private val titleViewLazy: Lazy<TextView?> = lazy {
        rootView.findViewById(R.id.messageViewTitle)
    }
    private val messageViewLazy: Lazy<TextView> = lazy {
        rootView.findViewById(R.id.messageViewText)
    }
    private val buttonViewLazy: Lazy<Button> = lazy {
        rootView.findViewById(R.id.messageViewButton)
    }

    private val iconView: ImageView? by iconViewLazy
    private val titleView by titleViewLazy
    private val messageView by messageViewLazy
    private val buttonView: Button by buttonViewLazy

    var icon: Drawable? = null
        set(value) {
            field = value
            iconView?.also {
                it.visibility = if (value != null) View.VISIBLE else View.GONE
                it.setImageDrawable(value)
            }
        }

    var title: String? = null
        set(value) {
            field = value
            titleView?.also {
                it.visibility = if (value != null) View.VISIBLE else View.GONE
                it.text = value
            }
        }

    var message: String? = null
        set(value) {
            field = value
            messageView.visibility = if (value != null) View.VISIBLE else View.GONE
            messageView.text = value
        }

    var button: String? = null
        set(value) {
            field = value
            buttonView.visibility = if (value != null) View.VISIBLE else View.GONE
            buttonView.text = value
        }

    // The initial value does not run the setter, so the button has no click listener until an
    // action is assigned.
    var onButtonClick: () -> Unit = {}
        set(value) {
            field = value
            // The listener calls this value, and each new assignment installs a fresh listener in
            // its place.
            buttonView.setOnClickListener { value() }
        }

    /** The retry button's visibility, whatever its label. */
    var buttonVisibility: Int
        get() = buttonView.visibility
        set(value) {
            buttonView.visibility = value
        }

    /** WhiteBackground draws the message on white; Default leaves the screen behind it. */
    var layoutStyle: MessageViewWithButton.LayoutStyle = MessageViewWithButton.LayoutStyle.Default
        set(value) {
            field = value
            // Default clears the background entirely, which removes any background given in XML as
            // well.
            if (value == MessageViewWithButton.LayoutStyle.WhiteBackground) setBackgroundColor(Color.WHITE) else background = null
        }

    /** Shows the given error's title, message and button label. */
    fun setData(data: MessageViewWithButton.Data) {
        // The three fields are read as string resource ids. getString never returns null, so
        // title, message and button all become visible.
        title = context.getString(data.title)
        message = context.getString(data.message)
        button = context.getString(data.button)
    }

    // The screens set the button's action in this form.
    @JvmName("setOnButtonClickAction")
    fun setOnButtonClick(action: () -> Unit) {
        onButtonClick = action
    }

    /** Shows an empty list's state: the picture and the message, with no title and no button. */
    fun showEmptyState(iconRes: Int, messageRes: Int) {
        // ContextCompat.getDrawable can return null, and a null hides the icon.
        icon = androidx.core.content.ContextCompat.getDrawable(context, iconRes)
        title = null
        message = context.getString(messageRes)
        button = null
        visibility = View.VISIBLE
    }

    // The error screens bind their retry action under these names.
    fun setOnRetryClickListener(action: () -> Unit) = setOnButtonClick(action)
    fun setOnRetryClick(action: () -> Unit) = setOnButtonClick(action)

    /** Shows the network error with its retry button, which runs [retry]. */
    fun showConnectionError(retry: () -> Unit) {
        // The icon is left as it was; only the title, message and button change.
        setData(MessageViewWithButton.Data.NETWORK_ERROR)
        setOnButtonClick(retry)
        visibility = View.VISIBLE
    }

    // This block sits after the property declarations, so the backing fields and lazy lookups
    // already exist when these setters run. An absent attribute gives null and hides its view. No
    // button action is bound here.
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.MessageView, DEFAULT_STYLE, 0).also {
            try {
                icon = it.getDrawable(1)
                title = it.getString(3)
                message = it.getString(2)
                button = it.getString(0)
            } finally {
                it.recycle()
            }
        }
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
