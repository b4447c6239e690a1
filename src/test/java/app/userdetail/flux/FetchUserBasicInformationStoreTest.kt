/*
 * Wires the user-detail flux stack end to end. An action creator calls UserDetailUseCase through
 * Retrofit against a local BackendServer, and its results go through a Dispatcher shared with
 * FetchUserBasicInformationStore, whose state is read once the work ends. The signed-in account is
 * saved first so that the MeRepository given to the creator has a current user. The error test
 * skips the network and dispatches ErrorAction payloads directly.
 */
package app.userdetail.flux

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.UserApi
import api.UserProfileApi
import api.testRetrofit
import app.error.ApiErrorHandler
import app.location.LocaleSetting
import app.telvavia.db.MeDao
import app.telvavia.entity.MeEntity
import app.userdetail.usecase.UserDetailUseCase
import backend.BackendServer
import com.google.android.gms.internal.measurement.RepositoryHolder
import com.welrerio.domain.constant.AccountEdition
import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.SynchronizedMe
import com.welrerio.domain.entity.UserId
import data.local.CacheSettingPreferences
import data.local.JaldeRioSetLocalDataSource
import data.local.MeLocalDataSource
import data.local.MeRepository
import data.local.StorageMeDataSource
import data.local.UserSessionStore
import action.ErrorAction
import com.welrerio.domain.entity.ApiError
import com.welrerio.flux.core.network.ApiErrorPayload
import event.ApiClient
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import app.profile.model.ContentState
import model.FetchUserBasicInformationState
import app.profile.model.ViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import service.UserProfileApiProvider

/**
 * A colleague's detail: the fetch runs against the backend stand-in and the screen's store
 * shows the profile and card state, or the error state the failure maps to.
 */
@RunWith(RobolectricTestRunner::class)
class FetchUserBasicInformationStoreTest {
    private lateinit var backend: BackendServer
    private lateinit var scope: CoroutineScope
    private lateinit var creator: FetchUserBasicInformationActionCreator
    private lateinit var store: FetchUserBasicInformationStore
    private lateinit var dispatcher: Dispatcher

    /**
     * Private preferences file shared by the storage, cache settings and repository. It is cleared
     * in setUp so no saved account carries over between tests.
     */
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("user-detail-test", Context.MODE_PRIVATE)
    /**
     * In-memory rows keyed by entity id, behind the MeDao below.
     */
    private val rows = mutableMapOf<String, MeEntity>()
    private val meDao = object : MeDao() {
        // validateMe replaces the row and returns 1 only when the id is already stored; otherwise
        // it returns 0 and stores nothing. persistCard looks up a row using the digest as the key,
        // and both card-validation writes do nothing.
        override suspend fun validateMe(item: MeEntity): Int = if (rows.containsKey(item.id)) 1.also { rows[item.id] = item } else 0
        override suspend fun insertMe(item: MeEntity) { rows[item.id] = item }
        override suspend fun persistCard(digest: String): MeEntity? = rows[digest]
        override suspend fun validateCard(digest: String, timestamp: String) {}
        override suspend fun validateCardWithNote(digest: String, timestamp: String) {}
    }

    @Before
    fun setUp() {
        preferences.edit().clear().commit()
        backend = BackendServer.start()
        // Creates the signed-in account on the server; its userId is used both for the token and
        // for the saved Me.
        val me = backend.store.addAccount("taro@example.com", "secret-1", "Taro")
        // Only u-2 gets a profile and a colleague card, so u-9 has neither, which the not-found
        // test relies on.
        backend.store.table("userProfiles")["u-2"] = mutableMapOf("user" to profileUser("u-2", "Hanako"))
        backend.store.table("colleagueVirtualCards")["u-2"] = mutableMapOf(
            "id" to "e-2", "lastName" to "Yamada", "firstName" to "Hanako", "isEcardUrlSharable" to true,
        )
        // The Retrofit is built around a token that the server issued for the signed-in account.
        val retrofit = testRetrofit(backend.store.issueToken(me.userId))
        val storage = StorageMeDataSource(preferences, meDao)
        runBlocking {
            storage.saveMe(Me(SynchronizedMe(
                me.userId, "Taro", "taro@example.com", "c-1", "Example Trading", null, "JP",
                "d-1", "Sales", null, null, AccountEdition.SMARTPHONE, null,
            )))
        }
        val meRepository = MeRepository(MeLocalDataSource(
            CacheSettingPreferences(preferences), storage, UserSessionStore(),
            JaldeRioSetLocalDataSource(LocaleSetting, preferences), preferences,
        ))
        // One anonymous screen id is shared by the dispatcher and the store, which ties them to
        // the same screen instance.
        val screen = object : ScreenInstanceId {}
        dispatcher = Dispatcher(ApiClient(), screen)
        // With a SupervisorJob, one failed child does not cancel the scope; open waits on this
        // scope's children, and tearDown cancels it.
        scope = CoroutineScope(SupervisorJob())
        creator = FetchUserBasicInformationActionCreator(
            dispatcher, scope, ApiErrorHandler({}, { false }),
            UserDetailUseCase(
                RepositoryHolder(retrofit.create(UserApi::class.java)),
                UserProfileApiProvider(retrofit.create(UserProfileApi::class.java)),
            ),
            meRepository,
        )
        // The store listens on the same dispatcher and screen id, and exposes the state that the
        // tests read.
        store = FetchUserBasicInformationStore(dispatcher, screen, LocaleSetting, creator)
    }

    @After
    fun tearDown() {
        // The scope's job is cancelled before the server stops, so no coroutine from this test is
        // left running against it.
        scope.coroutineContext.job.cancel()
        backend.stop()
    }

    /**
     * Profile shape the server returns under the user key, with a company, a main department and a
     * follow status.
     */
    private fun profileUser(id: String, name: String) = mutableMapOf(
        "id" to id, "name" to name, "email" to "$id@example.com", "subEmail" to "",
        "company" to mapOf("id" to "c-1", "name" to "Example Trading", "allowEmailLogin" to true, "country" to "JP", "denyUpdatePassword" to false),
        "mainDepartment" to mapOf("id" to "d-1", "name" to "Sales", "implicit" to false),
        "isSuspended" to false, "telvaViaCount" to 3, "followStatus" to mapOf("isFollowing" to true),
    )

    /**
     * Starts the fetch and joins every coroutine launched in the scope. It then idles the main
     * looper so anything posted to the main thread reaches the store before the current state is
     * returned.
     */
    private fun open(userId: String): FetchUserBasicInformationState {
        creator.execute(UserId(userId))
        runBlocking { scope.coroutineContext.job.children.toList().joinAll() }
        shadowOf(Looper.getMainLooper()).idle()
        return store.state.value
    }

    @Test
    fun aColleaguesDetailShowsTheirProfileAndCard() {
        // A successful fetch of u-2 ends in Content: the summary comes from the profile, and the
        // card is Registered for that user id.
        val content = (open("u-2") as FetchUserBasicInformationState.Content).content

        assertEquals("Hanako", content.summary.userName)
        assertEquals("u-2@example.com", content.summary.email)
        assertFalse(content.isMe)
        val card = content.virtualCard as ViewState.Registered
        assertEquals(UserId("u-2"), card.userId)
        // The card has no share setting, so no URL is asked for and it shows as not shared.
        assertSame(ContentState.NotLoaded, card.urlStatus)
    }

    @Test
    fun anUnknownColleagueShowsTheNotFoundState() {
        // u-9 has no profile on the server, so the fetch ends in NotFound.
        assertSame(FetchUserBasicInformationState.NotFound, open("u-9"))
    }

    @Test
    fun eachFailureOfTheFetchShowsItsErrorStateAndOtherOriginsAreIgnored() {
        val error = ApiError(500, "failed")
        // Dispatches one error action, idles the main looper and returns the store's state; each
        // call starts from whatever state the previous call left.
        fun after(payload: ApiErrorPayload): FetchUserBasicInformationState {
            dispatcher.dispatch(ErrorAction(payload))
            shadowOf(Looper.getMainLooper()).idle()
            return store.state.value
        }

        // NetworkError maps to Network, NotFoundError to NotFound and UnauthorizedError to
        // UnexpectedError. InternalServerError, HttpUnavailableError and BadRequestError all map
        // to ServerError.
        assertSame(FetchUserBasicInformationState.Network, after(ApiErrorPayload.NetworkError(creator, IOException("offline"))))
        assertSame(FetchUserBasicInformationState.ServerError, after(ApiErrorPayload.InternalServerError(creator, error)))
        assertSame(FetchUserBasicInformationState.NotFound, after(ApiErrorPayload.NotFoundError(creator, error)))
        assertSame(FetchUserBasicInformationState.ServerError, after(ApiErrorPayload.HttpUnavailableError(creator, error)))
        assertSame(FetchUserBasicInformationState.UnexpectedError, after(ApiErrorPayload.UnauthorizedError(creator, error)))
        assertSame(FetchUserBasicInformationState.ServerError, after(ApiErrorPayload.BadRequestError(creator, error)))
        // The same error raised by another screen's action creator leaves this screen as it was.
        val other = object : screen.ScreenInstanceStore {
            override val dispatcher = this@FetchUserBasicInformationStoreTest.dispatcher
            override val coroutineScope = scope
        }
        // ServerError is what the bad-request payload just before left, so the state is unchanged
        // rather than NotFound.
        assertSame(FetchUserBasicInformationState.ServerError, after(ApiErrorPayload.NotFoundError(other, error)))
    }
}
