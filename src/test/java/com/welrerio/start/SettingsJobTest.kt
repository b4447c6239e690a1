/*
 * Drives the settings and account screens under Robolectric against one in-process backend,
 * checking both what the screens show and what the backend's store holds afterwards. Each test
 * signs in with a freshly issued token, opens the settings root from its intent, taps a row and
 * then builds the screen that the recorded intent names. Because the screens load on other
 * threads, the tests poll the main looper until a condition holds. The store lives for the whole
 * class, so the name, password and hidden companies that one test changes are still there for the
 * next.
 */
package com.welrerio.start

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.feature.inputlanguage.defaultsetting.DefaultInputLanguageActivity
import com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity
import com.welrerio.legacy.presentation.setting.AboutWelrerioActivity
import com.welrerio.legacy.presentation.setting.SettingActivity
import com.welrerio.legacy.presentation.setting.SettingItemView
import com.welrerio.legacy.presentation.setting.UserNameSettingActivity
import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity
import com.welrerio.legacy.presentation.setting.account.UploadCroppedPhotoActivity
import com.welrerio.legacy.presentation.setting.passwordsetting.PasswordSettingActivity
import data.local.CacheSettingPreferences
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Settings and account, from the start: the settings root opened as the main screen's menu
 * opens it (its intent), and the screens its items open.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    /**
     * One backend serves every test in the class. The helpers avoid depending on earlier tests:
     * openAccount compares against whatever name the store holds now, and signIn issues a token
     * instead of using the password, which another test changes.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            // Only the account is created here; each test adds any other rows it needs, such as
            // hidden companies, itself.
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * This is a getter, so every use asks ApplicationProvider again rather than keeping a
     * reference.
     */
    private val app get() = ApplicationProvider.getApplicationContext<WelrerioApplication>()

    private lateinit var userId: String

    /**
     * Both steps must run before any settings screen is created. WorkManager.initialize throws if
     * WorkManager is already set up, which is why the call is guarded for every test after the
     * first.
     */
    @Before
    fun signIn() {
        // The settings root's presenter takes the app's WorkManager (started by androidx.startup on a device).
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // The settings root reads the cache setting, which the sign-in's setting sync stores.
        CacheSettingPreferences(PreferenceManager.getDefaultSharedPreferences(app)).updateCacheSetting(forbidCache = false)
        // The account's id, which keys the backend's rows for it, such as "$userId/iconImage" and
        // "$userId/Acme".
        userId = backend.store.accountByEmail("taro@example.com")!!.userId
        // The token comes straight from the store, so the sign-in still works after the password
        // test replaces "correct-horse".
        StartRunner.signedIn(backend.store.issueToken(userId))
    }

    /**
     * Follows the intent and keeps the first screen of the result, the settings root, not any
     * screen it goes on to.
     */
    private fun openSettings(): SettingActivity =
        StartRunner.follow(Intent(app, SettingActivity::class.java)).first() as SettingActivity

    @Test
    fun eachSettingsItemOpensItsScreen() {
        val settings = openSettings()
        // Screens are compared by class name only and are never started. Each row id is paired
        // with the class its tap must ask for.
        val items = mapOf(
            R.id.accountSettings to "com.welrerio.legacy.presentation.setting.account.AccountSettingActivity",
            R.id.privacySettings to "com.welrerio.feature.privacysetting.PrivacySettingActivity",
            R.id.notificationSettings to "com.welrerio.legacy.presentation.setting.NotificationSettingActivity",
            R.id.outgoingCallSettings to "com.welrerio.legacy.presentation.setting.OutgoingCallSettingActivity",
            R.id.incomingCallSettings to "com.welrerio.legacy.presentation.setting.IncomingCallSettingActivity",
            R.id.inputLanguageSettings to "com.welrerio.feature.inputlanguage.defaultsetting.DefaultInputLanguageActivity",
            R.id.unsubscribingCompanyNewsSettings to "com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity",
            R.id.logout to "com.welrerio.feature.signout.SignOutActivity",
        )
        // nextStartedActivity takes the intent out of Robolectric's queue. As a result, each pass
        // sees only the intent of the tap it just made, and a row that starts nothing gives null
        // and fails the assertEquals.
        for ((id, screen) in items) {
            tap(settings.findViewById(id))
            assertEquals(screen, shadowOf(settings).nextStartedActivity?.component?.className)
        }
    }

    /** Runs the main looper until [done] holds (the screens load from the stand-in on other threads). */
    private fun waitUntil(done: () -> Boolean) {
        // There is a five-second budget for the whole wait. check throws
        // IllegalStateException("timed out") once it is used up.
        val end = System.currentTimeMillis() + 5000
        // The condition is tested before the looper runs, so a condition that already holds
        // returns at once without idling.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling runs the tasks that background loads have posted. The short sleep then lets
            // those threads post more.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Lists a view and then its descendants, depth first, with the root included. A view that is
     * not a ViewGroup yields only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    /** A settings row takes its click from the key or touch it dispatches, not from performClick. */
    private fun tap(view: View) {
        // Any other view takes a plain performClick.
        if (view is SettingItemView) view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER)) else view.performClick()
    }

    /** Taps [id] on [from] and starts the screen it opens. */
    private fun <T : Activity> tapOpen(from: Activity, id: Int): T {
        // The tap must start something. If it does not, nextStartedActivity is null and the next
        // line throws.
        tap(from.findViewById(id))
        val intent = shadowOf(from).nextStartedActivity
        // The class named in the intent is cast to T without a check. If T is wrong, the
        // ClassCastException surfaces where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /**
     * The account screen counts as ready only once its name field shows the store's current name.
     */
    private fun openAccount(): AccountSettingActivity {
        val account = tapOpen<AccountSettingActivity>(openSettings(), R.id.accountSettings)
        waitUntil { account.binding.userNameInput.text.toString() == backend.store.account(userId)!!.name }
        return account
    }

    @Test
    fun theAccountNameIsChangedAndAnEmptyNameIsRefused() {
        val account = openAccount()
        val nameScreen = tapOpen<UserNameSettingActivity>(account, R.id.userNameEdit)
        val field = nameScreen.findViewById<TextInputLayout>(R.id.account_setting_user_name_layout)
        val edit = nameScreen.findViewById<EditText>(R.id.account_setting_user_name_edit)
        assertEquals("Taro Yamada", edit.text.toString())

        // A blank name must be refused with the field error, and the store must keep the old name.
        edit.setText("  ")
        nameScreen.findViewById<View>(R.id.saveButton).performClick()
        assertEquals("Name is required.", field.error?.toString())
        assertEquals("Taro Yamada", backend.store.account(userId)!!.name)

        edit.setText("Taro Suzuki")
        nameScreen.findViewById<View>(R.id.saveButton).performClick()
        // The save goes to the backend off the main thread. The screen finishes only after the
        // backend has answered.
        waitUntil { nameScreen.isFinishing }
        assertEquals("Taro Suzuki", backend.store.account(userId)!!.name)
        // Robolectric does not pass a finished screen's result back by itself. This delivers it
        // with the request the account screen made, and the account screen then shows the new
        // name.
        shadowOf(account).receiveResult(shadowOf(account).nextStartedActivityForResult.intent, shadowOf(nameScreen).resultCode, shadowOf(nameScreen).resultIntent)
        assertEquals("Taro Suzuki", account.binding.userNameInput.text.toString())
    }

    @Test
    fun theAccountPhotoIsCroppedUploadedAndShownBack() {
        val account = openAccount()
        // The gallery's answer: an 800x600 picture in a file on this machine.
        val photo = File(app.cacheDir, "gallery-photo.png").also { ImageIO.write(BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", it) }
        tap(account.findViewById(R.id.changeUserIconButton))
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val pick = shadowOf(account).nextStartedActivityForResult
        shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The host has no GPU to ask for the largest texture size: the crop view takes the size its library falls back to.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        val cropRequest = shadowOf(account).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UploadCroppedPhotoActivity::class.java, cropRequest.intent).setup().get()
        val done = crop.binding.cache.menu.getItem(0)
        // The done action starts out disabled. The crop can be saved only once it is enabled.
        waitUntil { done.isEnabled }
        crop.binding.cache.menu.performIdentifierAction(done.itemId, 0)
        waitUntil { crop.isFinishing }

        // The upload is stored under "$userId/iconImage". Only its bounds are decoded, to check
        // that the 800x600 pick comes out as a 400x400 image.
        val kept = backend.store.table("accountImages")["$userId/iconImage"]!!["image"] as ByteArray
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(kept, 0, kept.size, options)
        assertEquals(400 to 400, options.outWidth to options.outHeight)
        shadowOf(account).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // After the result comes back, the account screen replaces its icon with the uploaded
        // bitmap.
        waitUntil { account.binding.userIconImageView.drawable is BitmapDrawable }
    }

    @Test
    fun theNewPasswordSignsInAndAWrongCurrentOneIsRefused() {
        val screen = tapOpen<PasswordSettingActivity>(openAccount(), R.id.passwordEdit)
        // Fills current, new and re-entry, with the re-entry equal to the new password, and then
        // fires the toolbar's first menu item.
        fun save(current: String, new: String) {
            screen.findViewById<EditText>(R.id.account_setting_current_password_edit).setText(current)
            screen.findViewById<EditText>(R.id.account_setting_new_password_edit).setText(new)
            screen.findViewById<EditText>(R.id.account_setting_reentry_password_edit).setText(new)
            val menu = screen.findViewById<Toolbar>(R.id.toolbar).menu
            menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        }

        save("wrong-horse", "battery-staple-9")
        val current = screen.findViewById<TextInputLayout>(R.id.account_setting_current_password_layout)
        // The wrong current password is rejected by the backend, so the field error arrives
        // asynchronously.
        waitUntil { current.error != null }
        assertEquals(screen.getString(R.string.account_setting_alert_current_password_is_invalid_error_text), current.error?.toString())
        // A refused change must leave the new password unusable.
        assertNull(backend.store.signIn("taro@example.com", "battery-staple-9"))

        save("correct-horse", "battery-staple-9")
        waitUntil { screen.isFinishing }
        assertNotNull(backend.store.signIn("taro@example.com", "battery-staple-9"))
        // After the change, the old password no longer signs in.
        assertNull(backend.store.signIn("taro@example.com", "correct-horse"))
    }

    @Test
    fun hiddenCompaniesAreListedAndOneIsShownAgain() {
        val hidden = backend.store.table("hiddenCompanies")
        // Each hidden company's key is "$userId/$name", which is the key the removal is checked
        // against.
        for (name in listOf("Acme", "Globex")) hidden["$userId/$name"] = mutableMapOf("userId" to userId, "companyName" to name)
        val screen = tapOpen<RalveNorSettingActivity>(openSettings(), R.id.unsubscribingCompanyNewsSettings)
        waitUntil { StartRunner.visibleText(screen).containsAll(listOf("Acme", "Globex")) }

        (views(screen.window.decorView).first { it is TextView && it.text.toString() == "Acme" }.parent as View).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Waits for both the store row and the on-screen entry to go, since either can lag behind
        // the other.
        waitUntil { "$userId/Acme" !in hidden && "Acme" !in StartRunner.visibleText(screen) }
        assertEquals(listOf("$userId/Globex"), hidden.keys.toList())
    }

    /** The language rows of the default input language screen: the name and whether its radio is on. */
    private fun languageRows(screen: Activity): Map<String, RadioButton> =
        views(screen.window.decorView).filter { it.id == R.id.container }.associate { row ->
            row.findViewById<TextView>(R.id.text).text.toString() to row.findViewById<RadioButton>(R.id.radioButton)
        }

    @Test
    fun theChosenInputLanguageIsKept() {
        val screen = tapOpen<DefaultInputLanguageActivity>(openSettings(), R.id.inputLanguageSettings)
        // Needs more than one row, so that an unchecked language exists to choose.
        waitUntil { languageRows(screen).size > 1 }
        // Chooses the first language that is not already on, so the change can be seen. first
        // throws if every row is checked.
        val chosen = languageRows(screen).entries.first { !it.value.isChecked }.key

        (languageRows(screen).getValue(chosen).parent as View).performClick()
        waitUntil { languageRows(screen)[chosen]?.isChecked == true }
        // Idling after finish lets the screen's teardown run before the settings root is opened
        // again.
        screen.finish()
        ShadowLooper.idleMainLooper()

        val again = tapOpen<DefaultInputLanguageActivity>(openSettings(), R.id.inputLanguageSettings)
        waitUntil { languageRows(again)[chosen]?.isChecked == true }
        // On the new screen, exactly the chosen language is on, and no other.
        assertEquals(listOf(chosen), languageRows(again).filterValues { it.isChecked }.keys.toList())
    }

    @Test
    fun aboutShowsTheVersionAndOpensItsLinks() {
        // No code of the app opens it: the test starts its intent.
        val about = StartRunner.follow(Intent(app, AboutWelrerioActivity::class.java)).first() as AboutWelrerioActivity
        val text = StartRunner.visibleText(about)
        // The version line is the string resource formatted with the activity's versionName, so
        // the test does not hard-code a version.
        assertTrue(text.toString(), text.containsAll(listOf(about.getString(R.string.other_footer_version_text, about.versionName.toString()), "Privacy policy", "Partnership", "Scan for Trees")))

        about.findViewById<View>(R.id.aboutPartnership).performClick()
        // The partnership row starts an intent whose data is the URL held in
        // R.string.url_partnership_jp.
        assertEquals(about.getString(R.string.url_partnership_jp), shadowOf(about).nextStartedActivity?.data?.toString())
    }
}
