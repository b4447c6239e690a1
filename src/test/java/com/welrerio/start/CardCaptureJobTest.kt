/*
 * Drives card capture and registration end to end against one in-process backend, going only
 * through the app's own screens. Each test signs in first, then follows the screens from the start
 * intent or a shared intent, taps views directly and idles the main looper so that posted work
 * runs. The screens that StartRunner follows are returned in the order they opened, so helpers and
 * tests can pick a step by its index or take the last one.
 */
package com.welrerio.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import camera.CameraMode
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.welrerio.R
import com.welrerio.feature.main.MainActivity
import com.welrerio.legacy.presentation.capture.camera.CameraActivity
import com.welrerio.legacy.presentation.capture.camera.FreshInstallUserCameraTutorialActivity
import com.welrerio.legacy.presentation.capture.camera.HandleCameraPermissionAndTutorialActivity
import com.welrerio.legacy.presentation.setting.ManualInputActivity
import galdaria.GaldaRiaFragment
import galdaria.TelvaViaScanActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Card capture and registration from the signed-in start: the card list's register button asks for the
 * camera, runs the first-use tutorial and opens the camera, or explains a denied permission; a shared vCard opens
 * manual entry, where a typed card is registered on the backend and a card with no name is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CardCaptureJobTest {

    /**
     * One backend serves every test in the class and is stopped only after all of them. Tables
     * such as "bizCards" therefore keep whatever an earlier test wrote.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            // Every test signs in as this account, which signIn looks up again by email.
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * The `!!` throws if the account was never added. The issued token is handed to StartRunner,
     * so the start intent opens on the signed-in main screen.
     */
    private fun signIn() =
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))

    /** The card list tab's register button, tapped on the signed-in main screen: the screens it leads to. */
    private fun routeFromTheCardList(): List<Activity> {
        signIn()
        // The cast throws unless the start route ends on the main screen.
        val main = StartRunner.follow(StartRunner.startIntent(null)).last() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_telvavia_list
        // Idling lets the tab's fragment transaction commit; without it the fragment search on the
        // next line can find nothing.
        ShadowLooper.idleMainLooper()
        // `single` throws on zero or several matches, so exactly one card list fragment must be
        // attached.
        val tab = main.supportFragmentManager.fragments.single { it is GaldaRiaFragment } as GaldaRiaFragment
        tab.binding!!.registerButton.performClick()
        val scan = StartRunner.awaitStarted(main)!!
        assertEquals(TelvaViaScanActivity::class.java.name, scan.component!!.className)
        // The first screen opened after the scan screen, at index 1, is the permission screen the
        // tests rely on.
        return StartRunner.follow(scan)
    }

    @Test
    fun theRegisterButtonRunsTheCameraTutorialOnceThenOpensTheCamera() {
        // Because the permission is granted before the route runs, the permission screen asks
        // nothing and goes straight on to the tutorial.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val route = routeFromTheCardList()
        val permission = route[1] as HandleCameraPermissionAndTutorialActivity

        val tutorial = route.last() as FreshInstallUserCameraTutorialActivity
        assertTrue(StartRunner.visibleText(tutorial).contains(tutorial.getString(R.string.camera_tutorial_first_title_text)))
        tutorial.findViewById<android.view.View>(R.id.skip_button).performClick()
        assertTrue(tutorial.isFinishing)
        // This delivers the tutorial's cancelled result to the permission screen, as the framework
        // would when the tutorial finishes. Without it the camera is never started.
        shadowOf(permission).receiveResult(tutorial.intent, Activity.RESULT_CANCELED, null)

        val camera = StartRunner.awaitStarted(permission)!!
        assertEquals(CameraActivity::class.java.name, camera.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(CameraMode.BIZ_CARD_CAPTURE, camera.getSerializableExtra(CameraActivity.INITIAL_CAMERA_MODE))
        assertTrue(permission.isFinishing)

        // The tutorial runs once: the next tap goes straight to the camera.
        val again = Robolectric.buildActivity(HandleCameraPermissionAndTutorialActivity::class.java).setup().get()
        // This fresh instance is given no tutorial result, yet it still starts the camera, which
        // shows the tutorial is skipped once it has run.
        assertEquals(CameraActivity::class.java.name, StartRunner.awaitStarted(again)!!.component!!.className)
    }

    @Test
    fun aDeniedCameraPermissionShowsTheExplanation() {
        // No permission is granted here, so the route stops at the permission screen after its
        // request.
        val permission = routeFromTheCardList().last() as HandleCameraPermissionAndTutorialActivity
        val request = shadowOf(permission).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // This calls the callback directly with a denial, standing in for the system's answer.
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Idling lets the dialog fragment be added before it is looked up.
        ShadowLooper.idleMainLooper()

        val dialog = permission.supportFragmentManager.fragments.filterIsInstance<app.ui.common.PermissionDialogFragment>().single()
        assertEquals(
            permission.getString(R.string.common_permission_message_text),
            dialog.requireDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString(),
        )
        // A null result means the denial opened no further screen.
        assertEquals(null, StartRunner.awaitStarted(permission))
    }

    @Test
    fun aSharedVCardOpensManualEntryWhereATypedCardIsRegistered() {
        signIn()
        val vcard = Uri.parse("content://${DispatchRoutesTest.SharedVCards.AUTHORITY}/hanako.vcf")
        Robolectric.setupContentProvider(DispatchRoutesTest.SharedVCards::class.java, DispatchRoutesTest.SharedVCards.AUTHORITY)
        // Reading the URI yields the vCard bytes from DispatchRoutesTest. The supplier runs on
        // each open, so each read starts again from the first byte.
        shadowOf(app.contentResolver).registerInputStreamSupplier(vcard) { DispatchRoutesTest.SharedVCards.VCARD.byteInputStream() }
        // setPackage limits resolution to this app's own components.
        val shared = Intent(Intent.ACTION_SEND).setType("text/x-vcard").putExtra(Intent.EXTRA_STREAM, vcard).setPackage(app.packageName)

        val input = StartRunner.follow(shared).filterIsInstance<ManualInputActivity>().single()
        fun field(id: Int) = input.findViewById<TextInputLayout>(id).editText!!
        assertEquals("hanako@example.com", field(R.id.email).text.toString())
        // This invokes the toolbar menu item whose id is 0.
        val register = { input.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0) }

        // The vCard named no one: the card is refused until a name is typed.
        register()
        ShadowLooper.idleMainLooper()
        assertEquals(input.getString(R.string.telvavia_edit_error_field_text_required_person_name_or_company_name), ShadowToast.getTextOfLatestToast())
        val cards = backend.store.table("bizCards")
        assertTrue(cards.isEmpty())

        field(R.id.lastName).setText("Sato")
        field(R.id.firstName).setText("Hanako")
        field(R.id.companyName).setText("Acme Trading")
        // This moves the looper clock on one second, so work the edits posted with a delay runs
        // before registering.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        register()
        // The polling uses up to 5 s of real time, because the registration reaches the backend
        // outside the main looper. Sleeping gives those threads time to run.
        val end = System.currentTimeMillis() + 5000
        while (!input.isFinishing && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // `single` requires exactly one stored card, which the refused attempt above must not have
        // added.
        val card = cards.values.single()
        assertEquals(listOf("Sato", "Hanako", "Acme Trading", "hanako@example.com"), listOf(card["lastName"], card["firstName"], card["companyName"], card["email"]))
        assertEquals(input.getString(R.string.telvavia_manual_input_done), ShadowToast.getTextOfLatestToast())
        assertTrue(input.isFinishing)
    }
}
