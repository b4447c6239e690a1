package app.persondetail.ui

import androidx.lifecycle.LifecycleOwner
import app.persondetail.databinding.PersonDetailLoadingBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import observers.ExpandableObserver

abstract class PersonDetailEpoxyModel(
    val viewModel: LoadingStateViewModel,
    val parentLifecycleOwner: LifecycleOwner
) : DataBindingEpoxyModel() {

    lateinit var listener: PersonDetailItemListener

    /**
     * Any other binding type is left untouched.
     */
    override fun setDataBindingVariables(binding: androidx.databinding.ViewDataBinding) {
        if (binding !is PersonDetailLoadingBinding) return

        // The lifecycle owner is handed to the binding before the observers are attached.
        binding.setLifecycleOwner(
            this@PersonDetailEpoxyModel.parentLifecycleOwner
        )

        // Observers follow parentLifecycleOwner, not this model, and each bind adds a fresh pair.
        ViewStateObserver(
            binding,
            0,
            this@PersonDetailEpoxyModel
        ).also {
            this@PersonDetailEpoxyModel.viewModel.loadingState.observe(
                this@PersonDetailEpoxyModel.parentLifecycleOwner,
                { value -> it.invoke(value) }
            )
        }

        // Same wiring for the see-more state, using kind 1.
        ExpandableObserver(
            binding,
            1,
            this@PersonDetailEpoxyModel
        ).also {
            this@PersonDetailEpoxyModel.viewModel.seeMoreState.observe(
                this@PersonDetailEpoxyModel.parentLifecycleOwner,
                { value -> it.invoke(value) }
            )
        }
    }
}
