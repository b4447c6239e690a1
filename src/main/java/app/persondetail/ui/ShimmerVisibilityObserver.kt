/*
 * Starts the shimmer on the divider of a PersonDetailBindingBase when the observed value is true,
 * and stops it otherwise.
 */
package app.persondetail.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.persondetail.databinding.PersonDetailBindingBase
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerVisibilityObserver(private val binding: ViewDataBinding) :
    Observer<Boolean?> {
    override fun onChanged(visible: Boolean?) {
        // Null counts as false, so an unset value stops the shimmer.
        if (visible == true) {
            ((binding as PersonDetailBindingBase).divider as ShimmerFrameLayout).startShimmer()
        } else {
            ((binding as PersonDetailBindingBase).divider as ShimmerFrameLayout).stopShimmer()
        }
    }
}
