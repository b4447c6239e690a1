package app.telvavia.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter as TextBinder
import app.ocr.CapturedTelvaViaViewModel
import com.welrerio.R

class CapturedTelvaViaLanguageMultipleSelectBinding(
    bindingComponent: DataBindingComponent,
    root: View
) : GaldaRiaBinding(bindingComponent, root, 1) {

    /**
     * Bits: 0x1 is the item being set or changed as a whole, 0x2 is item property 44, and 0x4 is
     * invalidateAll. All three fall inside the 0x7 mask in executeBindings.
     */
    private var mDirtyFlags: Long = -1

    private val languageText: TextView

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, but 0x4 alone is enough to pass the 0x7 mask, so the
            // next pass rebuilds the label.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, variable: Any?, variableId: Int): Boolean {
        val isChanged = false
        when (localFieldId) {
            0 -> {
                val value = variable as CapturedTelvaViaViewModel?
                when (variableId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x1L
                        }
                    }
                    44 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x2L
                        }
                    }
                    else -> {
                        // Any other item property returns false and queues no rebind, because the
                        // label reads only fields covered by ids 0 and 44.
                        return isChanged
                    }
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            10 ->
                setItem((variable as CapturedTelvaViaViewModel?)); else -> variableSet = false
        }
        return variableSet
    }

    override fun setItem(item: CapturedTelvaViaViewModel?) {
        updateRegistration(0, item)
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun executeBindings() {
        // The flags are read and cleared under the lock. A change that arrives during binding sets
        // fresh bits and causes another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val currentFlags = mDirtyFlags
            mDirtyFlags = 0
            currentFlags
        }
        val item = item
        val flags = 0x7L and (dirtyFlags)
        var languageLabel: String? = null
        // With no item the label stays null, and the text view is still given that null so an
        // earlier label does not remain.
        if (flags != 0L && item != null) {
            val firstLanguageResId = item.firstLanguage.displayResId
            val context = item.context
            languageLabel = context.getString(
                R.string.captured_telvavia_list_language_multiple_select_format,
                context.getString(firstLanguageResId),
                context.getString(item.secondLanguage.displayResId)
            )
        }
        if (flags != 0L) {
            TextBinder.setText(this.languageText, languageLabel)
        }
    }

    init {
        val bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
        (bindings[0] as LinearLayout).tag = null
        languageText = bindings[1] as TextView
        this.languageText.tag = null
        setRootTag(root)
        // This runs last so the first pass happens only after languageText and the root tag are in
        // place.
        invalidateAll()
    }
}
