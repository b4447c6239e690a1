/*
 * Binds a two-sided card capture screen from a CaptureState and a separate visibility flag.
 * Setters OR bits into dirtyFlags (0x1 for visibility, 0x2 for state, 0x4 for all) and request a
 * rebind. executeBindings takes and clears those bits under the lock and updates only the affected
 * views. The state drives the side-toggle styling, enablement and several visibilities, while the
 * flag only animates the guide text. No observable fields are watched, so a changed CaptureState
 * shows up only after setViewModel is called again.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util4.ComposeUtils
import capture.CaptureState
import com.welrerio.R
import com.welrerio.feature.camera.common.DisappearingGuideTextLayout
import com.welrerio.feature.camera.common.RegionSurfaceView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent

class VirtualCardFragmentSimpleCameraBinding4(
    component: DataBindingComponent?,
    root: View,
    labelText: TextView,
    captureButton: ImageButton,
    previewOverlay: View,
    flashIcon: ImageView,
    gridCheckBox: CheckBox,
    hintText: TextView,
    counterText: TextView,
    statusText: TextView,
    previewView: PreviewView,
    progressBar: ProgressBar,
    regionView: RegionSurfaceView,
    topLayout: ConstraintLayout,
    closeButton: ImageButton,
    guideTextLayout: DisappearingGuideTextLayout,
    bottomLayout: ConstraintLayout,
) : CameraCaptureBaseBinding(
    component,
    root,
    labelText,
    captureButton,
    previewOverlay,
    flashIcon,
    gridCheckBox,
    hintText,
    counterText,
    statusText,
    previewView,
    progressBar,
    regionView,
    topLayout,
    closeButton,
    guideTextLayout,
    bottomLayout,
) {
    @JvmField
    var dirtyFlags: Long = 0

    /**
     * 0x4 lies in both masks, 0x5 and 0x6, so every bound view is rewritten on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * No live values are registered here, so field changes never trigger a rebind.
     */
    override fun onFieldChange(
        localFieldId: Int,
        obj: Any?,
        fieldId: Int,
    ): Boolean = false

    /**
     * Id 108 sets the guide visibility and 112 the state; any other id returns false so the caller
     * knows it was not consumed.
     */
    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        when (variableId) {
            108 -> {
                setVisible(obj as Boolean?)
                return true
            }
            112 -> {
                setViewModel(obj as CaptureState?)
                return true
            }
            else -> return false
        }
    }

    override fun setVisible(visible: Boolean?) {
        this.mVisible = visible
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(108)
        requestRebind()
    }

    override fun setViewModel(state: CaptureState?) {
        this.mViewModel = state
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(112)
        requestRebind()
    }

    override fun executeBindings() {
        // Taking and clearing in one lock means a setter called during this pass queues another
        // rebind instead of being dropped.
        var localFlags = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val visibleValue = this.mVisible
        val stateValue = this.mViewModel
        // Only 0x1 or 0x4 reads the flag; a null Boolean unboxes to false, which hides the guide
        // text.
        val guideVisible = if ((localFlags and 0x5L) != 0L) ViewDataBinding.safeUnbox(visibleValue) else false
        val stateDirty = localFlags and 0x6L
        var enabledFlag = false
        // 1 (bold) when the back side is selected, else 0
        var backSideStyle = 0
        var statusTypeface = 0
        var colorText = 0
        var colorStatus = 0
        var backgroundText: Drawable? = null
        var backgroundStatus: Drawable? = null
        var progressVisibility = 0
        var checkBoxVisibility = 0
        var hintVisibility = 0
        var overlayVisibility = 0
        // A null state keeps every input false: the label is gray with no background, the status
        // is black on the selected background, the views are GONE and the controls are disabled.
        if (stateDirty != 0L) {
            var shutterEnabled = false
            var lightButtonVisible = false
            var frontSide = false
            var sideSwitchable = false
            if (stateValue != null) {
                shutterEnabled = stateValue.hasShutterEnabled
                enabledFlag = stateValue.hasFrontSideEnabled
                backSideStyle = if (stateValue.isBackSide) 1 else 0
                lightButtonVisible = stateValue.isLightButtonVisible
                frontSide = stateValue.isFrontSide
                sideSwitchable = stateValue.isSideSwitchable
            }
            if (stateDirty != 0L) {
                // These branch bits are set only on the local copy and record which value each
                // input took; only 0x1000 is read again below.
                localFlags = if (shutterEnabled) localFlags or 256L else localFlags or 128L
            }
            if ((localFlags and 0x6L) != 0L) {
                localFlags = if (enabledFlag) localFlags or 0x1000L else localFlags or 0x800L
            }
            if ((localFlags and 0x6L) != 0L) {
                localFlags = if (backSideStyle != 0) localFlags or 345088L else localFlags or 172544L
            }
            if ((localFlags and 0x6L) != 0L) {
                localFlags = if (lightButtonVisible) localFlags or 16L else localFlags or 8L
            }
            if ((localFlags and 0x6L) != 0L) {
                localFlags = if (frontSide) localFlags or 64L else localFlags or 32L
            }
            if ((localFlags and 0x6L) != 0L) {
                localFlags = if (sideSwitchable) localFlags or 1048576L else localFlags or 524288L
            }
            progressVisibility = if (shutterEnabled) View.VISIBLE else View.GONE
            // xor 1 gives the opposite style, so exactly one of label and status is bold: the back
            // side makes the label bold, the front side the status.
            statusTypeface = backSideStyle xor 1
            // On the back side the label is black on the selected background and the status is
            // gray with no background; on the front side the two are swapped.
            colorText = if (backSideStyle != 0) {
                ViewDataBinding.getColorFromResource(this.labelText, R.color.black)
            } else {
                ViewDataBinding.getColorFromResource(this.labelText, R.color.gray_757575)
            }
            backgroundText = if (backSideStyle != 0) {
                ComposeUtils.getDrawable(this.labelText.context, R.drawable.bg_capture_side_toggle_selected)
            } else {
                null
            }
            colorStatus = if (backSideStyle != 0) {
                ViewDataBinding.getColorFromResource(this.statusText, R.color.gray_757575)
            } else {
                ViewDataBinding.getColorFromResource(this.statusText, R.color.black)
            }
            backgroundStatus = if (backSideStyle != 0) {
                null
            } else {
                ComposeUtils.getDrawable(this.statusText.context, R.drawable.bg_capture_side_toggle_selected)
            }
            checkBoxVisibility = if (lightButtonVisible) View.VISIBLE else View.GONE
            hintVisibility = if (frontSide) View.VISIBLE else View.GONE
            overlayVisibility = if (sideSwitchable) View.VISIBLE else View.GONE
        }
        // Read only when 0x1000 was set, that is, when the front side is enabled.
        val languageSelectable =
            if ((localFlags and 0x1000L) != 0L && stateValue != null) stateValue.isLanguageSelectable else false
        val settledFlags = localFlags and 0x6L
        // Example: enabled true with languageSelectable false leaves the close button disabled,
        // because it needs both.
        val closeEnabled = if (settledFlags != 0L) (if (enabledFlag) languageSelectable else false) else false
        // Only state changes reach this block; a visibility-only change (0x1) skips it.
        if (settledFlags != 0L) {
            labelText.setBackground(backgroundText)
            labelText.setTextColor(colorText)
            labelText.setEnabled(enabledFlag)
            labelText.setTypeface(null, backSideStyle)
            captureButton.setEnabled(enabledFlag)
            previewOverlay.setVisibility(overlayVisibility)
            flashIcon.setEnabled(enabledFlag)
            gridCheckBox.setVisibility(checkBoxVisibility)
            gridCheckBox.setEnabled(enabledFlag)
            // The single frontSide value controls both the hint and the counter text.
            hintText.setVisibility(hintVisibility)
            counterText.setVisibility(hintVisibility)
            statusText.setBackground(backgroundStatus)
            statusText.setTextColor(colorStatus)
            statusText.setEnabled(enabledFlag)
            statusText.setTypeface(null, statusTypeface)
            progressBar.setVisibility(progressVisibility)
            closeButton.setEnabled(closeEnabled)
            bottomLayout.setEnabled(enabledFlag)
        }
        if ((localFlags and 0x5L) != 0L) {
            // Runs for 0x1 or 0x4 only, independent of state changes, and changes visibility with
            // animation.
            guideTextLayout.setAnimatedVisibility(guideVisible)
        }
    }

    companion object {
        /**
         * Maps six layout view ids to the fixed indices 13 to 18.
         */
        @JvmField
        val viewIdToIndex: SparseIntArray = SparseIntArray().apply {
            put(R.id.previewRoot, 13)
            put(R.id.previewView, 14)
            put(R.id.regionView, 15)
            put(R.id.topBar, 16)
            put(R.id.nextSideLabel, 17)
            put(R.id.bottomBar, 18)
        }
    }
}
