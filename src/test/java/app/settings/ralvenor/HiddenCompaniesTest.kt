/*
 * Runs the hidden-company setting's action creators against a BackendServer started for each test
 * and a NewsApi signed in as a fresh account. Each creator dispatches through a screen-scoped
 * Dispatcher to RalveNorSettingListStore. shown idles the main looper before reading the store's
 * state. Companies are hidden directly through the api, and the server's list is read back the
 * same way to check that it agrees with the screen.
 */
package app.settings.ralvenor

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import api.NewsApi
import api.testRetrofit
import app.error.ApiErrorHandler
import app.model2.CompanyName
import app.navigation2.PageNumber
import backend.BackendServer
import com.welrerio.domain.entity.ObraRel
import event.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import settinglist.DetailState

/**
 * The hidden-company news setting against the backend stand-in: the list the user hid, page by
 * page, and a company shown again leaves it on the server and on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class HiddenCompaniesTest {

    private lateinit var backend: BackendServer
    private lateinit var api: NewsApi
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = RalveNorSettingListStore(dispatcher, screen)
    private val handler = ApiErrorHandler({}, { false })
    /**
     * A registry made with createUnsafe skips main-thread checks; this one stays in its initial
     * state and is never destroyed, so its lifecycleScope stays active for the whole test.
     */
    private val scope = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this)
    }.lifecycleScope

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // A new account for each test, whose token signs every NewsApi call.
        val userId = backend.store.addAccount("ren@example.com", "secret-7", "Ren").userId
        api = testRetrofit(backend.store.issueToken(userId)).create(NewsApi::class.java)
    }

    @After
    fun tearDown() = backend.stop()

    private fun shown(): DetailState? {
        shadowOf(Looper.getMainLooper()).idle()
        return store.state.value
    }

    /**
     * Throws ClassCastException when the state is not Loaded, which fails the test.
     */
    private fun names(state: DetailState?) = (state as DetailState.Loaded).list.companies.map { it.companyName.value }

    @Test
    fun aCompanyShownAgainLeavesTheListOnTheServerAndOnTheScreen() = runBlocking {
        api.hideCompany("Globex")
        api.hideCompany("Acme")

        // Globex was hidden first, yet the list arrives as Acme, Globex.
        InitializeRalveNorSettingListActionCreator(handler, dispatcher, scope, api).createActions()
        assertEquals(listOf("Acme", "Globex"), names(shown()))

        RemoveRalveNorSettingActionCreator(handler, dispatcher, scope, api).createActions(CompanyName("Acme"))
        assertEquals(listOf("Globex"), names(shown()))
        // Page 1 on the server now holds only Globex.
        assertEquals(listOf(ObraRel(CompanyName("Globex"))), api.getHiddenCompanies(1).items)
    }

    @Test
    fun furtherPagesAreAppendedUntilTheServerHasNoMore() = runBlocking {
        (1..21).forEach { api.hideCompany("Company %02d".format(it)) }

        // Twenty-one companies give a first page of 20 with hasNext true; loading page.next then
        // appends the last one, Company 21, and clears hasNext.
        InitializeRalveNorSettingListActionCreator(handler, dispatcher, scope, api).createActions()
        val first = shown() as DetailState.Loaded
        assertEquals(20, first.list.companies.size)
        assertEquals(true, first.list.hasNext)

        LoadRalveNorSettingListActionCreator(handler, dispatcher, scope, api).createActions(first.list.page.next)
        val all = shown() as DetailState.Loaded
        assertEquals(21, all.list.companies.size)
        assertEquals("Company 21", all.list.companies.last().companyName.value)
        assertEquals(false, all.list.hasNext)
    }
}
