package app.zenroza

import app.binding.form.ContactFormBinding
import validation.RequiredFieldEmpty
import com.welrerio.R
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import kotlinx.coroutines.CoroutineScope
import toast.util.Toaster
import android.widget.Toast

class EditCandidateValidationCoroutine(
    val activity: VallaNixActivity,
    val binding: ContactFormBinding
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends for as long as the flow runs. Each RequiredFieldEmpty event shows the message and
     * focuses the name field; other events are ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.event.collect { event ->
            if (event == RequiredFieldEmpty) {
                Toaster.showText(activity, R.string.biz_card_inbox_edit_required_person_name_or_company_name, Toast.LENGTH_SHORT)
                binding.nameForm.lastLayout.requestFocus()
            }
        }
    }
}
