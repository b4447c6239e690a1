package app.signout

import android.app.Activity
import android.app.Application
import app.location.LocationCallback
import com.welrerio.domain.entity.SignOutCause
import com.welrerio.feature.signout.SignOutActivity
import com.welrerio.feature.signout.SignOutNavigator
import event.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import signout.SignOutRequest

/** How the sign-out listener answers each forced sign-out cause on the screen in front. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignOutCauseHandlerTest {

    class PlainActivity : Activity()

    class PasswordExpiryActivity : Activity(), LocationCallback {
        var handled = 0
        override fun onResult() {
            handled++
        }
    }

    private lateinit var handler: SignOutCauseHandler

    @Before
    fun setUp() {
        ShadowToast.reset()
        handler = SignOutCauseHandler()
    }

    private fun <T : Activity> front(type: Class<T>): T {
        val activity = Robolectric.buildActivity(type).setup().get()
        handler.view = SignOutNavigator(activity)
        return activity
    }

    @Test
    fun invalidTokenShowsAToastAndOpensSignOutWithTheCause() {
        val activity = front(PlainActivity::class.java)

        handler.onEvent(SignOutRequest(SignOutCause.InvalidAccessToken))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SignOutActivity::class.java.name, started.component?.className)
        assertEquals(SignOutCause.InvalidAccessToken, started.getSerializableExtra("key.cause"))
        assertEquals(1, ShadowToast.shownToastCount())
        // One navigator answers one sign-out.
        assertNull(handler.view)
    }

    @Test
    fun ipRejectionOpensSignOutWithoutAToast() {
        val activity = front(PlainActivity::class.java)

        handler.onEvent(SignOutRequest(SignOutCause.IpAddressRejected("10.0.0.1")))

        assertEquals(SignOutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun expiredPasswordIsLeftToAScreenThatHandlesItItself() {
        val activity = front(PasswordExpiryActivity::class.java)

        handler.onEvent(SignOutRequest(SignOutCause.ExpiredPassword))

        assertEquals(1, activity.handled)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun wrongPasscodeOpensNothingButOtherActionsKeepTheNavigator() {
        val activity = front(PlainActivity::class.java)
        val navigator = handler.view

        handler.onEvent(object : Action {})
        assertSame(navigator, handler.view)

        handler.onEvent(SignOutRequest(SignOutCause.WrongPassCodeSeveralTimes))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(ShadowToast.shownToastCount() == 0)
        assertNull(handler.view)
    }
}
