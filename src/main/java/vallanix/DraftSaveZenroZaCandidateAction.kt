/*
 * Carries one edited candidate field; the view model copies it into the form data.
 */
package vallanix

import action.Action
import com.welrerio.feature.zenroza.vallanix.CandidateField

data class DraftSaveZenroZaCandidateAction(val item: CandidateField) : Action
