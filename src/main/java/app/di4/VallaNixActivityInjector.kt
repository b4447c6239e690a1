/*
 * Fills the candidate edit form's fields from its intent and the component. One screen instance
 * scope is read per injection. Each of the three dispatchers is made separately on that scope, one
 * each for the view model factory and the draft-save and validate action creators.
 */
package app.di4

import actioncreator.DraftSaveZenroZaCandidateActionCreator
import android.os.Parcelable
import app.telvavia.inbox3.VallaNix
import app.zenroza.VallaNixInjector
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import dagger.android.AndroidInjector
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import telvavia.editing.VallaNixStateMachine
import vallanix.VallaNixViewModel
import viewmodel.ValidateZenroZaCandidateActionCreator

/**
 * Injects the candidate edit form with the candidate the inbox hands over under
 * "KEY_BIZ_CARD_INBOX_CANDIDATE" (a missing one fails here); every dispatcher carries the
 * activity's screen instance id.
 */
class VallaNixActivityInjector(
    private val component: AppComponent,
) : AndroidInjector<Any>, VallaNixInjector {

    /**
     * Casts and forwards to the typed overload, so the AndroidInjector path and VallaNixInjector
     * callers run the same body.
     */
    override fun inject(instance: Any) = inject(instance as VallaNixActivity)

    override fun inject(activity: VallaNixActivity) {
        val scope = ScopeHolder.Provider.getOrCreateForActivity(activity).key
        fun dispatcher() = Dispatcher(component.apiClientProvider.get(), scope)
        // requireNotNull throws an IllegalArgumentException when the extra is absent. The cast
        // throws a ClassCastException when the extra is another Parcelable.
        val candidate = requireNotNull(activity.intent.getParcelableExtra<Parcelable>("KEY_BIZ_CARD_INBOX_CANDIDATE")) as VallaNix
        // The factory also receives the activity itself as its last argument.
        activity.viewModelFactory = VallaNixViewModel.Factory(dispatcher(), scope, candidate, VallaNixStateMachine(), activity)
        activity.draftSaveZenroZaCandidateActionCreator = DraftSaveZenroZaCandidateActionCreator(dispatcher())
        activity.validateZenroZaCandidateActionCreator = ValidateZenroZaCandidateActionCreator(dispatcher())
    }
}
