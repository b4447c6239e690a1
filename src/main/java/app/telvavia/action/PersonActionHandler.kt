/*
 * Implements ActionHandler with two untyped fields whose actual objects depend on which
 * constructor was used, and each method casts the field it needs to a specific type. Culture
 * selection and unselection dispatch through tagsApi as a SideChangeActionCreator, option
 * selection dispatches through bizCardsApi as a BizCardsApiHolder, and updateSnsUrls calls tagsApi
 * as a PersonApi. A caller must therefore build the handler with objects that match the methods it
 * will call; a null or mismatched object makes the cast throw.
 */
package app.telvavia.action

import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.entity.PersonAdditionalItem
import app.ui.inputlanguage.ActionHandler
import app.jalderio.TelvaViaRequest
import app.person.repository.PersonRepository
import inputlanguage.langselect.flux.TelvaViaAction
import inputlanguage.langselect.flux.BizCardsApiHolder
import inputlanguage.langselect.flux.CultureAction
import inputlanguage.langselect.flux.SideChangeActionCreator
import api.ApiResponseHandler
import api.BizCardsApi
import api.PersonApi
import api.TagApi

class PersonActionHandler : ActionHandler {
    /**
     * Holds a TagApi, PersonApi, RadioButton or SideChangeActionCreator depending on the
     * constructor, and is cast at each use.
     */
    @JvmField
    val tagsApi: Any?

    @JvmField
    val bizCardsApi: Any?

    constructor(tagsApi: TagApi, bizCardsApi: BizCardsApi) {
        this.tagsApi = tagsApi
        this.bizCardsApi = bizCardsApi
    }

    /**
     * Selection and unselection both dispatch the same CultureAction carrying the culture, so the
     * action type alone does not tell them apart.
     */
    override fun onCultureSelected(culture: JaldeRio) {
        (tagsApi as SideChangeActionCreator).dispatcher.dispatch(CultureAction(culture))
    }

    override fun onCultureUnselected(culture: JaldeRio) {
        (tagsApi as SideChangeActionCreator).dispatcher.dispatch(CultureAction(culture))
    }

    /**
     * The request is wrapped in a TelvaViaAction and sent through the holder's dispatcher.
     */
    override fun onOptionSelected(request: TelvaViaRequest) {
        (bizCardsApi as BizCardsApiHolder).dispatcher.dispatch(TelvaViaAction(request))
    }

    /**
     * Copies the five URL fields of the selected item into one updateAdditionalItem call.
     */
    suspend fun updateSnsUrls(telvaViaId: String, selectedPersonAdditionalItem: PersonAdditionalItem) {
        // The card id is sent as personId.
        val response = (tagsApi as PersonApi).updateAdditionalItem(
            personId = telvaViaId,
            eightUrl = selectedPersonAdditionalItem.eightUrl,
            chatworkUrl = selectedPersonAdditionalItem.chatworkUrl,
            facebookUrl = selectedPersonAdditionalItem.facebookUrl,
            twitterUrl = selectedPersonAdditionalItem.twitterUrl,
            linkedinUrl = selectedPersonAdditionalItem.linkedinUrl,
        )
        // The response is handed to ApiResponseHandler after the call returns.
        ApiResponseHandler.checkResponse(response)
    }

    /**
     * Here bizCardsApi holds the repository, which may be null.
     */
    constructor(personApi: PersonApi, personRepository: PersonRepository?) {
        this.tagsApi = personApi
        this.bizCardsApi = personRepository
    }

    /**
     * Only the two radio buttons are stored; the layouts and text views are accepted and not kept.
     */
    constructor(
        layout: ConstraintLayout?,
        layout1: LinearLayout?,
        bizCardsApi1: RadioButton?,
        layout2: LinearLayout?,
        bizCardsApi2: RadioButton?,
        view: TextView?,
        view1: TextView?,
    ) {
        this.tagsApi = bizCardsApi1
        this.bizCardsApi = bizCardsApi2
    }

    constructor(tagsApi: SideChangeActionCreator?, bizCardsApi: BizCardsApiHolder?) {
        this.tagsApi = tagsApi
        this.bizCardsApi = bizCardsApi
    }
}
