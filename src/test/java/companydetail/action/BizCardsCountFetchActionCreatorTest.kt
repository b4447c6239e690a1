/*
 * Checks BizCardsCountFetchActionCreator with a reflective CompaniesApi proxy in place of a
 * network client. The proxy records the arguments of countCompanyBizCards and returns a count of
 * 12. An ApiClient listener collects every action the Dispatcher emits. The creator runs on an
 * Unconfined scope, so its launched work starts on the calling thread. Idling the main looper then
 * lets main-thread delivery run before the arguments and actions are checked.
 */
package companydetail.action

import android.os.Looper
import api.CompaniesApi
import app.error.ApiErrorHandler
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.Count
import event.Action
import event.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.CompanyRepositoryHolder
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceAction
import screeninstance.ScreenInstanceId
import signout.SignOutCallback
import java.lang.reflect.Proxy

/** The company detail screen's card count: what it asks the server and what reaches its store. */
@RunWith(RobolectricTestRunner::class)
class BizCardsCountFetchActionCreatorTest {

    @Test
    fun `the company's card count over all cards in the default statuses reaches the screen`() {
        var asked: List<Any?> = emptyList()
        // A call to any other method fails the check, with the method's name as the message.
        val api = Proxy.newProxyInstance(CompaniesApi::class.java.classLoader, arrayOf(CompaniesApi::class.java)) { _, method, args ->
            check(method.name == "countCompanyBizCards") { method.name }
            asked = args.dropLast(1) // the continuation
            Count(12)
        } as CompaniesApi
        val client = ApiClient()
        val seen = mutableListOf<Action>()
        client.listeners += object : ApiClient.EventListener {
            override fun onEvent(action: Action) { seen += action }
        }
        val creator = BizCardsCountFetchActionCreator(
            Dispatcher(client, object : ScreenInstanceId {}),
            CoroutineScope(Dispatchers.Unconfined),
            ApiErrorHandler(SignOutCallback { }, { false }),
            CompanyRepositoryHolder(api),
        )

        runBlocking { creator.createActions(CompanyId("company-1")) }
        shadowOf(Looper.getMainLooper()).idle()

        // The first three recorded arguments are the company id string, ScopeType.ALL and the
        // literal "ALL". The fourth is checked with assertArrayEquals because assertEquals would
        // compare arrays by identity.
        assertEquals(listOf("company-1", ScopeType.ALL, "ALL"), asked.take(3))
        assertArrayEquals(TelvaViaEntryStatus.defaultStatuses(), asked[3] as Array<*>)
        // Exactly one action must reach the listener. It is wrapped in a ScreenInstanceAction
        // whose original is the CountFetchedAction carrying the proxy's 12.
        val fetched = (seen.single() as ScreenInstanceAction).original as CountFetchedAction
        assertEquals(12, fetched.payload.bizCardsCount.count)
    }
}
