/*
 * Packs a receiver, a case number and one argument into a plain () -> Unit, so the callback it
 * picks can be stored now and run later. invoke() casts the stored values to the types that case
 * needs and forwards the argument, sometimes after reading fields out of it first.
 */
package app.companydetail

import candidate.TranscriptionSuggestionState
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import companyinfo.MidCareerRecruitmentResult
import contactdetail.ContactFragment
import event.UiEvent
import app.navigation2.ContactCategoryInfo
import app.home.feed.ComposePromotionModel
import app.promotion2.InAppPromotionViewProperty
import app.binding.TextActionHolder

/**
 * Runs one of several bound callbacks; [methodReference] selects which one,
 * [target] is the receiver and [boundArgument] the value handed to it.
 */
class DispatchedAction(
    private val target: Any?,
    private val methodReference: Int,
    private val boundArgument: Any?
) : () -> Unit {

    /**
     * Parameter types of function types are erased, so these casts only check that the target is a
     * function; a wrong argument type fails when the target runs.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        // Every number outside 0 to 4, negative ones included, takes the last branch; a null or
        // wrongly typed value makes its cast throw.
        when (methodReference) {
            0 -> {
                val url = (boundArgument as MidCareerRecruitmentResult).url
                (target as (String) -> Unit).invoke(url)
            }
            1 -> (target as ContactFragment).callback
                .onOwnerSelected((boundArgument as ContactCategoryInfo).contact.owner)
            // The state is split into two arguments, telvaViaId first and detail second.
            2 -> {
                val suggested = boundArgument as TranscriptionSuggestionState.Suggested
                val telvaViaId = suggested.telvaViaId
                val detail = suggested.detail
                (target as (TranscriptionSuggestedTelvaViaId, Any?) -> Unit).invoke(telvaViaId, detail)
            }
            3 -> (target as (UiEvent.Selected) -> Unit).invoke(boundArgument as UiEvent.Selected)
            4 -> (target as ComposePromotionModel).inAppPromotionOnClickListener
                .onClick(boundArgument as InAppPromotionViewProperty.Item)
            else -> (target as TextActionHolder).handler.handle(boundArgument as String)
        }
    }
}
