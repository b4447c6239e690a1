/*
 * Binds the views of a camera capture screen to a CameraCaptureViewModel, refreshing them only as
 * changes are marked. The constructors map the inflated layout into a 35-slot array, pass the
 * named views to GeneratedCaptureSideBinding and clear their tags. The init block then calls E,
 * which sets the full-refresh bit 0x8000. V turns each observed field id into one bit of
 * dirtyFlags, and setViewModel sets bit 0x1. t takes a snapshot of those bits and clears them,
 * recomputes only the values whose masks overlap the snapshot, and writes the results to the
 * views; every access to dirtyFlags is guarded by this object's monitor.
 */
package app.persondetail.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import app.camera.CameraCaptureViewModel
import com.welrerio.R
import com.welrerio.feature.camera.common.DisappearingGuideTextLayout
import com.welrerio.feature.camera.common.RegionSurfaceView
import com.welrerio.legacy.presentation.capture.camera.CameraCoachMarkLayout

/**
 * Each superclass argument is a slot of the bindings array cast to a nullable view type. The
 * arguments follow the superclass parameter order, not slot order, so the cast and the slot number
 * must change together.
 */
class CameraCaptureSideBindingImpl private constructor(
    component: androidx.databinding.DataBindingComponent,
    root: View,
    bindings: Array<Any?>,
) : GeneratedCaptureSideBinding(
    component, root,
    bindings[34] as View?,
    bindings[3] as DisappearingGuideTextLayout?,
    bindings[19] as View?,
    bindings[13] as TextView?,
    bindings[20] as View?,
    bindings[18] as CameraCoachMarkLayout?,
    bindings[15] as FrameLayout?,
    bindings[8] as ImageView?,
    bindings[28] as View?,
    bindings[29] as TextView?,
    bindings[30] as TextView?,
    bindings[2] as DisappearingGuideTextLayout?,
    bindings[23] as ImageView?,
    bindings[6] as ImageView?,
    bindings[24] as TextView?,
    bindings[7] as CheckBox?,
    bindings[25] as View?,
    bindings[26] as TextView?,
    bindings[27] as TextView?,
    bindings[14] as Button?,
    bindings[10] as TextView?,
    bindings[9] as TextView?,
    bindings[12] as TextView?,
    bindings[21] as RelativeLayout?,
    bindings[22] as PreviewView?,
    bindings[5] as ProgressBar?,
    bindings[1] as RegionSurfaceView?,
    bindings[0] as ConstraintLayout?,
    bindings[17] as ImageButton?,
    bindings[4] as DisappearingGuideTextLayout?,
    bindings[11] as ConstraintLayout?,
) {
    /**
     * mapBindings walks root and fills 35 slots. sViewsWithIds places the views that carry the ids
     * listed there into slots 21 to 34.
     */
    constructor(component: androidx.databinding.DataBindingComponent, root: View) : this(
        component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 35, null, sViewsWithIds)
    )

    /**
     * Starts at -1 (every bit set), but the init block's call to E replaces it with 0x8000 before
     * any pass of t. Bits 0x1 to 0x4000 come from setViewModel and V, and 0x8000 means refresh
     * everything. Every mask in t built from these bits includes both 0x8000 and 0x1.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Held here rather than in the superclass and filled from slot 16 in the init block. The cast
     * there is non-null, so that slot must hold a TextView or construction throws.
     */
    @JvmField
    val countText: TextView

    /**
     * Clears the tag of rootLayout and of every view that t writes to, then calls j0 and E. The
     * call to E comes last, so the first pass is scheduled only after all fields are set.
     */
    init {
        backGuideText.tag = null
        blackoutView.tag = null
        bothSidesText.tag = null
        captureBlackoutView.tag = null
        coachMarkLayout.tag = null
        countBadge.tag = null
        detectionModeChangeButton.tag = null
        findingGuideText.tag = null
        languageButton.tag = null
        lightCheck.tag = null
        countText = bindings[16] as TextView
        countText.tag = null
        nextButton.tag = null
        nextSideDescriptionText.tag = null
        nextSideGuideText.tag = null
        oneSideText.tag = null
        progressBar.tag = null
        regionSurfaceView.tag = null
        rootLayout.tag = null
        shutterButton.tag = null
        sideChangeGuideText.tag = null
        sideToggleLayout.tag = null
        j0(root)
        E()
    }

    /**
     * Replaces the flags rather than OR-ing into them, so pending bits are dropped. The bit 0x8000
     * alone still matches every low-bit mask in t, so every value is recomputed.
     */
    override fun E() {
        synchronized(this) {
            dirtyFlags = 0x8000L
        }
        Z()
    }

    /**
     * The extra bits that t ORs in go only into its local copy. After a pass this therefore
     * returns false until V, setViewModel or E marks a new change.
     */
    override fun z(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only local field 0 is handled, the id that setViewModel registers through p0(0, ...). Each
     * known field id sets one bit and returns true; unknown ids return false and leave the flags
     * alone. Example: fieldId 12 sets 0x2, which only the mask 0x8003 contains, so t recomputes
     * just blackoutView and regionSurfaceView.
     */
    override fun V(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return when (localFieldId) {
            0 -> {
                val viewModel = `object` as CameraCaptureViewModel?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    true
                } else if (fieldId == 12) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    true
                } else if (fieldId == 43) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    true
                } else if (fieldId == 4) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                    true
                } else if (fieldId == 108) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                    true
                } else if (fieldId == 97) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    true
                } else if (fieldId == 2) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                    true
                } else if (fieldId == 72) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                    true
                } else if (fieldId == 3) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                    true
                } else if (fieldId == 79) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                    true
                } else if (fieldId == 13) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                    true
                } else if (fieldId == 6) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                    true
                } else if (fieldId == 107) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                    true
                } else if (fieldId == 26) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                    true
                } else if (fieldId == 19) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4000L
                    }
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }

    /**
     * Only variable id 122 is accepted; any other id returns false, so the caller can tell that
     * nothing was set. A value of another type fails the cast.
     */
    override fun m0(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (122 == variableId) {
            setViewModel(variable as CameraCaptureViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Registers the new model under local field 0, the id that V checks, and stores it. It then
     * sets 0x1 so that the next pass of t recomputes every value from the new model. The write is
     * guarded by the same monitor that V and t use.
     */
    override fun setViewModel(viewModel: CameraCaptureViewModel?) {
        p0(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        m(122)
        Z()
    }

    /**
     * Copies the pending bits and zeroes the field in one locked step, so bits set during the pass
     * stay for the next one. Each value is computed only when its mask overlaps the snapshot, and
     * it is applied under the same mask. With a null viewModel every property reads as false or 0:
     * for example, blackoutView becomes GONE, regionSurfaceView VISIBLE, and the guide texts get
     * setAnimatedVisibility(false).
     */
    override fun t() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // Starts true and is cleared only in the re-read block below, when the count is 0 or less.
        var badgeCountPositive = true
        var progressBarVisibility = 0
        var badgeCountGt0 = false
        var bothSidesBackground: Drawable? = null
        var blackoutViewVisibility = 0
        var bothSidesTypeface = 0
        var allControlEnabled = false
        var badgeCountText: String? = null
        var badgeCount = 0
        var countBadgeVisibility = 0
        var detectionModeDrawable: Drawable? = null
        var oneSideBackground: Drawable? = null
        var regionSurfaceVisibility = 0
        var lightCheckVisibility = 0
        var oneSideTextColor = 0
        var backGuideTextVisible = false
        var oneSideTypeface = 0
        var sideChangeGuideTextVisible = false
        var findingTextVisible = false
        var bothSidesTextColor = 0
        var coachMarkVisible = false
        var captureBlackoutViewVisibility = 0
        var nextSideTextVisibility = 0

        // Every bit set by V, setViewModel or E falls within 0xffff. The computed bits above that
        // range are added only inside this block.
        if (0xffffL and dirtyFlags != 0L) {
            val bothSidesFlags = dirtyFlags and 0x8401L
            if (bothSidesFlags != 0L) {
                // The value is 1 when the both-sides switch is on and 0 otherwise. It is used
                // directly as the typeface style, so 1 gives bold (Typeface.BOLD) and 0 gives
                // normal.
                bothSidesTypeface = if (viewModel != null) {
                    if (viewModel.bothSidesSwitchChecked2) 1 else 0
                } else {
                    0
                }
                if (bothSidesFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (bothSidesTypeface != 0) 8796235759616L else 4398117879808L
                }
                oneSideTextColor = if (bothSidesTypeface != 0) {
                    androidx.databinding.ViewDataBinding.getColorFromResource(oneSideText, R.color.gray_757575)
                } else {
                    androidx.databinding.ViewDataBinding.getColorFromResource(oneSideText, R.color.black)
                }
                // xor 1 swaps 0 and 1, so exactly one of the two toggle texts is bold. Example:
                // with the switch on, bothSidesText is bold and black with the selected
                // background, while oneSideText is normal and gray with no background.
                oneSideTypeface = bothSidesTypeface xor 1
                bothSidesTextColor = if (bothSidesTypeface != 0) {
                    androidx.databinding.ViewDataBinding.getColorFromResource(bothSidesText, R.color.black)
                } else {
                    androidx.databinding.ViewDataBinding.getColorFromResource(bothSidesText, R.color.gray_757575)
                }
                bothSidesBackground = if (bothSidesTypeface != 0) {
                    i.a_2.h(bothSidesText.context, R.drawable.bg_capture_side_toggle_selected)
                } else {
                    null
                }
                oneSideBackground = if (bothSidesTypeface != 0) {
                    null
                } else {
                    i.a_2.h(oneSideText.context, R.drawable.bg_capture_side_toggle_selected)
                }
            }

            val blackoutFlags = dirtyFlags and 0x8003L
            if (blackoutFlags != 0L) {
                val blackoutVisible = viewModel?.blackoutVisibility ?: false
                if (blackoutFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (blackoutVisible) 2233382993920L else 1116691496960L
                }
                blackoutViewVisibility = if (blackoutVisible) View.VISIBLE else View.GONE
                // The two views are never both visible: when the blackout is shown the region
                // surface is GONE, and the reverse.
                regionSurfaceVisibility = if (blackoutVisible) View.GONE else View.VISIBLE
            }

            val lightCheckFlags = dirtyFlags and 0x8081L
            if (lightCheckFlags != 0L) {
                val lightButtonVisible = viewModel?.lightButtonVisibility ?: false
                if (lightCheckFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (lightButtonVisible) 2097152L else 1048576L
                }
                lightCheckVisibility = if (!lightButtonVisible) View.GONE else View.VISIBLE
            }

            val progressBarFlags = dirtyFlags and 0x8021L
            if (progressBarFlags != 0L) {
                val progressBarVisible = viewModel?.progressBarVisibility ?: false
                if (progressBarFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (progressBarVisible) 2147483648L else 1073741824L
                }
                progressBarVisibility = if (!progressBarVisible) View.GONE else View.VISIBLE
            }

            // These three guide-text values read the model only when it is non-null; with a null
            // model they stay false.
            if (dirtyFlags and 0x8005L != 0L && viewModel != null) {
                findingTextVisible = viewModel.findingTextVisibility
            }
            if (dirtyFlags and 0x8009L != 0L && viewModel != null) {
                backGuideTextVisible = viewModel.backGuideTextAnimatedVisibility
            }
            if (dirtyFlags and 0x8011L != 0L && viewModel != null) {
                sideChangeGuideTextVisible = viewModel.sideChangeGuideTextAnimatedVisibility
            }

            val detectionModeFlags = dirtyFlags and 0x8101L
            if (detectionModeFlags != 0L) {
                val autoDetectionEnabled = viewModel?.autoDetectionEnabled ?: false
                if (detectionModeFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (autoDetectionEnabled) 137438953472L else 68719476736L
                }
                // autoDetectionEnabled picks one of two drawable resources, which is loaded
                // through i.a_2.h with the button's context.
                val context: Context
                val drawableRes: Int
                if (autoDetectionEnabled) {
                    context = detectionModeChangeButton.context
                    drawableRes = 2131231146
                } else {
                    context = detectionModeChangeButton.context
                    drawableRes = 2131231145
                }
                detectionModeDrawable = i.a_2.h(context, drawableRes)
            }

            if (dirtyFlags and 0xa001L != 0L && viewModel != null) {
                coachMarkVisible = viewModel.coachMarkVisibility
            }

            // allControlEnabled is read when the snapshot overlaps either the shutter mask 0x9041
            // or the next-button mask 0x8841. Each inner check then sets the bit that decides
            // whether shutterButtonEnabled or the badge count is read again below.
            if (dirtyFlags and 0x9841L != 0L) {
                allControlEnabled = viewModel?.allControlEnabled ?: false
                if (dirtyFlags and 0x9041L != 0L) {
                    dirtyFlags = if (allControlEnabled) {
                        dirtyFlags or 0x2000000L
                    } else {
                        dirtyFlags or 0x1000000L
                    }
                }
                if (dirtyFlags and 0x8841L != 0L) {
                    dirtyFlags = if (allControlEnabled) {
                        dirtyFlags or 0x20000000L
                    } else {
                        dirtyFlags or 0x10000000L
                    }
                }
            }

            val countFlags = dirtyFlags and 0x8801L
            if (countFlags != 0L) {
                // A null model gives 0. Example: a count of 3 gives the text "3" and a VISIBLE
                // badge; 0 gives "0" and a GONE badge.
                badgeCount = viewModel?.badgeCount ?: 0
                badgeCountGt0 = badgeCount > 0
                badgeCountText = badgeCount.toString()
                if (countFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (badgeCountGt0) 0x8000000000L else 0x4000000000L
                }
                countBadgeVisibility = if (badgeCountGt0) View.VISIBLE else View.GONE
            }

            val nextSideFlags = dirtyFlags and 0x8201L
            if (nextSideFlags != 0L) {
                val nextSideLabelVisible = viewModel?.nextSideLabelVisibility ?: false
                if (nextSideFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (nextSideLabelVisible) 8589934592L else 4294967296L
                }
                // Uses INVISIBLE rather than GONE, so both next-side texts keep their layout space
                // while hidden.
                nextSideTextVisibility = if (!nextSideLabelVisible) View.INVISIBLE else View.VISIBLE
            }

            val captureBlackoutFlags = dirtyFlags and 0xc001L
            if (captureBlackoutFlags != 0L) {
                val captureBlackoutVisible = viewModel?.captureBlackoutVisibility ?: false
                if (captureBlackoutFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (captureBlackoutVisible) 524288L else 262144L
                }
                captureBlackoutViewVisibility = if (captureBlackoutVisible) View.VISIBLE else View.GONE
            }
        }

        // The shutter and badge values are only read again when all controls are enabled.
        var shutterButtonEnabled = false
        if (dirtyFlags and 0x2000000L != 0L && viewModel != null) {
            shutterButtonEnabled = viewModel.shutterButtonEnabled
        }
        if (dirtyFlags and 0x20000000L != 0L) {
            if (viewModel != null) {
                badgeCount = viewModel.badgeCount
            }
            // Example: a count of 0 or -1 clears badgeCountPositive, while 2 leaves it true.
            if (badgeCount <= 0) {
                badgeCountPositive = false
            }
            if (dirtyFlags and 0x8801L != 0L) {
                dirtyFlags = if (badgeCountPositive) {
                    dirtyFlags or 0x8000000000L
                } else {
                    dirtyFlags or 0x4000000000L
                }
            }
            badgeCountGt0 = badgeCountPositive
        }

        val shutterFlags = dirtyFlags and 0x9041L
        val nextButtonFlags = dirtyFlags and 0x8841L
        // Both buttons need allControlEnabled as well as their own condition. Example: with
        // allControlEnabled true and shutterButtonEnabled false, the shutter is disabled; with
        // allControlEnabled false, both are disabled whatever their own values are.
        val shutterEnabled = if (shutterFlags != 0L && allControlEnabled) shutterButtonEnabled else false
        val nextButtonEnabled = if (nextButtonFlags != 0L && allControlEnabled) badgeCountGt0 else false

        // Each write below reuses the mask of the value it applies, so a view is touched only when
        // its inputs were marked dirty.
        if (dirtyFlags and 0x8009L != 0L) {
            backGuideText.setAnimatedVisibility(backGuideTextVisible)
        }
        if (dirtyFlags and 0x8003L != 0L) {
            blackoutView.visibility = blackoutViewVisibility
            regionSurfaceView.visibility = regionSurfaceVisibility
        }
        if (dirtyFlags and 0x8401L != 0L) {
            bothSidesText.background = bothSidesBackground
            bothSidesText.setTextColor(bothSidesTextColor)
            bothSidesText.setTypeface(null, bothSidesTypeface)
            oneSideText.background = oneSideBackground
            oneSideText.setTextColor(oneSideTextColor)
            oneSideText.setTypeface(null, oneSideTypeface)
        }
        // Under mask 0x8041, these six controls follow allControlEnabled directly, unlike the
        // shutter and next buttons, which combine it with their own values.
        if (0x8041L and dirtyFlags != 0L) {
            bothSidesText.isEnabled = allControlEnabled
            detectionModeChangeButton.isEnabled = allControlEnabled
            languageButton.isEnabled = allControlEnabled
            lightCheck.isEnabled = allControlEnabled
            oneSideText.isEnabled = allControlEnabled
            sideToggleLayout.isEnabled = allControlEnabled
        }
        if (0xc001L and dirtyFlags != 0L) {
            captureBlackoutView.visibility = captureBlackoutViewVisibility
        }
        if (dirtyFlags and 0xa001L != 0L) {
            coachMarkLayout.setAnimatedVisibility(coachMarkVisible)
        }
        if (dirtyFlags and 0x8801L != 0L) {
            countBadge.visibility = countBadgeVisibility
            // countText receives the decimal string computed in the count block, passed through
            // x5.a_2.a.
            x5.a_2.a(countText, badgeCountText)
        }
        if (dirtyFlags and 0x8101L != 0L) {
            detectionModeChangeButton.setImageDrawable(detectionModeDrawable)
        }
        if (dirtyFlags and 0x8005L != 0L) {
            findingGuideText.setAnimatedVisibility(findingTextVisible)
        }
        if (dirtyFlags and 0x8081L != 0L) {
            lightCheck.visibility = lightCheckVisibility
        }
        // Uses the mask 0x8841 taken after the re-read block, the same mask under which
        // nextButtonEnabled was derived.
        if (nextButtonFlags != 0L) {
            nextButton.isEnabled = nextButtonEnabled
        }
        if (0x8201L and dirtyFlags != 0L) {
            nextSideDescriptionText.visibility = nextSideTextVisibility
            nextSideGuideText.visibility = nextSideTextVisibility
        }
        if (dirtyFlags and 0x8021L != 0L) {
            progressBar.visibility = progressBarVisibility
        }
        if (shutterFlags != 0L) {
            shutterButton.isEnabled = shutterEnabled
        }
        if (dirtyFlags and 0x8011L != 0L) {
            sideChangeGuideText.setAnimatedVisibility(sideChangeGuideTextVisible)
        }
    }

    companion object {
        /**
         * Assigns the views with these ids to slots 21 to 34 of the array that mapBindings fills.
         * The slot numbers must agree with the indexes cast in the primary constructor.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.previewRoot, 21)
            put(R.id.previewView, 22)
            put(R.id.focusImage, 23)
            put(R.id.languageButtonInitialGuideText, 24)
            put(R.id.lightCheckAndGuideTextBackground, 25)
            put(R.id.lightCheckGuideText, 26)
            put(R.id.lightCheckInitialGuideText, 27)
            put(R.id.detectionModeChangeButtonAndGuideTextBackground, 28)
            put(R.id.detectionModeChangeButtonGuideText, 29)
            put(R.id.detectionModeChangeButtonInitialGuideText, 30)
            put(R.id.nextSideLabel, 31)
            put(R.id.bottomBar, 32)
            put(R.id.cameraCoachMarkNegativeMargin, 33)
            put(R.id.appearAnimationGuide, 34)
        }
    }
}
