package callbacks

import app.handlers.ContactMemoPresenter
import com.welrerio.domain.entity.ContactMemoTemplate
import com.welrerio.domain.entity.Items

/** Takes a loaded result for the screen [kind] names. */
class ResultHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        when (kind) {
            else -> {
                // The memo templates: kept on the presenter, so later taps show them at once.
                val presenter = target as ContactMemoPresenter
                val templates = (result as Items<ContactMemoTemplate>).items
                presenter.templates = templates
                presenter.view.showTemplates(templates)
            }
        }
    }
}
