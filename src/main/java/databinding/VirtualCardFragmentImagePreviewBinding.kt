package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.github.chrisbanes.photoview.PhotoView
import com.welrerio.R

/**
 * The views of the virtual card image preview (layout virtual_card_fragment_image_preview): the
 * zoomable card image, the image the back side is first loaded into, the progress bar, the
 * failure layout with its retry button, and the toolbar.
 */
class VirtualCardFragmentImagePreviewBinding(
    private val rootView: FrameLayout,
    val telvaViaImage: PhotoView,
    val imageView: ImageView,
    val progressBar: ProgressBar,
    val loadingLayout: View,
    val retryButton: Button,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VirtualCardFragmentImagePreviewBinding {
            val root = inflater.inflate(R.layout.virtual_card_fragment_image_preview, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            return VirtualCardFragmentImagePreviewBinding(
                root,
                root.findViewById(R.id.telvaViaImage),
                root.findViewById(R.id.imageView),
                root.findViewById(R.id.progressBar),
                root.findViewById(R.id.loadingLayout),
                root.findViewById(R.id.retryButton),
                root.findViewById(R.id.toolbar),
            )
        }
    }
}
