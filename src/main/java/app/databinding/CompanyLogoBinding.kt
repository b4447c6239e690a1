/*
 * Loads a company logo into a CompanyLogoImageView once both a CompanyId and an ImageLoader are
 * bound. Each variable has its own dirty bit, 0x1 for the id and 0x2 for the loader, and
 * invalidateAll uses 0x4. executeBindings clears the bits and, if any of the three was set, calls
 * loadLogo.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import com.welrerio.view.util.CompanyLogoImageView
import imageloader.ImageLoader

class CompanyLogoBinding(
    bindingComponent: DataBindingComponent,
    root: View,
    logo: CompanyLogoImageView
) : CompanyLogoBindingBase(bindingComponent, root, logo) {

    @JvmField
    var mDirtyFlags: Long = 0L

    companion object {
        // Views that carry an id but no binding expression
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(R.id.companyNameText, 2)
        }
    }

    /**
     * Sets only 0x4, which lies inside the 0x7 mask, so a full invalidation reloads the logo.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 28 and 49 are the binding ids of the company id and image loader variables
        when (variableId) {
            28 -> {
                nameView = variable as CompanyId?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(28)
                super.requestRebind()
            }
            49 -> {
                viewModel = variable as ImageLoader?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(49)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val companyId = this.nameView as CompanyId?
        val imageLoader = this.viewModel as ImageLoader?
        if (dirtyFlags and 0x7L != 0L) {
            val logoView = this.logoView as CompanyLogoImageView
            // If either value is still null nothing is called and the view keeps what it showed.
            // Binding one variable alone therefore loads nothing until the other arrives.
            if (imageLoader != null && companyId != null) {
                logoView.loadLogo(imageLoader, companyId)
            }
        }
    }
}
