/*
 * Binds a CapturedTelvaViaViewModel item to the captured item's content view: the count title, the
 * crop and original images, the footer text and which of two included language layouts is visible.
 * Changes come in through setItem or the registered observables and are stored as bits in
 * mDirtyFlags under the object's lock. requestRebind then leads the data binding library to call
 * executeBindings, which takes a snapshot of the bits, clears them and recomputes only the views
 * whose masks overlap the snapshot. The header and language child bindings get the same item and
 * are flushed at the end of every pass.
 */
package app.telvavia.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter as TextBinder
import app.capture.setting.CaptureViewModel
import app.ocr.CapturedTelvaViaLanguageViewModel
import app.ocr.CapturedTelvaViaViewModel
import app.toolbar.setVisible
import com.welrerio.R
import com.welrerio.domain.entity.CropSettings
import com.welrerio.feature.cyletix.CapturedTelvaViaImagesLayout

class CapturedTelvaViaContentBinding(
        bindingComponent: DataBindingComponent,
        root: View,
        container: LinearLayout,
        titleText: TextView,
        subtitleText: TextView,
        imagesLayout: CapturedTelvaViaImagesLayout,
        header: GaldaRiaBinding,
        rotate0Button: RadioButton,
        rotate90Button: RadioButton,
        rotateButtonGroup: RadioGroup,
        language: LanguageSettingBinding,
        footerText: TextView
) : CapturedTelvaViaBinding(
        bindingComponent,
        root,
        container,
        titleText,
        subtitleText,
        imagesLayout,
        header,
        rotate0Button,
        rotate90Button,
        rotateButtonGroup,
        language,
        footerText
) {
    /**
     * Bitmask of pending changes: 0x1 is the first-language model or item property 5, 0x2 the
     * item, 0x4 the second-language model, 0x8 to 0x20 local fields 3 to 5, 0x40, 0x80 and 0x100
     * item properties 30, 50 and 102, and 0x200 a full invalidation.
     */
    private var mDirtyFlags: Long = 0

    /**
     * 0x200 is part of every mask that executeBindings tests, so the next pass recomputes every
     * view; the children are invalidated as well so they redraw when they are flushed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L
        }
        language.invalidateAll()
        header.invalidateAll()
        requestRebind()
    }

    /**
     * Checks this binding's own flags under the lock, then each child binding, and returns true if
     * any of them still has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (language.hasPendingBindings()) {
            return true
        }
        if (header.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Turns a change notification into dirty bits: localFieldId picks the observable (1 is the
     * item from setItem, 0 and 2 are the language models registered in executeBindings) and
     * variableId picks the property. Returning true asks for a rebind; any pair not listed returns
     * false and leaves the flags unchanged.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, variableId: Int): Boolean {
        val isChanged = false
        when (localFieldId) {
            0 -> {
                val value = variable as CapturedTelvaViaLanguageViewModel?
                when (variableId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x1L
                        }
                        return true
                    }
                    else -> return isChanged
                }
            }
            1 -> {
                val value = variable as CapturedTelvaViaViewModel?
                when (variableId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x2L
                        }
                        return true
                    }
                    30 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x40L
                        }
                        return true
                    }
                    5 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x1L
                        }
                        return true
                    }
                    50 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x80L
                        }
                        return true
                    }
                    102 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x100L
                        }
                        return true
                    }
                    else -> return isChanged
                }
            }
            2 -> {
                val value = variable as CapturedTelvaViaLanguageViewModel?
                when (variableId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x4L
                        }
                        return true
                    }
                    else -> return isChanged
                }
            }
            3 -> {
                val value = variable as CaptureViewModel?
                when (variableId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x8L
                        }
                        return true
                    }
                    else -> return isChanged
                }
            }
            4 -> {
                val value = variable as GaldaRiaBinding?
                when (variableId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x10L
                        }
                        return true
                    }
                    else -> return isChanged
                }
            }
            5 -> {
                val value = variable as LanguageSettingBinding?
                when (variableId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x20L
                        }
                        return true
                    }
                    else -> return isChanged
                }
            }
            else -> return isChanged
        }
    }

    /**
     * Id 10 goes to setItem; unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            10 ->
                setItem((variable as CapturedTelvaViaViewModel?)); 20 ->
                variable as CaptureViewModel?; else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Registering the item under field 1 replaces the earlier item's observer, so only the current
     * item's property changes reach onFieldChange; bit 0x2 is in every mask, so a new item
     * recomputes all views.
     */
    override fun setItem(item: CapturedTelvaViaViewModel?) {
        updateRegistration(1, item)
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * Reads and clears the flags in one locked step, so changes that arrive during this pass set
     * fresh bits for the next one.
     */
    override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val currentFlags = mDirtyFlags
            mDirtyFlags = 0
            currentFlags
        }
        val item = item
        var itemFirstLanguageViewModel: CapturedTelvaViaLanguageViewModel? = null
        var itemSecondLanguageViewModel: CapturedTelvaViaLanguageViewModel? = null
        var itemCropSettings: CapturedTelvaViaViewModel.CropSettingsHolder? = null
        var footerTextVisibility = 0
        var footerTextLabel: String? = null
        var containerVisibility = 0
        var itemCountLabel: String? = null
        var isMultipleLanguageSelect = false
        var isSingleLanguageSelect = false
        // 0x3C7 is the union of the masks below. For example, a change to item property 30 (0x40)
        // reaches only the 0x242 branch, so only the title text is recomputed.
        if ((dirtyFlags and 0x3C7L) != 0L) {
            if ((dirtyFlags and 0x287L) != 0L) {
                if (item != null) {
                    itemFirstLanguageViewModel = item.firstLanguageViewModel
                    itemSecondLanguageViewModel = item.secondLanguageViewModel
                    itemCropSettings = item.cropSettingsHolder
                }
                // Registering again on each image pass makes the observed language models follow
                // the current item; passing null drops the observer.
                updateRegistration(0, itemFirstLanguageViewModel)
                updateRegistration(2, itemSecondLanguageViewModel)
                if ((dirtyFlags and 0x282L) != 0L) {
                    var isCropEnabled = false
                    var useOriginalImage = false
                    var isOriginalImageOnly = false
                    // With no crop holder all three booleans stay false, so the footer and
                    // container are hidden and the label uses the disable-auto-crop string.
                    if (itemCropSettings != null) {
                        val cropSettings = itemCropSettings.cropSettings
                        isCropEnabled = cropSettings is CropSettings.Enabled
                        useOriginalImage = cropSettings.useOriginalImage()
                        isOriginalImageOnly = itemCropSettings.cropSettings is CropSettings.Disabled.OriginalImageOnly
                    }
                    dirtyFlags = dirtyFlags or (if (isCropEnabled) 0x2000L else 0x1000L)
                    dirtyFlags = dirtyFlags or (if (useOriginalImage) 0x800L else 0x400L)
                    dirtyFlags = dirtyFlags or (if (isOriginalImageOnly) 0x8000L else 0x4000L)
                    // The footer is shown only for CropSettings.Enabled and the container only for
                    // Disabled.OriginalImageOnly; the footer label offers to enable auto crop when
                    // the original image is in use, and to disable it otherwise.
                    footerTextVisibility = if (isCropEnabled) View.VISIBLE else View.GONE
                    footerTextLabel = footerText.resources.getString(
                        if (useOriginalImage) R.string.cyletix_enable_auto_crop
                        else R.string.cyletix_disable_auto_crop
                    )
                    containerVisibility = if (isOriginalImageOnly) View.VISIBLE else View.GONE
                }
            }
            // The count is shown one higher than telvaViaCount, so a count of 2 is formatted as 3;
            // a null item leaves the label null, which empties the title.
            if ((dirtyFlags and 0x242L) != 0L && item != null) {
                itemCountLabel = item.stringProvider.getString(
                    R.string.captured_telvavia_list_telvavia_count_label_text,
                    item.telvaViaCount + 1
                )
            }
            if ((dirtyFlags and 0x302L) != 0L) {
                // A null item or a null second language counts as single-select, so the language
                // layout is shown and the header is hidden.
                val itemSecondLanguage = item?.secondLanguage
                isMultipleLanguageSelect = itemSecondLanguage?.isMultipleLanguageSelectable() ?: false
                isSingleLanguageSelect = !isMultipleLanguageSelect
            }
        }
        if ((dirtyFlags and 0x282L) != 0L) {
            container.visibility = containerVisibility
            TextBinder.setText(footerText, footerTextLabel)
            footerText.visibility = footerTextVisibility
        }
        if ((dirtyFlags and 0x242L) != 0L) {
            TextBinder.setText(titleText, itemCountLabel)
        }
        if ((dirtyFlags and 0x287L) != 0L) {
            val view = imagesLayout
            // The crop image is bound only when a second-language model exists and otherwise keeps
            // what it last showed; the original image is hidden when there is no first-language
            // model.
            if (itemSecondLanguageViewModel != null) {
                CapturedTelvaViaImagesLayout.ImageBinder.bindImage(view.cropImage, itemSecondLanguageViewModel, itemCropSettings)
            }
            val originalImage = view.originalImage
            if (itemFirstLanguageViewModel == null) {
                originalImage.visibility = View.GONE
            } else {
                originalImage.visibility = View.VISIBLE
                CapturedTelvaViaImagesLayout.ImageBinder.bindImage(originalImage, itemFirstLanguageViewModel, null)
            }
        }
        // The children get the item only when it changes or on a full invalidation; after that,
        // their own flags drive their rebinding.
        if ((dirtyFlags and 0x202L) != 0L) {
            header.setItem(item)
            language.setItem(item)
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            header.root.setVisible(isMultipleLanguageSelect)
            language.root.setVisible(isSingleLanguageSelect)
        }
        // Flushed on every pass, after the item and visibility are set above, so the children bind
        // against the current item.
        language.executePendingBindings()
        header.executePendingBindings()
    }

    companion object {

        // Language selection layouts included at view indexes 6 and 7
        @JvmField
        val sIncludes = ViewDataBinding.IncludedLayouts(12)

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(
                    2,
                    arrayOf("item_captured_telvavia_languages_single_select", "item_captured_telvavia_languages_multiple_select"),
                    intArrayOf(6, 7),
                    intArrayOf(R.layout.item_captured_telvavia_languages_single_select, R.layout.item_captured_telvavia_languages_multiple_select)
            )
            // These ids map to view indexes 8 to 11 so that mapping the layout can find their
            // views.
            sViewsWithIds.put(R.id.delete, 8)
            sViewsWithIds.put(R.id.shareSetting, 9)
            sViewsWithIds.put(R.id.publicShare, 10)
            sViewsWithIds.put(R.id.privateShare, 11)
        }
    }
}
