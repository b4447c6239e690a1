/*
 * Data binding that starts or stops a shimmer layout's animation from a nullable loading flag.
 * Setters and invalidateAll set dirty bits under the lock and request a rebind. executeBindings
 * takes and clears those bits, then applies the flag.
 */
package shimmer

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerBindingImpl : ShimmerBinding {
    private var mDirtyFlags: Long = 0L

    constructor(component: DataBindingComponent?, view: View?, arg1: ShimmerFrameLayout?) : super(
        component, view,
        arg1
    )

    override fun invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind. executeBindings tests the mask 0x3, so this bit and the
            // loading bit 0x1 both trigger it.
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 63 is accepted. Any other id returns false, so the caller knows this
        // binding did not set it.
        if (63 == variableId) {
            setLoading(variable as Boolean?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setLoading(Loading: Boolean?) {
        mLoading = Loading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(63)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val loading = mLoading
        // safeUnbox turns a null loading into false, so null stops the shimmer. Example: after
        // setLoading(true) the flags are 0x1, the mask matches, and startShimmer runs.
        val bindingResult = if (dirtyFlags and 0x3L != 0L) ViewDataBinding.safeUnbox(loading) else false
        if (dirtyFlags and 0x3L != 0L) {
            if (bindingResult) {
                shimmerLayout.startShimmer()
            } else {
                shimmerLayout.stopShimmer()
            }
        }
    }
}
