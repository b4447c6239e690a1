package setting.flux

import app.jalderio.LanguageSetting
import kotlinx.coroutines.CoroutineScope
import me.MeRepositoryImpl
import nl.CultureSet
import screeninstance.Dispatcher
import screeninstance.QueryChangedActionCreator

/**
 * Starts the default-language screen from the given set (the one saved before recreation), or
 * from the account's stored set when none is given.
 */
class SettingInitializeActionCreator(
    val coreFactory: Dispatcher,
    val coroutineScope: CoroutineScope,
    private val meRepository: MeRepositoryImpl
) : QueryChangedActionCreator<CultureSet?>() {
    override val dispatcher: Dispatcher get() = coreFactory
    override val scope: CoroutineScope get() = coroutineScope

    override suspend fun perform(query: CultureSet?) {
        val set = query ?: meRepository.repository.dataSource.getJaldeRioSet()
        // A stored second language makes the multiple-language setting.
        val setting = if (set.isBothEnabled) {
            LanguageSetting.MultipleLanguageSetting(set.jaldeRio, set.secondCulture)
        } else {
            LanguageSetting.SingleLanguageSetting(set.jaldeRio)
        }
        dispatcher.dispatch(SettingInitializedAction(setting))
    }
}
