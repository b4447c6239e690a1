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
   * It is final so subclasses cannot skip the observer wiring. Bindings other than ContentBinding
   * are ignored.
   */
  final override fun setDataBindingVariables(binding: ViewDataBinding) {
    if (binding is ContentBinding) {
      binding.setLifecycleOwner(this.lifecycleOwner)
      binding.setItem(this.viewModel)
      // Each bind adds an observer. LiveData removes it when the lifecycleOwner is destroyed.
      this.viewModel.isLoading
          .observe(this.lifecycleOwner, ShimmerAndAttendeeObserver(binding, 0, this))
    }
  }
}
