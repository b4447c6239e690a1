/*
 * Calls getColleagueBasicInformation through Retrofit against a local BackendServer. The seeded
 * colleagues differ in their cards: u-2 has a shareable card, u-3 a private one, u-4 none, and u-9
 * has no profile. The result pairs the profile with a VirtualCardState, and an unknown user makes
 * the call throw.
 */
package app.userdetail.usecase

import api.UserApi
import api.UserProfileApi
import api.testRetrofit
import backend.BackendServer
import com.google.android.gms.internal.measurement.RepositoryHolder
import com.welrerio.domain.entity.UserId
import kotlinx.coroutines.runBlocking
import model.VirtualCardState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import service.UserProfileApiProvider

@RunWith(RobolectricTestRunner::class)
class UserDetailUseCaseTest {
    private lateinit var backend: BackendServer
    private lateinit var useCase: UserDetailUseCase

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val me = backend.store.addAccount("taro@example.com", "secret-1", "Taro")
        for ((id, name) in listOf("u-2" to "Hanako", "u-3" to "Jiro", "u-4" to "Saburo")) {
            backend.store.table("userProfiles")[id] = mutableMapOf("user" to profileUser(id, name))
        }
        // The u-2 card is shareable and has a URL, and the use case returns it as Available.
        backend.store.table("colleagueVirtualCards")["u-2"] = mutableMapOf(
            "id" to "e-2", "lastName" to "Yamada", "firstName" to "Hanako", "companyName" to "Example Trading",
            "isEcardUrlSharable" to true, "url" to "https://cards.example/e-2",
        )
        // The u-3 card is marked private and not shareable, which the use case reports as
        // Forbidden.
        backend.store.table("colleagueVirtualCards")["u-3"] = mutableMapOf("id" to "e-3", "isEcardUrlSharable" to false, "private" to true)
        val retrofit = testRetrofit(backend.store.issueToken(me.userId))
        useCase = UserDetailUseCase(
            RepositoryHolder(retrofit.create(UserApi::class.java)),
            UserProfileApiProvider(retrofit.create(UserProfileApi::class.java)),
        )
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Profile shape the server returns under the user key; every seeded colleague has the same
     * company and department.
     */
    private fun profileUser(id: String, name: String) = mutableMapOf(
        "id" to id, "name" to name, "email" to "$id@example.com", "subEmail" to "",
        "company" to mapOf("id" to "c-1", "name" to "Example Trading", "allowEmailLogin" to true, "country" to "JP", "denyUpdatePassword" to false),
        "mainDepartment" to mapOf("id" to "d-1", "name" to "Sales", "implicit" to false),
        "isSuspended" to false, "telvaViaCount" to 3, "followStatus" to mapOf("isFollowing" to true),
    )

    @Test
    fun aColleaguesProfileComesWithTheirVirtualCard() = runBlocking {
        val info = useCase.getColleagueBasicInformation(UserId("u-2"))
        assertEquals("Hanako", info.profile.user.name)
        assertEquals(true, info.profile.user.followStatus?.isFollowing)
        val card = (info.status as VirtualCardState.Available).card
        assertEquals("Yamada", card.lastName)
        assertEquals(true, card.isVirtualCardUrlSharable)
    }

    @Test
    fun aCardThatIsNotSharedOrMissingBecomesAState() = runBlocking {
        assertSame(VirtualCardState.Forbidden, useCase.getColleagueBasicInformation(UserId("u-3")).status)
        // u-4 has a profile but no card row, which yields NotFound rather than an exception.
        assertSame(VirtualCardState.NotFound, useCase.getColleagueBasicInformation(UserId("u-4")).status)
    }

    @Test
    fun anUnknownColleagueFailsBeforeTheCardIsAskedFor() = runBlocking {
        // runCatching captures the thrown failure so its type and HTTP code can be checked.
        val error = runCatching { useCase.getColleagueBasicInformation(UserId("u-9")) }.exceptionOrNull()
        assertEquals(404, (error as HttpException).code())
        // No request path contains ecard, so the card is never requested once the profile lookup
        // fails.
        assertTrue(backend.requests.none { it.path.contains("ecard") })
    }
}
