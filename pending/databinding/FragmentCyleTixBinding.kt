package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.viewbinding.ViewBinding
import app.camera.CameraCaptureViewModel
import com.welrerio.R
import com.welrerio.feature.camera.common.DisappearingGuideTextLayout
import com.welrerio.feature.camera.common.RegionSurfaceView

/**
 * View binding of layout/fragment_cyle_tix: the card camera's preview with the detected-card
 * overlay, its guide texts, the side labels and the bottom bar of controls.
 */
class FragmentCyleTixBinding private constructor(private val rootView: View) : ViewBinding {

    val previewView: PreviewView = rootView.findViewById(R.id.previewView)
    val regionSurfaceView: RegionSurfaceView = rootView.findViewById(R.id.regionSurfaceView)
    val scanRectContainer: View = rootView.findViewById(R.id.scanRectContainer)
    val guideText: DisappearingGuideTextLayout = rootView.findViewById(R.id.guideText)
    val hintTextLayout: DisappearingGuideTextLayout = rootView.findViewById(R.id.hintTextLayout)
    val bannerTextLayout: DisappearingGuideTextLayout = rootView.findViewById(R.id.bannerTextLayout)
    val nextSideFrontLabel: TextView = rootView.findViewById(R.id.nextSideFrontLabel)
    val nextSideBackLabel: TextView = rootView.findViewById(R.id.nextSideBackLabel)
    val bottomBar: ViewGroup = rootView.findViewById(R.id.bottomBar)
    val lightCheck: CheckBox = rootView.findViewById(R.id.lightCheck)
    val shutterButton: ImageButton = rootView.findViewById(R.id.shutterButton)
    val detectionModeChangeButton: Button = rootView.findViewById(R.id.detectionModeChangeButton)
    val sideToggle: Button = rootView.findViewById(R.id.sideToggle)
    val nextButton: Button = rootView.findViewById(R.id.nextButton)
    val languageButton: Button = rootView.findViewById(R.id.languageButton)

    private var boundViewModel: CameraCaptureViewModel? = null

    fun setViewModel(viewModel: CameraCaptureViewModel?) {
        boundViewModel = viewModel
    }

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup? = null,
            attachToParent: Boolean = false,
        ): FragmentCyleTixBinding {
            val root = inflater.inflate(R.layout.fragment_cyle_tix, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentCyleTixBinding(root)
        }
    }
}
