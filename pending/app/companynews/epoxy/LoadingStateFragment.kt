package app.companynews.epoxy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.toolbar.setVisible
import com.welrerio.R
import com.welrerio.viewcomponent.messageview.MessageView
import loading.LoadingState

/**
 * A page that shows how its content load stands: a spinner while loading, the error message with
 * a retry button when it failed. Its observer sets [LoadingStateBinding.uiState].
 */
class LoadingStateFragment : Fragment() {

    private var binding: LoadingStateBinding? = null

    fun requireBinding(): LoadingStateBinding = checkNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_loading_state, container, false)
        binding = LoadingStateBinding(root)
        return root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The page's views, shown for the load state set last. */
    class LoadingStateBinding(val root: View) {
        private val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
        private val errorView: MessageView = root.findViewById(R.id.errorView)

        var uiState: LoadingState? = null
            set(value) {
                field = value
                progressBar.setVisible(value is LoadingState.Loading)
                errorView.setVisible(value is LoadingState.Failed)
                if (value is LoadingState.Failed) {
                    errorView.setOnButtonClick(value.onRetry)
                }
            }
    }
}
