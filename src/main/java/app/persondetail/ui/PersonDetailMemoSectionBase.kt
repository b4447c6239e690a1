/*
 * Binds the memo section of an Epoxy list to a PersonDetailMemoSource. A ShimmerToastObserver
 * follows loading, and a MemoListObserver feeds memo lists into a MemoEpoxyController. The closure
 * saved after each bind removes both observers; it runs before the next bind and on unbind, so a
 * rebound holder is not updated by an earlier pair.
 */
package app.persondetail.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.persondetail.databinding.ListItemBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.legacy.presentation.persondetail.MemoEpoxyController

abstract class PersonDetailMemoSectionBase(
        private val viewModel: PersonDetailMemoSource,
        private val parentLifecycleOwner: LifecycleOwner
) : DataBindingEpoxyModel() {

    private var removeObservers: (() -> Unit)? = null

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Other binding types return early, before the old observers are removed.
        val binding = (holder as? ListItemBinding) ?: return
        removeObservers?.invoke()
        removeObservers = null
        binding.lifecycleOwner = parentLifecycleOwner
        binding.viewModel = viewModel

        // Observers are tied to parentLifecycleOwner, and are removed again when the holder is
        // unbound or rebound.
        val loadingObserver = ShimmerToastObserver(0, holder)
        viewModel.loadingLiveData.observe(parentLifecycleOwner, loadingObserver)

        // A new controller per bind keeps each holder's memo list apart from earlier bindings.
        val epoxyController = MemoEpoxyController(viewModel)
        val memosObserver = MemoListObserver(holder, epoxyController)
        viewModel.memosLiveData.observe(parentLifecycleOwner, memosObserver)
        removeObservers = {
            viewModel.loadingLiveData.removeObserver(loadingObserver)
            viewModel.memosLiveData.removeObserver(memosObserver)
        }
    }

    override fun unbind(holder: DataBindingEpoxyModel.DataBindingHolder) {
        removeObservers?.invoke()
        removeObservers = null
        super.unbind(holder)
    }

}
