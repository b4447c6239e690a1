/*
 * Binds the loading layout to a LoadingStateViewModel. Its loadingState and seeMoreState LiveData
 * are observed with the parent's lifecycle owner. Each observer is wrapped in its own Observer
 * instance, and a lambda that removes both is kept. A later bind or an unbind runs that lambda
 * first, so a recycled model never keeps an extra pair attached.
 */
package app.persondetail.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.persondetail.databinding.PersonDetailLoadingBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import observers.ExpandableObserver

abstract class PersonDetailEpoxyModel(
    val viewModel: LoadingStateViewModel,
    val parentLifecycleOwner: LifecycleOwner
) : DataBindingEpoxyModel() {

    /**
     * Must be assigned before any click reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: PersonDetailItemListener

    /**
     * Null when no observer pair is attached.
     */
    private var removeObservers: (() -> Unit)? = null

    override fun setDataBindingVariables(binding: androidx.databinding.ViewDataBinding) {
        // Any other binding type returns here, before the earlier pair is removed.
        if (binding !is PersonDetailLoadingBinding) return
        removeObservers?.invoke()
        removeObservers = null

        // The binding uses the same lifecycle owner as the observers, not the model itself.
        binding.setLifecycleOwner(
            this@PersonDetailEpoxyModel.parentLifecycleOwner
        )

        // Observers follow parentLifecycleOwner, not this model; each bind removes the pair of the
        // bind before, and unbind removes it too.
        val loadingObserver = ViewStateObserver(
            binding,
            0,
            this@PersonDetailEpoxyModel
        ).let {
            // Wrapping in a named Observer gives a stable instance that removeObserver can match
            // later.
            Observer<Boolean> { value -> it.invoke(value) }.also { observer ->
                this@PersonDetailEpoxyModel.viewModel.loadingState.observe(
                    this@PersonDetailEpoxyModel.parentLifecycleOwner,
                    observer
                )
            }
        }

        // See-more state goes through ExpandableObserver with kind 1.
        val seeMoreObserver = ExpandableObserver(
            binding,
            1,
            this@PersonDetailEpoxyModel
        ).let {
            Observer<Boolean> { value -> it.invoke(value) }.also { observer ->
                this@PersonDetailEpoxyModel.viewModel.seeMoreState.observe(
                    this@PersonDetailEpoxyModel.parentLifecycleOwner,
                    observer
                )
            }
        }
        // The lambda captures the exact two instances registered above.
        removeObservers = {
            viewModel.loadingState.removeObserver(loadingObserver)
            viewModel.seeMoreState.removeObserver(seeMoreObserver)
        }
    }

    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        removeObservers?.invoke()
        removeObservers = null
        // The observers are removed before Epoxy's own unbind runs.
        super.unbind(holder)
    }
}
