package panel

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A panel shown over a screen; its view model holds whether the panel is visible. */
open class PanelFragment : DialogFragment() {

    class PanelViewModel : ViewModel() {
        val visible = MutableLiveData(true)

        fun setVisible(isVisible: Boolean) {
            visible.value = isVisible
        }
    }

    fun viewModel(): PanelViewModel = ViewModelProvider(this)[PanelViewModel::class.java]
}
