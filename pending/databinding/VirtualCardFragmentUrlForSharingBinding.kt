package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.virtualcard.sharing.ShareDisplayModel
import app.virtualcard.sharing.ShareScreenState
import com.welrerio.R

/**
 * View binding of layout/virtual_card_fragment_url_for_sharing: the sharing header with its two
 * buttons and the shared URL's section. Setting [screenState] shows the URL, its expiration and
 * its receipt count while one is shared; without a shared URL only the header's share button shows.
 */
class VirtualCardFragmentUrlForSharingBinding(
    private val rootView: LinearLayout,
    val headerLayout: HeaderLayout,
    val urlLayout: UrlLayout,
) : ViewBinding {

    /** The header: whether the URL is shared, the share button and the stop-sharing button. */
    class HeaderLayout(
        val root: View,
        val statusText: TextView,
        val primaryButton: Button,
        val secondaryButton: Button,
    )

    /** The shared URL with its limits and the buttons acting on it. */
    class UrlLayout(
        val root: View,
        val urlText: TextView,
        val expirationText: TextView,
        val maxReceivingText: TextView,
        val copyButton: Button,
        val shareButton: Button,
        val toggleButton: Button,
    )

    /**
     * The actions on a shared URL that the screen-state observer wires: [sharingButton] shares the
     * summary, [socialLinkButton] copies the URL alone, [colleagueRemoveButton] copies it with the
     * owner's company and name. [viewModel] is the share data they act on.
     */
    class NotSharedBinding(
        val sharingButton: Button,
        val socialLinkButton: Button,
        val colleagueRemoveButton: Button,
    ) {
        var viewModel: ShareDisplayModel? = null
            private set

        fun setViewModel(model: ShareDisplayModel?) {
            viewModel = model
        }
    }

    val notSharedBinding: NotSharedBinding = NotSharedBinding(
        urlLayout.shareButton,
        urlLayout.root.findViewById(R.id.copyUrlButton),
        urlLayout.root.findViewById(R.id.copyUrlWithNameButton),
    )

    /** The share data shown; the views show it through [screenState]. */
    fun setViewModel(model: ShareDisplayModel?) = notSharedBinding.setViewModel(model)

    /** The owner the fragment's view lives by; the views here are set from [screenState] only. */
    var lifecycleOwner: LifecycleOwner? = null

    var screenState: ShareScreenState? = null
        set(value) {
            field = value
            val data = ((value as? ShareScreenState.Success)?.screen as? ShareDisplayModel.ShareDisplayData)
            // Loading and error show neither part; a loaded screen shows the header either way.
            val loaded = value is ShareScreenState.Success || value == ShareScreenState.ScreenEmpty
            headerLayout.root.visibility = if (loaded) View.VISIBLE else View.GONE
            headerLayout.statusText.setText(
                if (data != null) R.string.virtual_card_url_sharing_status_shared else R.string.virtual_card_url_sharing_status_not_shared
            )
            headerLayout.primaryButton.visibility = if (data == null) View.VISIBLE else View.GONE
            headerLayout.secondaryButton.visibility = if (data != null) View.VISIBLE else View.GONE
            urlLayout.root.visibility = if (data != null) View.VISIBLE else View.GONE
            urlLayout.urlText.text = data?.displayUrl
            urlLayout.expirationText.text = data?.expirationText
            urlLayout.maxReceivingText.text = data?.maxReceivingText
        }

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VirtualCardFragmentUrlForSharingBinding {
            val root = inflater.inflate(R.layout.virtual_card_fragment_url_for_sharing, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            val header = root.findViewById<View>(R.id.headerLayout)
            val url = root.findViewById<View>(R.id.urlLayout)
            return VirtualCardFragmentUrlForSharingBinding(
                root,
                HeaderLayout(
                    header,
                    header.findViewById(R.id.statusText),
                    header.findViewById(R.id.primaryButton),
                    header.findViewById(R.id.secondaryButton),
                ),
                UrlLayout(
                    url,
                    url.findViewById(R.id.urlText),
                    url.findViewById(R.id.expirationText),
                    url.findViewById(R.id.maxReceivingText),
                    url.findViewById(R.id.copyButton),
                    url.findViewById(R.id.shareButton),
                    url.findViewById(R.id.toggleButton),
                ),
            )
        }
    }
}
