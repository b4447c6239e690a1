/*
 * Runs the default-language setting screen's action creators and stores against a real
 * MeRepositoryImpl. The repository's local side is backed by one SharedPreferences file that is
 * cleared before each test. The initialize creator reads the account's language pair, or uses a
 * CultureSet handed in, and the SettingStore exposes it as a LanguageSetting. The save creator
 * writes the chosen pair back through the same repository, and the SaveSettingStore reports the
 * result. Actions go through a Dispatcher for one screen id, and the main looper is drained before
 * each store is read.
 */
package setting.flux

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.AccountsApi
import app.jalderio.LanguageSetting
import app.language.LanguageOptions
import app.location.LocaleSetting
import app.telvavia.db.MeDao
import app.telvavia.entity.MeEntity
import com.welrerio.domain.constant.JaldeRio
import data.local.CacheSettingPreferences
import data.local.JaldeRioSetLocalDataSource
import data.local.MeLocalDataSource
import data.local.StorageMeDataSource
import data.local.UserSessionStore
import event.ApiClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import me.MeRepositoryImpl
import nl.CultureSet
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** The default card languages screen: where it starts from, and what saving writes. */
@RunWith(RobolectricTestRunner::class)
class DefaultLanguageSettingFluxTest {

    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private lateinit var prefs: SharedPreferences
    private lateinit var account: MeRepositoryImpl

    /** The user's row is never read on these paths. */
    private val unusedDao = object : MeDao() {
        override suspend fun validateMe(item: MeEntity): Int = error("not used")
        override suspend fun insertMe(item: MeEntity) = error("not used")
        override suspend fun persistCard(digest: String): MeEntity? = error("not used")
        override suspend fun validateCard(digest: String, timestamp: String) = error("not used")
        override suspend fun validateCardWithNote(digest: String, timestamp: String) = error("not used")
    }

    @Before
    fun setUp() {
        prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("default_language_setting_test", Context.MODE_PRIVATE)
        // Cleared synchronously with commit before each test, so values written by an earlier test
        // cannot reach the next one.
        prefs.edit().clear().commit()
        val local = MeLocalDataSource(
            CacheSettingPreferences(prefs),
            StorageMeDataSource(prefs, unusedDao),
            UserSessionStore(),
            JaldeRioSetLocalDataSource(LocaleSetting, prefs),
            prefs,
        )
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(AccountsApi::class.java)
        account = MeRepositoryImpl(local, api)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun screenStartsFromTheAccountsPairUnlessASavedSetIsGiven() {
        // Seeds the pair under the same two keys the save test reads back: the first language and
        // then the second.
        prefs.edit().putString("key.input.language", "JA_JP").putString("KEY_INPUT_LANGUAGE_SECOND", "EN_US").commit()
        val store = SettingStore(dispatcher, screen)
        val initialize = SettingInitializeActionCreator(dispatcher, GlobalScope, account)

        // Null means no saved set, so the creator falls back to the stored pair. JA_JP and EN_US
        // become a MultipleLanguageSetting in that order.
        runBlocking { initialize.perform(null) }
        // perform returns inside runBlocking, and only after the looper is drained has the store
        // received the dispatched result.
        idle()
        assertEquals(LanguageSetting.MultipleLanguageSetting(JaldeRio.JA_JP, JaldeRio.EN_US), store.state.value!!.selectedLanguage)

        // After recreation the set the screen saved wins over the stored one.
        runBlocking { initialize.perform(CultureSet(JaldeRio.ZH_CN)) }
        idle()
        assertEquals(LanguageSetting.SingleLanguageSetting(JaldeRio.ZH_CN), store.state.value!!.selectedLanguage)
    }

    @Test
    fun savingWritesThePairAsTheAccountsLanguagesAndEndsTheWait() {
        val saveStore = SaveSettingStore(dispatcher, screen)
        val save = SaveSettingActionCreator(dispatcher, GlobalScope, account)

        // KO_KR is the first language and EN_US the second. The checks below read them back from
        // both preference keys and from the repository's data source.
        runBlocking { save.perform(LanguageSetting.MultipleLanguageSetting(JaldeRio.KO_KR, JaldeRio.EN_US)) }
        idle()

        assertEquals("KO_KR", prefs.getString("key.input.language", null))
        assertEquals("EN_US", prefs.getString("KEY_INPUT_LANGUAGE_SECOND", null))
        // Once the save has been handled, the save store's state is LanguageOptions.Fallback.
        assertEquals(LanguageOptions.Fallback, saveStore.state.value)
        assertEquals(CultureSet(JaldeRio.KO_KR, JaldeRio.EN_US), runBlocking { account.repository.dataSource.getJaldeRioSet() })
    }
}
