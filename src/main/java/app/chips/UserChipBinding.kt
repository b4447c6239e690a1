package app.chips

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welrerio.R

/**
 * The views of a selected-user chip (layout view_user_chips): the user's name and its remove icon.
 */
class UserChipBinding private constructor(
    private val rootView: FrameLayout,
    val textView: TextView,
    val deleteView: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    /** The remove icon under the name the colleague picker reads. */
    val imageView: ImageView get() = deleteView

    companion object {
        fun bind(view: View): UserChipBinding =
            UserChipBinding(view as FrameLayout, view.findViewById(R.id.textView), view.findViewById(R.id.imageView))
    }
}
