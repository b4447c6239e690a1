/*
 * Renders one walkthrough page from its arguments. Unlike TutorialPageFragment, it treats 0 rather
 * than -1 as an absent title or message, so a key that was never written simply leaves that text
 * in its layout-defined visibility. The image is set from its key with no absence check.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welrerio.R

class WalkThroughPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_walk_through_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val divider = view.findViewById<View>(R.id.divider) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.divider))
        val imageView = view.findViewById<ImageView>(R.id.image) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
        val messageText = view.findViewById<TextView>(R.id.messageText) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.messageText))
        val titleText = view.findViewById<TextView>(R.id.titleText) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleText))

        val arguments = requireArguments()
        val title = arguments.getInt("key.title.id")
        // The title and divider are shown together, so a title of 0 leaves both as the layout
        // defines them.
        if (title != 0) {
            titleText.setText(title)
            titleText.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
        }
        val message = arguments.getInt("key.message.id")
        if (message != 0) {
            messageText.setText(message)
            messageText.visibility = View.VISIBLE
        }
        val image = arguments.getInt("key.image.id")
        // This runs even when the key is absent, in which case getInt yields 0.
        imageView.setImageResource(image)
    }
}
