/*
 * Inflates or binds a user chip, with its name text and close button. inflate hands its view to
 * bind, which requires both views to be present.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.welrerio.R

/**
 * View binding of layout/user_chip: a picked user's name and the button that removes them.
 */
class UserChipBinding private constructor(
    private val rootView: View,
    val textView: TextView,
    val btnClose: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmOverloads lets Java call inflate(inflater) alone, with no parent and no attach.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup? = null,
            attachToParent: Boolean = false,
        ): UserChipBinding {
            val root = inflater.inflate(R.layout.user_chip, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The !! makes a missing textView or btnClose throw NullPointerException here, instead of
         * later when the chip is used.
         */
        @JvmStatic
        fun bind(rootView: View): UserChipBinding = UserChipBinding(
            rootView,
            ViewBindings.findChildViewById(rootView, R.id.textView)!!,
            ViewBindings.findChildViewById(rootView, R.id.btnClose)!!,
        )
    }
}
