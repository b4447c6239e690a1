/*
 * Checks a person's career section, card holders and card history under Robolectric, against a
 * backend seeded once with the signed-in account, colleague u-8, three cards of person p-7 and the
 * person row. The test follows the screens started by a "viewed your card" notification to person
 * detail and waits for the info page's careers. It then uses opened, which lays out the info page,
 * clicks a section link, checks which screen the link starts and builds that screen. That is done
 * first for the holders list, where a tapped row's intent is checked, and then for the card
 * history.
 */
package com.welrerio.persondetail

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import app.persondetail.ui.ContactDetailHost
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.persondetail.bizcardhistory.TelvaViaHistoryActivity
import com.welrerio.feature.persondetail.bizcardholder.TelvaViaHoldersActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailInitState
import com.welrerio.start.StartRunner
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A person's cards, from person detail (opened from the start by a "viewed your card" notification): the info page's
 * career section lists the careers the stand-in holds; its holders link lists who holds the shown career's cards (a
 * tapped holder opens their person detail) and its "see all" link the person's card history, by company.
 */
@RunWith(RobolectricTestRunner::class)
class CardHoldersJobTest {

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var me: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            me = backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada").userId
            // u-8's department "Support" is expected beside the holder's name in the holders list
            // and in brackets in the history.
            backend.store.table("users")["u-8"] = mutableMapOf("id" to "u-8", "name" to "Jiro Tanaka", "udepartmentName" to "Support")
            // Shared fields for all three cards. Each card's own map is added after this one, and
            // Map plus keeps the right-hand value, so those fields override these.
            val card = mapOf("personId" to "p-7", "lastName" to "Sato", "firstName" to "Hanako", "companyName" to "Example Trading",
                "entryStatus" to "AVAILABLE", "isResigned" to false, "isEcardExchanged" to false, "groupKey" to "S",
                "lastUpdateTime" to "2026-01-10T09:00:00Z")
            // card-7 and card-8 are held by the signed-in user and have exchange dates. card-9 is
            // held by u-8 and has only a registration time, which gives the "Exchange date
            // unknown" row. card-8's other company gives the person a second, much older career.
            for ((id, fields) in listOf(
                "card-7" to mapOf("userId" to me, "exchangeDate" to "2026-12-01T09:00:00Z"),
                "card-9" to mapOf("userId" to "u-8", "registeredTime" to "2026-11-01T09:00:00Z"),
                "card-8" to mapOf("userId" to me, "companyName" to "Old Works", "exchangeDate" to "2020-04-01T09:00:00Z"),
            )) backend.store.table("bizCards")[id] = (card + fields + ("id" to id)).toMutableMap()
            // The owner's telvaViaId is card-7, the card the notification names.
            backend.store.table("persons")["p-7"] = mutableMapOf(
                "id" to "p-7", "lastName" to "Sato", "firstName" to "Hanako", "companyId" to "c-3",
                "companyName" to "Example Trading", "departmentName" to "Sales", "title" to "Manager",
                "personViewerLink" to "https://example.com/p-7", "isEcardExchanged" to false, "isResigned" to false,
                "owner" to mapOf("userId" to me, "userName" to "Taro Yamada", "telvaVia" to mapOf("telvaViaId" to "card-7",
                    "newsSourceType" to "NONE", "entryStatus" to "AVAILABLE", "lastUpdateTime" to "2026-12-01T09:00:00Z")),
            )
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Exact specs give a 1080 by 4000 pass. The height is large enough that the lower sections and
     * their links are laid out too.
     */
    private fun laidOut(view: View): View = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** The screen that a tap on the career section's [link] starts, set up, laid out. */
    private fun <T : Activity> opened(detail: PersonDetailActivity, info: ContactDetailHost, link: Int, screen: Class<T>): T {
        // The info page is laid out before the lookup so that the link view exists and can take
        // the click.
        laidOut(info.requireView()).findViewById<View>(link).performClick()
        val intent = StartRunner.awaitStarted(detail)!!
        // Fails early if the link starts a different screen than the one expected.
        assertEquals(screen.name, intent.component!!.className)
        // Its lists (and the history's lists in its rows) fill once laid out, and lay out their rows on the next pass.
        return Robolectric.buildActivity(screen, intent).setup().get().also { activity ->
            repeat(3) { ShadowLooper.idleMainLooper(); laidOut(activity.window.decorView) }
        }
    }

    @Test
    fun aPersonsCardHoldersAndCardHistoryOpenFromTheCareerSection() {
        val app = ApplicationProvider.getApplicationContext<WelrerioApplication>()
        StartRunner.signedIn(backend.store.issueToken(me))
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        val payload = mapOf("alert" to """{"title":"Hanako Sato","body":"viewed your card"}""",
            "category" to "NOTIFICATION_VIEWED_BY_OTHER", "action-display" to "PERSON_DETAIL", "action-disp-arg" to "card-7")
        // Index 1 skips the dispatch screen at the head of the followed route, and the cast fails
        // if person detail isn't there.
        val detail = StartRunner.follow(useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) }))[1] as PersonDetailActivity
        // single() fails if the detail holds no info page or more than one.
        val info = detail.supportFragmentManager.fragments.filterIsInstance<ContactDetailHost>().single()
        val end = System.currentTimeMillis() + 5000
        // Careers are null until loaded. The poll stops on load or after 5 s, and the !! below
        // then fails if they never came.
        while (info.personCareers == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper().also { Thread.sleep(20) }
        // The career with the newer cards comes first, and card-8's older exchange gives the
        // second entry.
        assertEquals(listOf("Example Trading", "Old Works"), info.personCareers!!.map { it.companyName })

        // The holders of the newest career: the user's own exchanged card and a colleague's with no exchange date.
        val holders = opened(detail, info, R.id.careerSectionOwners, TelvaViaHoldersActivity::class.java)
        val shown = StartRunner.visibleText(holders)
        assertTrue(shown.toString(), shown.any { "Hanako" in it && "Sato" in it })
        // card-9 has no exchange date, hence "Exchange date unknown". The colleague's department
        // is shown as its own text.
        assertTrue(shown.toString(), shown.containsAll(listOf("Taro Yamada", "Jiro Tanaka", "Support", "Exchange date unknown")))
        // Only the prefix is checked for the user's own exchanged card, not the formatted date.
        assertTrue(shown.toString(), shown.any { it.startsWith("Exchanged on ") })
        // Row 1 is the colleague's holder row, so the intent it starts must carry u-8.
        holders.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).performClick()
        val person = StartRunner.awaitStarted(holders)!!
        assertEquals(PersonDetailActivity::class.java.name, person.component!!.className)
        // The person detail's init state is read back from the intent's serializable extra, and
        // its personId is compared as text.
        assertEquals("u-8", (person.getSerializableExtra("KEY_INITIALIZE_ARGS") as PersonDetailInitState).personId.toString())

        // The card history: both companies, each under the date of its first card, with who exchanged them.
        val history = StartRunner.visibleText(opened(detail, info, R.id.careerSectionShowAll, TelvaViaHistoryActivity::class.java))
        // Expects both companies, the colleague's name followed by their department in brackets,
        // and the signed-in user's name.
        assertTrue(history.toString(), history.containsAll(listOf("Example Trading", "Old Works", "Jiro Tanaka (Support)", "Taro Yamada")))
        // Exactly two "Card" date headers, one per company, each shown as a four-digit year,
        // two-digit month and two-digit day joined by slashes.
        assertEquals(history.toString(), 2, history.count { it.matches(Regex("Card \\d{4}/\\d{2}/\\d{2}")) })
    }
}
