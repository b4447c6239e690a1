/*
 * Helpers for views and screens: they convert dp to pixels, tint drawables and toolbar icons,
 * throttle clicks, toggle shimmer and row highlight, and launch other apps for maps, SMS, chat
 * links, dialing and e-mail. Most launch helpers build an Intent and pass it to a caller-supplied
 * listener, usually startActivity, catching ActivityNotFoundException to show a long Toast
 * instead. The map helpers switch to the main dispatcher for navigation and report an
 * IllegalStateException to Crashlytics through an anonymizing wrapper.
 */
package app.toolbar

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.activity.ComponentActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.R
import app.toolbar.NavigateToMapHelper as MapAppNavigator
import com.welrerio.utility.AnonymizedException
import java.io.UnsupportedEncodingException
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds a listener rather than replacing one, so each call stacks another callback; only page
 * selection is forwarded, with the new page index.
 */
fun ViewPager.setOnPageSelectedListener(listener: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(positio: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            listener(position)
        }
    })
}

/**
 * Scales by screen density and rounds to the nearest pixel, e.g. density 2.625 with 16 dp gives
 * 42.0, returned as 42.
 */
fun Context.dpToPx(dp: Float): Int = Math.round(resources.displayMetrics.density * dp)

/**
 * BlendModeColorFilter exists only from API 29, which is why the caller must check the version
 * before using this.
 */
@RequiresApi(Build.VERSION_CODES.Q)
fun Drawable.setColorFilterWithMode(@ColorInt color: Int, porterDuffMode: PorterDuff.Mode) {
    colorFilter = BlendModeColorFilter(
        color,
        when (porterDuffMode) {
            PorterDuff.Mode.CLEAR -> BlendMode.CLEAR
            PorterDuff.Mode.SRC -> BlendMode.SRC
            PorterDuff.Mode.DST -> BlendMode.DST
            PorterDuff.Mode.SRC_OVER -> BlendMode.SRC_OVER
            PorterDuff.Mode.DST_OVER -> BlendMode.DST_OVER
            PorterDuff.Mode.SRC_IN -> BlendMode.SRC_IN
            PorterDuff.Mode.DST_IN -> BlendMode.DST_IN
            PorterDuff.Mode.SRC_OUT -> BlendMode.SRC_OUT
            PorterDuff.Mode.DST_OUT -> BlendMode.DST_OUT
            PorterDuff.Mode.SRC_ATOP -> BlendMode.SRC_ATOP
            PorterDuff.Mode.DST_ATOP -> BlendMode.DST_ATOP
            PorterDuff.Mode.XOR -> BlendMode.XOR
            PorterDuff.Mode.DARKEN -> BlendMode.DARKEN
            PorterDuff.Mode.LIGHTEN -> BlendMode.LIGHTEN
            PorterDuff.Mode.MULTIPLY -> BlendMode.MULTIPLY
            PorterDuff.Mode.SCREEN -> BlendMode.SCREEN
            // ADD is the only mode whose blend-mode counterpart has a different name; every other
            // mode maps to the same name, and the when covers all 18 PorterDuff modes.
            PorterDuff.Mode.ADD -> BlendMode.PLUS
            PorterDuff.Mode.OVERLAY -> BlendMode.OVERLAY
        }
    )
}

suspend fun Fragment.navigateToMapApp(address: String) {
    // Read once before the try; a fragment without a context skips navigation without an error.
    val context = context
    try {
        // Throws IllegalStateException when the fragment has no view
        val lifecycleOwner = viewLifecycleOwner
        if (context != null) {
            val navigator = MapAppNavigator(context)
            // Navigation runs on the main dispatcher because it starts an activity and uses the
            // lifecycle owner.
            withContext(Dispatchers.Main) {
                navigator.navigate(lifecycleOwner, address, ::startActivity)
            }
        }
    } catch (e: CancellationException) {
        // Ignore
    } catch (e: IllegalStateException) {
        val exception = AnonymizedException.create("Tried to open map app. But view was null.", e)
        // runCatching keeps a failure while reporting to Crashlytics from escaping into the
        // caller.
        runCatching {
            Firebase.crashlytics.recordException(exception)
            exception.toString()
        }
    }
}

suspend fun ComponentActivity.navigateToMapApp(address: String) {
    try {
        // The activity serves as both the context and the lifecycle owner, so there is no view
        // lookup as in the fragment version.
        val navigator = MapAppNavigator(this)
        withContext(Dispatchers.Main) {
            navigator.navigate(this@navigateToMapApp, address, ::startActivity)
        }
    } catch (e: CancellationException) {
        // ignore
    } catch (e: IllegalStateException) {
        val exception = AnonymizedException.create("Tried to open map app. But view was null.", e)
        runCatching {
            Firebase.crashlytics.recordException(exception)
            exception.toString()
        }
    }
}

//region Phone number
fun sendSms(phone: String, context: Context, listener: (Intent) -> Unit) {
    // The number goes into the smsto URI as given, without encoding.
    val smsIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("smsto:$phone")
    }
    try {
        // The listener is expected to start the activity; only its ActivityNotFoundException is
        // turned into a Toast here.
        listener(smsIntent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context,
            R.string.telvavia_info_sms_app_not_found_error_text,
            Toast.LENGTH_LONG
        ).show()
    }
}

fun Fragment.openWhatsApp(tel: String) {
    // Returns immediately when the fragment has no context.
    with(context ?: return) {
        try {
            CustomTabsIntent.Builder()
                .setShowTitle(false)
                .build()
                .run {
                    // Strips everything but digits, e.g. "+49 (170) 123" becomes "49170123".
                    val normalizedNumber = Pattern.compile("[^0-9]+").matcher(tel).replaceAll("")
                    val whatsApp = Uri.parse("https://wa.me/$normalizedNumber")
                    // Opened in a Custom Tab with the title hidden; a missing browser shows a
                    // Toast.
                    launchUrl(this@with, whatsApp)
                }
        } catch (t: ActivityNotFoundException) {
            Toast.makeText(context, R.string.common_browser_app_not_found_error_text, Toast.LENGTH_LONG).show()
        }
    }
}
//endregion Phone number

//region Phone call
fun Activity.callPhoneFromActivity(tel: String) {
    dialPhone(tel, this, ::startActivity)
}

fun Fragment.callPhoneFromFragment(tel: String) {
    dialPhone(tel, context!!, ::startActivity)
}

fun dialPhone(phone: String, context: Context, listener: (Intent) -> Unit) {
    // Uri.encode escapes characters such as "+" and spaces, so "+49 170" becomes "%2B49%20170" in
    // the tel URI.
    val dial = "tel:" + Uri.encode(phone)
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(dial))
    try {
        listener(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.telvavia_info_phone_app_not_found_error_text, Toast.LENGTH_LONG).show()
    }
}
//endregion Phone call

//region E-mail
fun Activity.sendEmailFromActivity(email: String, body: String) {
    sendEmailIntent(email, body, this, ::startActivity)
}

fun Fragment.sendEmailFromFragment(email: String, body: String) {
    sendEmailIntent(email, body, context!!, ::startActivity)
}

fun sendEmailIntent(mail: String, text: String, context: Context, listener: (Intent) -> Unit) {
    val text = try {
        // URLEncoder uses form encoding, which turns spaces into "+"; these are swapped for "%20"
        // as mailto expects, e.g. "Hi there" gives "Hi%20there". A literal "+" was already encoded
        // as "%2B" and is not affected.
        val encodedBody = java.net.URLEncoder.encode(text, "UTF-8").replace("+", "%20")
        Uri.parse("mailto:$mail?body=$encodedBody")
    } catch (e: UnsupportedEncodingException) {
        null
    }

    val intent = Intent(Intent.ACTION_SENDTO, text).apply {
        // Lets the intent start from a context that is not an activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    try {
        listener(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.sign_up_email_app_not_found_error_text, Toast.LENGTH_LONG).show()
    } catch (e: SecurityException) {
        val pm = context.packageManager
        val resolveInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        val list = ArrayList<Intent>()
        for (resolveInfo in resolveInfos) {
            val targetIntent = Intent(intent)
            targetIntent.setPackage(resolveInfo.activityInfo.packageName)
            list.add(targetIntent)
        }
        // No handler shows the Toast and returns; one handler is launched directly; several are
        // offered in a chooser listing every copy as an alternate.
        val chooserIntent = when (list.size) {
            0 -> null
            1 -> list.first()
            else -> {
                Intent.createChooser(intent, context.getString(R.string.common_chose_send_app_dialog_text)).apply {
                    putExtra(Intent.EXTRA_ALTERNATE_INTENTS, list.toTypedArray())
                }
            }
        } ?: run {
            Toast.makeText(context, R.string.sign_up_email_app_not_found_error_text, Toast.LENGTH_LONG).show()
            return
        }
        // Exceptions from this second launch are not caught here.
        listener(chooserIntent)
    }
}
//endregion E-mail

//region Toolbar

/**
 * Tints the icons in the Toolbar (navigation icon, overflow icon, and menu icons).
 *
 * @param color The color to apply to the icons.
 */
fun Toolbar.tintToolbarIcons(@ColorInt color: Int) {
    // mutate keeps the tint from reaching other users of the same drawable's shared state.
    navigationIcon?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    overflowIcon?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    // Icons are tinted only for menu items present at call time; items inflated later keep their
    // own color.
    for (i in 0 until menu.size()) {
        menu.getItem(i)?.icon?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

fun View.setThrottledClickListener(interval: Int, action: () -> Unit) {
    // Fails with IllegalArgumentException for zero or negative intervals.
    require(interval >= 1) { "interval must be a positive integer, but was $interval" }
    val lastTimeClicked = Ref.LongRef()
    // The shared LongRef starts a whole interval before zero, e.g. -500 for an interval of 500,
    // and is handed with the interval and action to DebouncedClickListener.
    lastTimeClicked.element = -interval.toLong()
    setOnClickListener(DebouncedClickListener(lastTimeClicked, interval, action))
}

/**
 * Tints the icons of [toolbar] gray and registers an offset listener for it on this AppBarLayout.
 *
 * @param toolbar The Toolbar handled by the offset listener.
 * @param toolbarFirstMarginTop The value passed on to the offset listener.
 */
fun AppBarLayout.bindToolbarToAppBar(toolbar: Toolbar, toolbarFirstMarginTop: Float) {
    toolbar.tintIcons(Color.rgb(117, 117, 117))

    addOnOffsetChangedListener(
        NewsSections(
            toolbar,
            toolbarFirstMarginTop
        )
    )
}
//endregion Toolbar

fun RecyclerView.ViewHolder.setHighlighted(isHighlighted: Boolean) {
    // A highlighted row gets white, any other row gets the blue_ebf5fd color.
    itemView.setBackgroundColor(
        ContextCompat.getColor(itemView.context, if (isHighlighted) R.color.white else R.color.blue_ebf5fd)
    )
}

fun ShimmerFrameLayout.setShimmerVisible(isVisible: Boolean) {
    // Shimmer starts only once the layout is visible and stops when it is hidden, so a hidden
    // layout is not left animating.
    if (isVisible) {
        visibility = View.VISIBLE
        startShimmer()
    } else {
        visibility = View.GONE
        stopShimmer()
    }
}
