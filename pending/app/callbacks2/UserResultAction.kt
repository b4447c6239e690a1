package app.callbacks2

import android.app.Activity
import app.companydetail.ui.CompanyDetailState
import optional.OptionalSome

/**
 * Deferred action for a list row. Kind 0 returns the chosen owner; any other kind passes a
 * company's risk assessment value to the owner function.
 */
class UserResultAction(
    val owner: Any,
    val kind: Int,
    val item: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val adapter = owner as OwnerSelectAdapter
                // Clears every other selection first, so exactly one row is marked when the list
                // redraws.
                adapter.clearSelections()

                (item as OwnerSelectAdapter.UserItem).user
                    .also { it.selected = true }
                    .also { adapter.notifyDataSetChanged() }
                    .also {
                        // Hand the chosen user back to the caller and close the screen
                        val activity = adapter.listener
                        val intent = activity.intent
                        val user = it.user
                        // A null entity still finishes with RESULT_OK, just without the "key.user"
                        // extra.
                        if (user != null) {
                            intent.putExtra("key.user", user)
                        }
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
            }

            else -> {
                // The state must be ContentShown and the info must be OptionalSome. Otherwise a
                // cast throws before the callback runs.
                val value = ((item as CompanyDetailState.ContentShown).riskAssessmentInfo as OptionalSome).value
                @Suppress("UNCHECKED_CAST")
                (owner as (Any?) -> Any?).invoke(value)
            }
        }
    }
}
