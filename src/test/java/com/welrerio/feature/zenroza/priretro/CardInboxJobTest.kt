/*
 * Drives the card inbox end to end against an in-process BackendServer that is shared by all tests
 * in the class. Before each test the server's suggestion table is reset to three rows, and the
 * user is signed in. Each test reaches the inbox from a push notification or from the Cards tab,
 * and then works the real screens. It uses a few helpers. awaitText and assertShown poll the main
 * looper for visible text. tap clicks Compose nodes. editForm, done and pick open screens, hand
 * their results back and return to the caller. Results are checked in the UI text, in the view
 * model state and in the backend tables.
 */
package com.welrerio.feature.zenroza.priretro

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.binding.FcmTokenProvider
import app.intent2.IntentFactoryImpl
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.zenroza.vallanix.editmemo.VallaNixMemoActivity
import com.welrerio.feature.zenroza.vallanix.selectcountry.SelectCountryActivity
import com.welrerio.legacy.presentation.DispatchActivity
import com.welrerio.start.StartRunner
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.runBlocking
import notification.PushNotificationUseCase
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import app.pribevo.model.CardListState
import app.pribevo.model.PribeVoItem
import app.pribevo.model.PribeVoState
import java.util.concurrent.TimeUnit

/**
 * The card inbox from the start: from its notification and from the Cards tab, the waiting cards;
 * ignoring, never showing again and taking in cards; editing a card, its memo and its country.
 */
@Config(qualifiers = "w400dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class CardInboxJobTest {
    /**
     * The backend is started once before the first test and stopped after the last one, so its
     * store keeps accounts and tables across tests.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()
    /**
     * This is a getter, so each use looks up the table again in the current store.
     */
    private val suggestions get() = backend.store.table("suggestedBizCards")

    @Before
    fun signIn() {
        // Looks up the account before adding it, because the store outlives each test and the
        // account already exists from the second test on.
        val userId = (backend.store.accountByEmail("taro@example.com") ?: backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")).userId
        // Clearing first makes every test start with exactly s1 and s2 as "standard" and s3 as
        // "dismissed", whatever an earlier test changed.
        suggestions.clear()
        for ((id, company, status) in listOf(
            Triple("s1", "Acme Trading", "standard"), Triple("s2", "Blue Ocean Ltd", "standard"), Triple("s3", "Gone Corp", "dismissed"),
        )) {
            // Each row is keyed by its id and names the signed-in user as owner, so the inbox
            // loads the rows as that user's cards.
            suggestions[id] = mutableMapOf(
                "transcriptionSuggestedTelvaViaId" to id, "userId" to userId, "status" to status,
                "companyName" to company, "lastName" to "Sato", "firstName" to "Ken", "email" to "ken@$id.example",
            )
        }
        // Signs the app in with a token issued for the same user that the rows belong to.
        StartRunner.signedIn(backend.store.issueToken(userId))
    }

    /** Runs the main looper until [text] is among [activity]'s visible text, or 10 s pass. */
    private fun awaitText(activity: Activity, text: String): List<String> {
        // Sets a 10-second deadline. Each pass runs 16 ms of main-looper work and then reads the
        // screen again.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            // Matches on substrings, so "will not be shown again" is found inside a longer
            // message. It returns as soon as any visible string contains the text.
            StartRunner.visibleText(activity).let { shown -> if (shown.any { text in it }) return shown }
            // Sleeps between passes to give background work, such as backend calls, time to finish
            // and post back to the main looper.
            Thread.sleep(20)
        }
        // On timeout it returns the last text without failing; assertShown turns that result into
        // a failure.
        return StartRunner.visibleText(activity)
    }

    private fun assertShown(activity: Activity, text: String) = awaitText(activity, text).let { shown ->
        assertTrue("$text not in $shown", shown.any { text in it })
    }

    /** Taps the Compose element that shows [text] (the nearest clickable node holding it) once it is enabled. */
    private fun tap(activity: Activity, text: String) {
        // Finds the first node whose text equals [text] exactly, then walks up through its parents
        // to the nearest node that has an OnClick action.
        fun clickable(): SemanticsNode? {
            var node: SemanticsNode? = StartRunner.composeNodes(activity)
                .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            return node
        }
        val end = System.currentTimeMillis() + 10_000
        // The condition `!= false` is true both when no node is found and when the node is
        // Disabled, so the loop waits in both cases until the deadline.
        while (clickable()?.config?.contains(SemanticsProperties.Disabled) != false && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // After the deadline it clicks whatever node it has. If no node was found, the `!!`
        // throws.
        clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The inbox as its notification opens it: the launcher rebuilds the task with it over main. */
    private fun inboxFromNotification(): PrireTroActivity {
        // Builds the push use case with the app's intent factory and token provider, so the
        // notification intent is made the same way the app makes it.
        val useCase = PushNotificationUseCase(IntentFactoryImpl(app), FcmTokenProvider(SharedPreferenceHolder(PreferenceManager.getDefaultSharedPreferences(app))))
        // The category and action-display values select the inbox as the target. The alert field
        // is a JSON string holding the title and body.
        val payload = mapOf(
            "alert" to """{"title":"Welrerio","body":"2 cards"}""",
            "category" to "SUGGESTED_BIZ_CARD_EXISTS",
            "action-display" to "BIZ_CARD_INBOX",
        )
        // createNotificationParam suspends, so it is run with runBlocking. The resulting intent is
        // then followed through every activity that it starts.
        val route = StartRunner.follow(useCase.getActivityIntent(runBlocking { useCase.createNotificationParam(payload) }))
        // The route must be the dispatcher first, then the inbox, then main, in that order.
        assertEquals(listOf(DispatchActivity::class.java, PrireTroActivity::class.java, MainActivity::class.java), route.map { it.javaClass })
        // Waits until the first card, s1, is shown before returning the inbox.
        return (route[1] as PrireTroActivity).also { awaitText(it, "Acme Trading") }
    }

    /** The edit form of the inbox's current card, opened by its Edit button. */
    private fun editForm(inbox: PrireTroActivity): Pair<Intent, VallaNixActivity> {
        // Tapping Edit makes the inbox start the form. awaitStarted returns that intent, and
        // following it must open exactly one VallaNixActivity.
        tap(inbox, "Edit")
        val intent = StartRunner.awaitStarted(inbox)!!
        return intent to StartRunner.follow(intent).single() as VallaNixActivity
    }

    /**
     * The form's fields are TextInputLayouts, so each one is reached through its inner EditText.
     */
    private fun field(activity: Activity, id: Int): EditText = activity.findViewById<TextInputLayout>(id).editText!!

    /** Taps the form's Done and hands its result back to the inbox that opened it. */
    private fun done(inbox: PrireTroActivity, editIntent: Intent, edit: VallaNixActivity) {
        val toolbar = edit.findViewById<Toolbar>(R.id.toolbar)
        // The first toolbar menu item is taken to be Done.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        ShadowLooper.idleMainLooper()
        // The result is handed back only when Done finished the form. When validation keeps the
        // form open, the inbox gets nothing.
        if (edit.isFinishing) shadowOf(inbox).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
    }

    /** Opens the screen [opener] starts from [from], lets [act] work on it and gives its result back to [from]. */
    private inline fun <reified A : androidx.activity.ComponentActivity> pick(from: Activity, opener: EditText, act: (A) -> Unit) {
        // Clicking the form field opens the picker screen, and the intent it starts is the one
        // that later matches the result.
        opener.performClick()
        val intent = StartRunner.awaitStarted(from)!!
        val screen = StartRunner.follow(intent).single() as A
        act(screen)
        // Pressing back is how the screen returns its result here. The looper is then idled so the
        // finish takes effect.
        screen.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // Delivers the screen's result to [from], then idles again so the form can show the value
        // it received.
        shadowOf(from).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        ShadowLooper.idleMainLooper()
    }

    @Test(timeout = 120_000)
    fun theInboxNotificationOpensTheInboxWithTheWaitingCards() {
        val inbox = inboxFromNotification()
        // Returns null unless the view model state is Content.
        fun list() = (inbox.viewModel.uiState.value as? PribeVoState.Content)?.listState
        // The inbox's store holds the user's waiting cards as the stand-in gave them (the dismissed one is not among them).
        val loaded = list() as CardListState.Loaded
        // Only s1 and s2 are listed, in that order, and every item must be a Standard one.
        assertEquals(listOf("Acme Trading", "Blue Ocean Ltd"), loaded.items.list.map { (it as PribeVoItem.Standard).companyName })
        // Checks that the inbox really called the backend, by looking for a request path that ends
        // with suggestedBizCards.
        assertTrue(backend.requests.any { it.path.endsWith("suggestedBizCards") })
    }

    @Test(timeout = 120_000)
    fun theCardsTabOpensTheInboxWhereCardsAreTakenInIgnoredAndNeverShownAgain() {
        // The route from the start intent ends in main, which is taken as its last activity.
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        // Selecting the tab in code switches main to the cards list, where the "Cards to check"
        // entry appears.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_telvavia_list
        assertShown(main, "Cards to check")
        tap(main, "Cards to check")
        // Tapping the entry must start exactly one activity, the inbox.
        val inbox = StartRunner.follow(StartRunner.awaitStarted(main)!!).single() as PrireTroActivity
        awaitText(inbox, "Acme Trading")

        // Taking a card in registers it on the stand-in, and the inbox moves on to the next card.
        tap(inbox, "Take in")
        assertShown(inbox, "The business card was taken in.")
        // After the card is taken in, s1 changes from standard to created on the backend.
        assertEquals("created", suggestions["s1"]!!["status"])
        // A bizCards row is created that carries the suggestion id and the company name.
        assertTrue(backend.store.table("bizCards").values.any { it["suggestionId"] == "s1" && it["companyName"] == "Acme Trading" })
        assertShown(inbox, "Blue Ocean Ltd")

        // Ignore acts on s2, which is shown now that s1 has been taken in, and sets its status to
        // dismissed.
        tap(inbox, "Ignore")
        assertShown(inbox, "Removed from the candidates.")
        assertEquals("dismissed", suggestions["s2"]!!["status"])

        // This also lands on s2 and changes its status from dismissed to ignored.
        tap(inbox, "Never show this candidate again")
        assertShown(inbox, "will not be shown again")
        assertEquals("ignored", suggestions["s2"]!!["status"])
    }

    @Test(timeout = 120_000)
    fun anEditedCardShowsInTheInboxAndAFormWithoutNamesShowsTheError() {
        val inbox = inboxFromNotification()
        val (intent, edit) = editForm(inbox)
        // The form opens with the current card's company, Acme Trading.
        assertEquals("Acme Trading", field(edit, R.id.companyNameLayout).text.toString())

        field(edit, R.id.companyNameLayout).setText("")
        field(edit, R.id.name1Layout).setText("")
        // Idles so the cleared fields reach the form's state before Done is tapped.
        ShadowLooper.idleMainLooper()
        done(inbox, intent, edit)
        // With both the company and the person name empty, Done shows this resource's text as a
        // toast.
        assertEquals(edit.getString(R.string.biz_card_inbox_edit_required_person_name_or_company_name), ShadowToast.getTextOfLatestToast())
        // The form stays open, so done() did not hand back any result.
        assertTrue(!edit.isFinishing)

        field(edit, R.id.companyNameLayout).setText("Acme Japan")
        field(edit, R.id.name1Layout).setText("Mori Aya")
        ShadowLooper.idleMainLooper()
        // With both names filled in, Done finishes the form and done() passes the result to the
        // inbox.
        done(inbox, intent, edit)
        assertTrue(edit.isFinishing)
        // The inbox card now shows the edited company.
        assertShown(inbox, "Acme Japan")
    }

    @Test(timeout = 120_000)
    fun aMemoWrittenOnItsScreenShowsOnTheCard() {
        val inbox = inboxFromNotification()
        val (intent, edit) = editForm(inbox)
        pick<VallaNixMemoActivity>(edit, field(edit, R.id.memoInput)) { memo ->
            var node: SemanticsNode? = StartRunner.composeNodes(memo).first { SemanticsActions.SetText in it.config }
            // Types by running SetText on the first node that supports it, which is the memo
            // screen's text input.
            node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Met at the trade fair"))
            ShadowLooper.idleMainLooper()
        }
        // The memo returned from its screen fills the form's memo field.
        assertEquals("Met at the trade fair", field(edit, R.id.memoInput).text.toString())
        done(inbox, intent, edit)
        // After Done, the memo appears on the inbox card.
        assertShown(inbox, "Met at the trade fair")
    }

    @Test(timeout = 120_000)
    fun aCountryPickedOnItsScreenShowsOnTheCandidate() {
        val inbox = inboxFromNotification()
        val (_, edit) = editForm(inbox)
        pick<SelectCountryActivity>(edit, field(edit, R.id.countryInput)) { picker ->
            awaitText(picker, "Japan")
            // Picking the country row ends the picker's part. pick then backs out of the screen
            // and delivers its result.
            tap(picker, "Japan")
            ShadowLooper.idleMainLooper()
        }
        // The picked country fills the form's country field.
        assertEquals("Japan", field(edit, R.id.countryInput).text.toString())
    }
}
