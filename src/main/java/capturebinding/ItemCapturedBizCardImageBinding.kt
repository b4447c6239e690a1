/*
 * Holds the view models one pager page is bound to and a bitmask of what changed since the last
 * bind. Each setter or invalidateAll sets a bit and asks for a rebind. executeBindings then takes
 * and clears the mask under the lock, and decodes the image file only if the image model changed
 * or everything was invalidated.
 */
package capturebinding

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ocr.CapturedImageViewModel
import app.ocr.CapturedTelvaViaViewModel
import com.welrerio.R

/**
 * Binding of one page of the captured card pager (item_captured_biz_card_image): the image view
 * shows the file of the bound image view model.
 */
class ItemCapturedBizCardImageBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    val capturedImage: ImageView,
) : ViewDataBinding(bindingComponent, root, 0) {

    var imageViewModel: CapturedImageViewModel? = null
        private set

    var telvaViaViewModel: CapturedTelvaViaViewModel? = null
        private set

    // 0x1 image view model, 0x2 card view model, 0x4 invalidate all
    private var dirtyFlags: Long = -1L

    fun setImageViewModel(imageViewModel: CapturedImageViewModel?) {
        this.imageViewModel = imageViewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        requestRebind()
    }

    fun setTelvaViaViewModel(telvaViaViewModel: CapturedTelvaViaViewModel?) {
        this.telvaViaViewModel = telvaViaViewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
        requestRebind()
    }

    override fun invalidateAll() {
        // This replaces the pending bits rather than adding to them; 0x4 alone still brings the
        // decode.
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    /**
     * Picks the setter by the value's type, not by variableId, so a null value is never claimed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (variable) {
        is CapturedImageViewModel -> { setImageViewModel(variable); true }
        is CapturedTelvaViaViewModel -> { setTelvaViaViewModel(variable); true }
        else -> false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // Reading and clearing under one lock means a setter called during binding sets its bit
        // for the next pass.
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        // Starting at -1 sets every bit, so the first pass decodes with no setter called; a change
        // of 0x2 alone skips decoding.
        if (flags and (0x1L or 0x4L) != 0L) {
            val path = imageViewModel?.filePath
            // A null model or a null or empty path clears the image, as does a null result from
            // decodeFile.
            capturedImage.setImageBitmap(path?.takeIf { it.isNotEmpty() }?.let(BitmapFactory::decodeFile))
        }
    }

    companion object {
        /** Inflates [layoutId] (the page layout) and binds its image view. */
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            layoutId: Int,
            parent: ViewGroup?,
            attachToParent: Boolean,
            bindingComponent: DataBindingComponent?,
        ): ItemCapturedBizCardImageBinding {
            val root = inflater.inflate(layoutId, parent, attachToParent)
            // When attached, inflate returns the parent, so the page is its last child.
            val view = if (attachToParent && parent != null) parent.getChildAt(parent.childCount - 1) else root
            return ItemCapturedBizCardImageBinding(
                bindingComponent, view, view.findViewById(R.id.captured_image),
            )
        }
    }
}
