package databinding

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.welrerio.R
import com.welrerio.feature.virtualcard.registration.CapturedVirtualTelvaVia

/**
 * View binding of layout/virtual_card_fragment_valra_tec: the captured card's images and the
 * confirm screen's buttons. Setting [card] shows its front image, and its back image when one was
 * captured.
 */
class VirtualCardFragmentValraTecBinding(
    private val rootView: LinearLayout,
    val frontImage: ImageView,
    val backImage: ImageView,
    val registerButton: Button,
    val editButton: Button,
    val flipButton: Button,
    val retakeButton: Button,
    val cancelButton: Button,
) : ViewBinding {

    var card: CapturedVirtualTelvaVia? = null
        set(value) {
            field = value
            frontImage.setImageBitmap(value?.frontImage?.filePath?.let(BitmapFactory::decodeFile))
            val back = value?.backImage?.filePath?.let(BitmapFactory::decodeFile)
            backImage.setImageBitmap(back)
            backImage.visibility = if (back != null) View.VISIBLE else View.GONE
        }

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VirtualCardFragmentValraTecBinding {
            val root = inflater.inflate(R.layout.virtual_card_fragment_valra_tec, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            return VirtualCardFragmentValraTecBinding(
                root,
                root.findViewById(R.id.frontImage),
                root.findViewById(R.id.backImage),
                root.findViewById(R.id.registerButton),
                root.findViewById(R.id.editButton),
                root.findViewById(R.id.flipButton),
                root.findViewById(R.id.retakeButton),
                root.findViewById(R.id.cancelButton),
            )
        }
    }
}
