/*
 * Saves the chosen language setting, dispatching SaveSettingAction before and after the write.
 * SaveSettingStore therefore goes from Default to Fallback around the write.
 */
package setting.flux

import app.jalderio.LanguageSetting
import app.language.LanguageOptions
import data.local.SetCultureSetCoroutine
import kotlinx.coroutines.CoroutineScope
import me.MeRepositoryImpl
import screeninstance.Dispatcher
import screeninstance.QueryChangedActionCreator

/** Saves the chosen default languages as the account's card languages. */
class SaveSettingActionCreator(
    val coreFactory: Dispatcher,
    val coroutineScope: CoroutineScope,
    private val meRepository: MeRepositoryImpl
) : QueryChangedActionCreator<LanguageSetting>() {
    override val dispatcher: Dispatcher get() = coreFactory
    override val scope: CoroutineScope get() = coroutineScope

    override suspend fun perform(query: LanguageSetting) {
        // Dispatched first so that the store shows the save as running while the write is under
        // way.
        dispatcher.dispatch(SaveSettingAction(LanguageOptions.Default))
        // Converts the setting with toLanguageSet and writes it through the account's local data
        // source.
        SetCultureSetCoroutine(
            meRepository.repository.dataSource.jaldeRioSetLocalDataSource,
            query.toLanguageSet()
        )
        // Reached only after the write returns; if the write throws, the store stays at Default.
        dispatcher.dispatch(SaveSettingAction(LanguageOptions.Fallback))
    }
}
