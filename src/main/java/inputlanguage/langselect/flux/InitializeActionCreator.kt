/*
 * Turns an onboarding step into the initial language setting and dispatches it as a StateAction.
 * An initial selection carries its own language set, a restore carries a saved one, and a skip
 * reads the stored set from the repository's data source. A set with both cultures enabled becomes
 * a multiple setting holding both. Otherwise it becomes a single setting with only the first
 * culture.
 */
package inputlanguage.langselect.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.jalderio.LanguageSetting
import app.telvavia.model.OnboardingStep
import data.local.MeRepository
import me.MeRepositoryImpl
import screeninstance.Dispatcher
import screeninstance.QueryChangedActionCreator

class InitializeActionCreator(
    override val dispatcher: Dispatcher,
    override val scope: LifecycleCoroutineScope,
    private val service: MeRepositoryImpl
) : QueryChangedActionCreator<OnboardingStep>() {

    override suspend fun perform(action: OnboardingStep) {
        val state = when (action) {
            is OnboardingStep.InitialSelect -> {
                val source = action.languageSet
                // forceMultipleMode yields a multiple setting even when the set has only one
                // culture enabled. Restore and skip have no such override.
                if (action.forceMultipleMode || source.isBothEnabled) {
                    LanguageSetting.MultipleLanguageSetting(
                        source.jaldeRio,
                        source.secondCulture
                    )
                } else {
                    LanguageSetting.SingleLanguageSetting(source.jaldeRio)
                }
            }

            is OnboardingStep.Restore -> {
                val source = action.jaldeRioSet
                if (source.isBothEnabled) {
                    LanguageSetting.MultipleLanguageSetting(
                        source.jaldeRio,
                        source.secondCulture
                    )
                } else {
                    LanguageSetting.SingleLanguageSetting(source.jaldeRio)
                }
            }

            is OnboardingStep.Skip -> {
                // The repository is cast to MeRepository, so any other implementation fails here
                // with a ClassCastException.
                val jaldeRioSet =
                    (service.repository as MeRepository).dataSource.getJaldeRioSet()
                if (jaldeRioSet.isBothEnabled) {
                    LanguageSetting.MultipleLanguageSetting(
                        jaldeRioSet.jaldeRio,
                        jaldeRioSet.secondCulture
                    )
                } else {
                    LanguageSetting.SingleLanguageSetting(jaldeRioSet.jaldeRio)
                }
            }
        }

        // LangSelectStore handles this action by replacing its current setting outright.
        dispatcher.dispatch(StateAction(state))
    }
}
