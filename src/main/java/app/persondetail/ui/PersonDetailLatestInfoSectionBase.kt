/*
 * Binds the latest-info section of an Epoxy list. For a ContentBinding it sets the lifecycle owner
 * and view model, then observes the view model's isLoading with a kind-0
 * ShimmerAndAttendeeObserver that drives the shimmer and icon. The observer is kept in one field
 * so that rebinding and unbinding can detach it.
 */
package app.persondetail.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.airbnb.epoxy.DataBindingEpoxyModel
import app.persondetail.databinding.ContentBinding

abstract class PersonDetailLatestInfoSectionBase(
  val viewModel: PersonDetailViewModel,
  val lifecycleOwner: LifecycleOwner,
) : DataBindingEpoxyModel()
{
  /**
   * Null before the first bind and after unbind; otherwise holds the observer currently registered
   * on isLoading.
   */
  private var observer: ShimmerAndAttendeeObserver? = null

  final override fun setDataBindingVariables(binding: ViewDataBinding) {
    if (binding is ContentBinding) {
      binding.setLifecycleOwner(this.lifecycleOwner)
      binding.setItem(this.viewModel)
      // Each bind replaces the last bind's observer, and unbind removes it.
      observer?.let { this.viewModel.isLoading.removeObserver(it) }
      this.viewModel.isLoading
          .observe(this.lifecycleOwner, ShimmerAndAttendeeObserver(binding, 0, this).also { observer = it })
    }
  }

  override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
    observer?.let { this.viewModel.isLoading.removeObserver(it) }
    observer = null
    // The observer is removed before the superclass unbind, so no later isLoading change reaches
    // this section's binding.
    super.unbind(holder)
  }
}
