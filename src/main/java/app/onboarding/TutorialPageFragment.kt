/*
 * Renders one tutorial page from its arguments: a title with divider, a message, an optional sub
 * message and an image. Each part is shown only when its resource ID isn't -1. Every view is
 * looked up explicitly, and a missing one aborts with its resource name.
 * TutorialPagerAdapter.getItem writes all four keys.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welrerio.R

class TutorialPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val divider = view.findViewById<View>(R.id.divider) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.divider))
        val image = view.findViewById<ImageView>(R.id.image) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
        val imageContainer = view.findViewById<FrameLayout>(R.id.imageContainer) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageContainer))
        val messageText = view.findViewById<TextView>(R.id.messageText) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.messageText))
        val subMessageContainer = view.findViewById<LinearLayout>(R.id.subMessageContainer) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subMessageContainer))
        val subMessageText = view.findViewById<TextView>(R.id.subMessageText) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subMessageText))
        val titleText = view.findViewById<TextView>(R.id.titleText) ?:
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleText))

        // requireArguments throws if the fragment was created without a Bundle.
        val arguments = requireArguments()
        // getInt without a default returns 0 for an absent key, and 0 passes the -1 check, so
        // creators must write the title, message and image keys.
        val title = arguments.getInt("key.title.id")
        if (title != -1) {
            titleText.setText(title)
            // The divider is tied to the title and appears only with it.
            titleText.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
        }
        val message = arguments.getInt("key.message.id")
        if (message != -1) {
            messageText.setText(message)
            messageText.visibility = View.VISIBLE
        }
        // Pages with no sub message (TutorialPagerAdapter writes -1, the camera tutorial writes none) skip this branch.
        val subMessage = arguments.getInt("key.sub.message.id", -1)
        if (subMessage != -1) {
            subMessageText.setText(subMessage)
            subMessageContainer.visibility = View.VISIBLE
        }
        val imageId = arguments.getInt("key.image.id")
        // Showing the container rather than just the ImageView makes the image area take up space
        // only when there is an image.
        if (imageId != -1) {
            image.setImageResource(imageId)
            imageContainer.visibility = View.VISIBLE
        }
    }
}
