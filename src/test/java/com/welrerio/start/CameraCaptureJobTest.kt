/*
 * Walks card capture end to end under Robolectric. The test reaches the camera through the card
 * list tab and the permission and tutorial screens, points the `welrerio.camera.image` system
 * property at a generated JPEG, and presses the shutter. The helpers chain: openTheCamera yields
 * the camera page, shoot takes one picture and waits for the view model to settle,
 * settingsOfTwoCards takes two and opens the captured cards' settings, and row lays that list out
 * to reach one row's binding. Tests then drive languages, tags, memo, detail, sending and image
 * import, checking the app's repository through its component and the backend's tables. The system
 * property is JVM-wide and cleared after each test.
 */
package com.welrerio.start

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.ClipData
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.camera.CyleTixFragment
import app.listeners2.CapturedImageAdapter
import app.telvavia.binding.CapturedTelvaViaBinding
import app.ui.common.MessageDialogFragment
import app.telvavia.binding.TelvaViaSettingItemBinding
import app.di4.createCapturedTelvaViaSource
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welrerio.R
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.constant.JaldeRio
import com.welrerio.domain.entity.CaptureMode
import com.welrerio.domain.entity.CapturedImage
import com.welrerio.domain.entity.CapturedTelvaVia
import com.welrerio.domain.entity.ImageStatus
import com.welrerio.feature.importbizcardimage.MilaVikImageActivity
import com.welrerio.feature.inputlanguage.langselect.InputLanguageActivity
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.tag.TagSelectionActivity
import com.welrerio.legacy.presentation.capture.CapturedFenteLorActivity
import com.welrerio.legacy.presentation.capture.CapturedImagePreviewActivity
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.legacy.presentation.capture.camera.CameraActivity
import com.welrerio.legacy.presentation.capture.camera.HandleCameraPermissionAndTutorialActivity
import galdaria.GaldaRiaFragment
import kotlinx.coroutines.runBlocking
import nl.CultureSet
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Card capture in the camera from the signed-in start: the card list's register button opens the camera's
 * card page, where each picture the camera stand-in hands back (`welrerio.camera.image`) goes through the app's
 * detector and is kept as a captured card; Next hands them to the captured cards' settings, where their languages
 * are picked.
 */
@RunWith(RobolectricTestRunner::class)
class CameraCaptureJobTest {

    /**
     * The backend lives for the whole class, so tables a test changes stay changed unless that
     * test restores them.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            // The single account; later code finds it by email through `userId`.
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Getters, so each use fetches the current application and account rather than a value
     * captured at construction.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val userId get() = backend.store.accountByEmail("taro@example.com")!!.userId

    /** A photo of a light card on a dark table. */
    private fun cardPhoto(): File {
        // A 1280×960 dark frame with a light 800×500 rectangle at (240, 230). Tests expect the
        // detector to cut out that rectangle. Each call writes a new temp file.
        val image = BufferedImage(1280, 960, BufferedImage.TYPE_INT_RGB)
        with(image.createGraphics()) {
            color = Color(40, 40, 40)
            fillRect(0, 0, 1280, 960)
            color = Color(240, 240, 230)
            fillRect(240, 230, 800, 500)
            dispose()
        }
        return File.createTempFile("photo", ".jpg").also { ImageIO.write(image, "jpg", it) }
    }

    /** Signed in, the card list tab's register button with the camera granted: the camera's card page. */
    private fun openTheCamera(): CyleTixFragment {
        // The camera permission is granted before the register button is pressed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The property has to point at a readable photo before the camera screen opens.
        System.setProperty("welrerio.camera.image", cardPhoto().path)
        StartRunner.signedIn(backend.store.issueToken(userId))
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        // Selecting the bottom navigation item switches to the card list tab; idling commits its
        // fragment.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_telvavia_list
        ShadowLooper.idleMainLooper()
        val tab = main.supportFragmentManager.fragments.single { it is GaldaRiaFragment } as GaldaRiaFragment
        tab.binding!!.registerButton.performClick()
        // The route runs through the permission handler and ends on its tutorial.
        val route = StartRunner.follow(StartRunner.awaitStarted(main)!!)
        val permission = route.filterIsInstance<HandleCameraPermissionAndTutorialActivity>().single()
        val tutorial = route.last()
        // The tutorial's cancelled result is handed back to the permission screen by hand, because
        // Robolectric does not deliver activity results between activities on its own.
        tutorial.findViewById<View>(R.id.skip_button).performClick()
        shadowOf(permission).receiveResult(tutorial.intent, Activity.RESULT_CANCELED, null)
        val camera = StartRunner.follow(StartRunner.awaitStarted(permission)!!).single() as CameraActivity
        val page = camera.supportFragmentManager.fragments.filterIsInstance<CyleTixFragment>().single()
        // Shooting is only possible once the shutter is enabled, so the page is returned only
        // after that.
        waitUntil { page.binding.shutterButton.isEnabled }
        return page
    }

    @After
    fun putTheCameraAway() {
        // Clearing the property after each test keeps a later camera from reading a stale path.
        System.clearProperty("welrerio.camera.image")
    }

    /**
     * Like a plain poll, but each round drains the main looper completely before sleeping 20 ms.
     * Gives up with "timed out" after ten seconds.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Each shot reads the property at the moment of the click, so a different or missing file can
     * be used per shot. Afterwards the helper waits until the progress bar is hidden and the
     * controls are enabled again.
     */
    private fun shoot(page: CyleTixFragment, photo: File) {
        System.setProperty("welrerio.camera.image", photo.path)
        page.binding.shutterButton.performClick()
        waitUntil { !page.viewModel.progressBarVisibility && page.viewModel.allControlEnabled }
    }

    /** Row [position] of the captured cards' settings (0 the header), the list laid out as a long screen shows it. */
    private fun <T : ViewDataBinding> row(screen: CapturedTelvaViaSettingActivity, position: Int): T {
        // Pending main-thread work is run first so the adapter holds the latest cards.
        ShadowLooper.idleMainLooper()
        val list = screen.binding.recyclerView
        // A 1080×8000 exact size lets the RecyclerView bind every row. An unbound position would
        // make findViewHolderForAdapterPosition return null and the `!!` throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    /** On the card language picker, chooses English then Japanese, whatever the card had, and closes it. */
    private fun pickEnglishThenJapanese(picker: InputLanguageActivity) {
        // Walks every view in the picker window, keeps containers that hold a checkbox, and maps
        // each one's label to its checkbox. It is rebuilt on each call because the list may
        // rebind.
        fun checks() = views(picker.window.decorView).filter { it.id == R.id.container && it.findViewById<View>(R.id.checkbox) != null }
            .associate { it.findViewById<TextView>(R.id.text).text.toString() to it.findViewById<CheckBox>(R.id.checkbox) }
        // Option labels are looked up from the languages' string resources, so they match the
        // picker's text.
        val (english, japanese) = listOf(JaldeRio.EN_US, JaldeRio.JA_JP).map { app.getString(it.resId) }
        // `tap` waits for the named row to exist, clicks its checkbox, and idles so the selection
        // is applied.
        fun tap(name: String) {
            waitUntil { checks()[name] != null }
            checks().getValue(name).performClick()
            ShadowLooper.idleMainLooper()
        }
        waitUntil { checks().size > 1 }
        // These steps fix the order: English is ensured first, then Japanese is unchecked if
        // needed and checked again. For example, a card set to Japanese only gets English checked,
        // Japanese unchecked, then Japanese checked, so Japanese ends up second.
        if (checks()[english]?.isChecked != true) tap(english)
        if (checks()[japanese]?.isChecked == true) tap(japanese)
        tap(japanese)
        // Any other language still checked is unchecked, leaving exactly the two.
        checks().filter { it.value.isChecked && it.key != english && it.key != japanese }.keys.forEach { tap(it) }
        waitUntil { checks().filterValues { it.isChecked }.keys == setOf(english, japanese) }
        // Finishing the picker sets its result, which the caller then passes back by hand.
        picker.finish()
    }

    /** [started] alone: the application's own record of the same start is dropped, so that the route holds it once. */
    private fun once(started: Intent): Intent = started.also { while (shadowOf(app).nextStartedActivity != null) Unit }

    /**
     * Depth-first list of `v` and all its descendants, each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    /** Two cards taken on [page]; Next, past the registration tutorial, opens the captured cards' settings. */
    private fun settingsOfTwoCards(page: CyleTixFragment): CapturedTelvaViaSettingActivity {
        shoot(page, cardPhoto())
        shoot(page, cardPhoto())
        // The badge reaching 2 confirms both shots were kept before moving on.
        waitUntil { page.viewModel.badgeCount == 2 }

        // The first Next shows the registration tutorial; once it is read, Next opens the captured cards' settings.
        page.binding.nextButton.performClick()
        ShadowLooper.idleMainLooper()
        // The registration tutorial is a dialog fragment tagged "DIGITIZE". Its positive button is
        // pressed at most five times, and only while it is still added, to get through its pages.
        val tutorial = page.childFragmentManager.findFragmentByTag("DIGITIZE") as DialogFragment
        repeat(5) {
            if (tutorial.isAdded) tutorial.requireDialog().findViewById<View>(R.id.positiveButton).performClick()
            ShadowLooper.idleMainLooper()
        }
        // With the tutorial read, the second Next opens the settings screen.
        page.binding.nextButton.performClick()
        val settings = StartRunner.awaitStarted(page.requireActivity())!!
        @Suppress("DEPRECATION")
        assertEquals(InputSource.CAMERA, settings.getSerializableExtra("key.input.source"))
        val component = (app as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent
        // `queryBySource` returns a count; two camera cards must be stored.
        assertEquals(2, runBlocking { component.createCapturedTelvaViaSource().repository.queryBySource(InputSource.CAMERA) })
        // The start is drained from the application's queue before it is followed.
        return StartRunner.follow(once(settings)).single() as CapturedTelvaViaSettingActivity
    }

    @Test
    fun twoPicturesTakenInTheCameraAreSavedAndTheirLanguagesSet() {
        val page = openTheCamera()

        // A picture the camera can't deliver is not kept.
        shoot(page, File("no-such-photo.jpg"))
        assertEquals(app.getString(R.string.telvavia_snap_alert_take_picture_error_text), ShadowToast.getTextOfLatestToast())
        assertEquals(0, page.viewModel.badgeCount)

        val screen = settingsOfTwoCards(page)
        val cards = screen.captureViewModel.getCards(InputSource.CAMERA)
        // The list's first item is the header, so the card rows are itemCount − 1.
        assertEquals(2, screen.binding.recyclerView.adapter!!.itemCount - 1)

        // Each picture is kept as its detected card cut out (800x500, turned as the camera turns its frames), the
        // whole picture beside it.
        val kept = runBlocking { component().createCapturedTelvaViaSource().repository.fetchBySource(InputSource.CAMERA) }
        assertEquals(listOf(ImageStatus.CROPPED, ImageStatus.CROPPED), kept.map { it.frontImage.imageStatus })
        for (card in kept) {
            val cut = ImageIO.read(File(card.frontImage.filePath))
            // The cut-out is about 500×800, within 4 px: the photo's 800×500 rectangle turned a
            // quarter. The original file keeps the full 1280 width.
            assertTrue("${cut.width}x${cut.height}", Math.abs(cut.width - 500) <= 4 && Math.abs(cut.height - 800) <= 4)
            assertEquals(1280, ImageIO.read(File(card.frontImage.originalFilePath!!)).width)
        }

        // A card's second language opens the card language picker; the languages chosen come back to the card,
        // and the header applies them to every card.
        row<CapturedTelvaViaBinding>(screen, 1).languageBinding.secondLanguageLayout.performClick()
        val pick = StartRunner.awaitStarted(screen)!!
        val picker = StartRunner.follow(once(pick)).single() as InputLanguageActivity
        pickEnglishThenJapanese(picker)
        // The picker's result is delivered to the settings screen by hand.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The expected set has English first and Japanese second, matching the order the picker
        // tapped them.
        val chosen = CultureSet(JaldeRio.EN_US, JaldeRio.JA_JP)
        waitUntil { row<CapturedTelvaViaBinding>(screen, 1).item.languages == chosen }
        // The header's apply-all button copies row 1's languages to every card.
        row<TelvaViaSettingItemBinding>(screen, 0).includedBinding.applyAllButton.performClick()
        // `cards` is the view model's live list, so the wait sees updates as they happen.
        waitUntil { cards.size == 2 && cards.all { it.languages == chosen } }
    }

    @Test
    fun capturedCardsAreSentUnlessTheAccountIsAtItsCardLimit() {
        val screen = settingsOfTwoCards(openTheCamera())
        val cards = screen.captureViewModel.getCards(InputSource.CAMERA)
        val sent = backend.store.table("bizCards")

        // At the card limit, Send shows the limit alert and keeps the cards.
        backend.store.table("bizCardLimits")[userId] = mutableMapOf("limit" to sent.values.count { it["userId"] == userId })
        screen.binding.sendButton.performClick()
        waitUntil { screen.supportFragmentManager.fragments.any { it is MessageDialogFragment } }
        val alert = screen.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single().requireDialog()
        assertEquals(app.getString(R.string.common_registration_limit_over_error_text), alert.findViewById<TextView>(android.R.id.message).text.toString())
        // At the limit, both cards stay in the list.
        assertEquals(2, cards.size)

        // Without a limit, each card is uploaded and stored to be read in its languages; the registration tutorial shows.
        backend.store.table("bizCardLimits").remove(userId)
        // Each card's set languages are captured as API codes before sending, because the list
        // empties once the send succeeds.
        val languages = cards.map { card -> listOf(card.languages.first, card.languages.second).filter { it.isSet }.map(::code) }
        // Keys present before the send, used to pick out the rows the send adds.
        val before = sent.keys.toSet()
        screen.binding.sendButton.performClick()
        // The "REGISTER_BIZ_CARD" fragment appearing marks the end of the send.
        waitUntil { screen.supportFragmentManager.findFragmentByTag("REGISTER_BIZ_CARD") != null }
        assertEquals(0, cards.size)
        val stored = sent.filterKeys { it !in before }.values
        assertEquals(listOf("UNPROCESSED", "UNPROCESSED"), stored.map { it["entryStatus"] })
        // Compared as sorted strings, so the order in which the cards were stored does not matter.
        assertEquals(languages.map { it.toString() }.sorted(), stored.map { it["languages"].toString() }.sorted())
        assertEquals(listOf(null, null), stored.map { it["memo"] })
        // Only the header remains after a successful send.
        assertEquals(1, screen.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun aSendTheServerRefusesEndsWithTheErrorAndKeepsTheCards() {
        val screen = settingsOfTwoCards(openTheCamera())
        val cards = screen.captureViewModel.getCards(InputSource.CAMERA)

        // A refusal the app has no own message for still ends the sending: the error shows and Send is back.
        backend.failing["bizcards/image/includingOcrResult"] = 400
        try {
            screen.binding.sendButton.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.captured_telvavia_setting_out_of_memory_error_text) }
            // Waiting for Send to be enabled again confirms the sending state has ended.
            waitUntil { screen.binding.sendButton.isEnabled }
            assertEquals(2, cards.size)
        } finally {
            backend.failing.remove("bizcards/image/includingOcrResult")
        }
    }

    /** The language's code as the API names it. */
    private fun code(language: JaldeRio) = JaldeRio::class.java.getField(language.name).getAnnotation(com.squareup.moshi.Json::class.java)!!.name

    /**
     * A row shaped like the backend's tags table, owned by the signed-in account and scoped
     * "USABLE", as the picker's list of usable tags expects.
     */
    private fun tag(id: String, name: String) = mutableMapOf<String, Any?>("id" to id, "name" to name, "scope" to "USABLE",
        "shareType" to "PRIVATE", "parentId" to "", "hasChildren" to false, "owner" to mapOf(
            "id" to userId, "name" to "Taro Yamada", "email" to "taro@example.com", "subEmail" to "",
            "company" to mapOf("id" to "company-1", "name" to "Example Trading", "allowEmailLogin" to true, "country" to "JP", "denyUpdatePassword" to false),
            "mainDepartment" to mapOf("id" to "d-1", "name" to "Sales", "implicit" to false)))

    @Test
    fun tagsPickedFromACardsRowAreSentWithTheCards() {
        // The tags are put in place before the screen opens, so the picker loads them.
        backend.store.table("tags").putAll(mapOf("tag-1" to tag("tag-1", "Customer"), "tag-2" to tag("tag-2", "Expo 2026")))
        val screen = settingsOfTwoCards(openTheCamera())
        val sent = backend.store.table("bizCards")
        val before = sent.keys.toSet()

        // A card's tag button opens the tag picker with the account's usable tags; the two picked come back.
        row<CapturedTelvaViaBinding>(screen, 1).tagSetting.performClick()
        val pick = StartRunner.awaitStarted(screen)!!
        val picker = StartRunner.follow(once(pick)).single() as TagSelectionActivity
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        // Lays the picker's list out at 1080×8000 and maps each laid-out row's name text to its
        // row view. The map is rebuilt on every call.
        fun rows(): Map<String, View> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.name) != null }
                .associateBy { it.findViewById<TextView>(R.id.name).text.toString() }
        }
        waitUntil { rows().keys.containsAll(listOf("Customer", "Expo 2026")) }
        rows().getValue("Customer").performClick()
        rows().getValue("Expo 2026").performClick()
        picker.finish()
        shadowOf(screen).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The picked tags are held on the view model and compared by id, sorted.
        assertEquals(listOf("tag-1", "tag-2"), screen.captureViewModel.pendingResult.map { it.id }.sorted())

        // Both cards are sent with them.
        screen.binding.sendButton.performClick()
        // The camera cards' list emptying marks the send as complete.
        waitUntil { screen.captureViewModel.getCards(InputSource.CAMERA).isEmpty() }
        val stored = sent.filterKeys { it !in before }.values
        // Each new stored card carries both tag ids, sorted to ignore their order.
        assertEquals(listOf(listOf("tag-1", "tag-2"), listOf("tag-1", "tag-2")), stored.map { (it["tagIds"] as List<*>).sortedBy { id -> id.toString() } })
    }

    /** The screen that [started] opens, as the settings started it. */
    private fun <T : Activity> opened(started: Intent, screen: Class<T>): T {
        // Asserts the started intent targets the expected class. The screen is then built by
        // Robolectric, and `setup` runs it through create, start and resume.
        assertEquals(screen.name, started.component!!.className)
        return Robolectric.buildActivity(screen, once(started)).setup().get()
    }

    @Test
    fun aCardsDetailShowsItsPictureFullScreenAndDeletesIt() {
        val screen = settingsOfTwoCards(openTheCamera())
        val cards = screen.captureViewModel.getCards(InputSource.CAMERA)
        // The two cards in list order: row 1 is `first`, row 2 is `second`.
        val (first, second) = cards.toList()

        // A row's retake button opens its card's detail on the front, as its detail button does.
        row<CapturedTelvaViaBinding>(screen, 1).retakeButton.performClick()
        val retake = StartRunner.awaitStarted(screen)!!
        // A getLongExtra default of 0 makes a missing id fail this check.
        assertEquals(first.capturedTelvaViaId, retake.getLongExtra("key.capture.biz.card.id", 0))
        row<CapturedTelvaViaBinding>(screen, 2).detailButton.performClick()
        val detail = opened(StartRunner.awaitStarted(screen)!!, CapturedTelvaViaDetailActivity::class.java)

        // The detail pages the card's picture (a front only) and shows its one language.
        assertEquals(second.capturedTelvaViaId, detail.viewModel.capturedTelvaViaId)
        val pager = detail.binding.pager
        // The pager is laid out so that its inner RecyclerView, child 0, binds its pages.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1600)
        val pages = pager.getChildAt(0) as RecyclerView
        // One page, since the card has only a front.
        assertEquals(1, pages.adapter!!.itemCount)
        val page = pages.findViewHolderForAdapterPosition(0) as CapturedImageAdapter.ImageViewHolder
        assertEquals(second.cameraSession.filePath, page.binding.imageViewModel!!.filePath)
        assertTrue(File(second.cameraSession.filePath).length() > 0)
        assertNotNull((page.itemView as ImageView).drawable)
        // The card has one language, so the second language view is gone.
        assertEquals(View.VISIBLE, detail.binding.firstItemView.root.visibility)
        assertEquals(View.GONE, detail.binding.secondItemView.root.visibility)

        // A tap on the picture shows it full screen: the front of the same card, with no back to flip to.
        page.binding.capturedImage.performClick()
        val preview = opened(StartRunner.awaitStarted(detail)!!, CapturedImagePreviewActivity::class.java)
        assertEquals(app.getString(R.string.captured_telvavia_detail_header_front_title_text), preview.binding.toolbar.title)
        // An empty toolbar menu means there is no back side to flip to.
        assertEquals(0, preview.binding.toolbar.menu.size())
        assertEquals(second.cameraSession.filePath, preview.binding.ocrStatusModel.filePath)
        assertNotNull(preview.binding.photoView.drawable)
        preview.finish()

        // Delete, once confirmed, removes the card from the captured cards and their settings.
        detail.binding.toolbar.menu.performIdentifierAction(R.id.menu_delete, 0)
        ShadowLooper.idleMainLooper()
        // Deleting first shows a confirmation dialog tagged "tag.delete.confirm"; its positive
        // button confirms.
        val confirm = detail.supportFragmentManager.findFragmentByTag("tag.delete.confirm") as MessageDialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { detail.isFinishing }
        // Only the first card remains in the live list.
        assertEquals(listOf(first.capturedTelvaViaId), cards.map { it.capturedTelvaViaId })
        assertEquals(1, runBlocking { component().createCapturedTelvaViaSource().repository.queryBySource(InputSource.CAMERA) })
        // Header plus the one remaining card.
        waitUntil { screen.binding.recyclerView.adapter!!.itemCount == 2 }
    }

    /**
     * The application's generated component, cast to AppComponent, used to reach the captured
     * cards' repository directly.
     */
    private fun component() = (app as app.di4.AppInjectingApplication).generatedComponent() as app.di4.AppComponent

    @Test
    fun theMemoWrittenFromACardsRowIsSentWithTheCards() {
        val screen = settingsOfTwoCards(openTheCamera())
        val sent = backend.store.table("bizCards")
        val before = sent.keys.toSet()
        // Opens row 2's memo screen and returns both the start intent, needed to pass a result
        // back, and the built activity.
        fun openMemo(): Pair<Intent, CapturedFenteLorActivity> {
            row<CapturedTelvaViaBinding>(screen, 2).memoButton.performClick()
            val started = StartRunner.awaitStarted(screen)!!
            return started to opened(started, CapturedFenteLorActivity::class.java)
        }

        // A memo typed and left asks first; once discarded the screen closes and keeps no memo.
        val (_, left) = openMemo()
        // Leaving with unsaved text must ask first; the dialog is tagged
        // "tag.dialog.cancel.confirm".
        left.binding.memoEdit.setText("Lunch on Friday")
        left.finish()
        ShadowLooper.idleMainLooper()
        val confirm = left.supportFragmentManager.findFragmentByTag("tag.dialog.cancel.confirm") as MessageDialogFragment
        assertEquals(app.getString(R.string.common_event_dialog_message_confirm_cancel_text),
            confirm.requireDialog().findViewById<TextView>(android.R.id.message).text.toString())
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Discarding closes the screen with RESULT_CANCELED, and no memo reaches the view model.
        assertTrue(left.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).resultCode)
        assertEquals("", screen.captureViewModel.lastMessage)

        // A memo saved comes back trimmed, opens the memo screen again, and goes with every card of the send.
        val (started, memo) = openMemo()
        // Leading spaces and a trailing newline, so the saved result shows the trimming.
        memo.binding.memoEdit.setText("  Met at Expo 2026 \n")
        // The toolbar's first menu item saves the memo.
        memo.binding.toolbar.menu.performIdentifierAction(memo.binding.toolbar.menu.getItem(0).itemId, 0)
        assertTrue(memo.isFinishing)
        // The memo's result is passed back to the settings screen by hand.
        shadowOf(screen).receiveResult(started, shadowOf(memo).resultCode, shadowOf(memo).resultIntent)
        assertEquals("Met at Expo 2026", screen.captureViewModel.lastMessage)
        // Reopening shows the saved memo in the editor.
        val again = openMemo().second
        assertEquals("Met at Expo 2026", again.binding.memoEdit.text.toString())
        again.finish()
        screen.binding.sendButton.performClick()
        waitUntil { screen.captureViewModel.getCards(InputSource.CAMERA).isEmpty() }
        // Every card in the send carries the same memo.
        assertEquals(listOf("Met at Expo 2026", "Met at Expo 2026"), sent.filterKeys { it !in before }.values.map { it["memo"] })
    }

    /** [uri] as the photo picker hands it: the content resolver serves a photo of a card under it. */
    private fun picked(uri: String): Uri = Uri.parse(uri).also { picked ->
        val photo = cardPhoto().readBytes()
        // The photo's bytes are read once, and each open of the URI gets a fresh stream over them.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { photo.inputStream() }
    }

    /** Signed in, main's drawer "upload" with [picked] as the photo picker's result: the image import it opens. */
    private fun importOf(vararg picked: Uri): MilaVikImageActivity {
        // Each import starts from a signed-in start on the main screen.
        StartRunner.signedIn(backend.store.issueToken(userId))
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        main.navigationView.menu.performIdentifierAction(R.id.menu_upload, 0)
        val picker = StartRunner.awaitStarted(main)!!
        // The first URI creates the ClipData with an empty label; the rest are added as items,
        // matching a multi-select picker result.
        val result = Intent().apply { clipData = ClipData.newRawUri("", picked[0]).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } } }
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, result)
        // The activity main starts after the picker result is the image import.
        return opened(StartRunner.awaitStarted(main)!!, MilaVikImageActivity::class.java)
    }

    @Test
    fun twoImagesPickedOnTheDeviceAreClippedIntoCapturedCards() {
        val import = importOf(picked("content://com.android.providers.media.photopicker/media/1"),
            picked("content://com.android.providers.media.photopicker/media/2"))

        // Each image's detected card is cut out and kept as a captured card from the camera, beside the whole
        // image; the captured cards' settings open on them.
        val settings = StartRunner.awaitStarted(import)!!
        // The import hands its cards to the captured cards' settings, as camera cards.
        assertEquals(CapturedTelvaViaSettingActivity::class.java.name, settings.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(InputSource.CAMERA, settings.getSerializableExtra("key.input.source"))
        assertEquals(app.getString(R.string.import_biz_card_image_auto_adjust), ShadowToast.getTextOfLatestToast())
        // The import screen finishes once the settings have been started.
        assertTrue(import.isFinishing)
        val cards = runBlocking { component().createCapturedTelvaViaSource().repository.fetchBySource(InputSource.CAMERA) }
        assertEquals(listOf(ImageStatus.CROPPED, ImageStatus.CROPPED), cards.map { it.frontImage.imageStatus })
        assertTrue(cards.all { File(it.frontImage.filePath).length() > 0 && File(it.frontImage.originalFilePath!!).length() > 0 })
        val screen = StartRunner.follow(once(settings)).single() as CapturedTelvaViaSettingActivity
        // Header plus the two imported cards.
        waitUntil { screen.binding.recyclerView.adapter!!.itemCount == 3 }
    }

    @Test
    fun imagesPastTheCapturedCardsLimitAreRefused() {
        // 49 cards wait to be sent: two more would pass the 50 the import takes.
        val waiting = List(49) {
            CapturedTelvaVia.fromCamera(CapturedImage.newInstance("/tmp/front$it.jpg", ImageStatus.CROPPED), null,
                CultureSet(JaldeRio.JA_JP), CaptureMode.FRONT_SIDE_ONLY, true)
        }
        // Stored directly through the source, so the import finds 49 cards already waiting.
        runBlocking { component().createCapturedTelvaViaSource().storeAll(waiting) }
        val import = importOf(picked("content://com.android.providers.media.photopicker/media/3"),
            picked("content://com.android.providers.media.photopicker/media/4"))

        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        // The alert's message has three lines; the middle one is formatted with the 49 cards
        // waiting.
        assertEquals(listOf(app.getString(R.string.import_biz_card_image_exceed_maximum_number_text),
            app.getString(R.string.import_biz_card_image_exceed_maximum_number_registering_count_text, 49),
            app.getString(R.string.import_biz_card_image_exceed_maximum_number_reselect_text)),
            alert.findViewById<TextView>(android.R.id.message)!!.text.lines())
        // Confirming closes the import without starting the settings screen and without storing
        // either image, so the count stays at 49.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(import.isFinishing)
        assertEquals(null, shadowOf(import).nextStartedActivity)
        assertEquals(49, runBlocking { component().createCapturedTelvaViaSource().repository.queryBySource(InputSource.CAMERA) })
    }
}
