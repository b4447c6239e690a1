package util

import android.app.Activity
import app.toolbar.callPhoneFromActivity

/** Opens the dialer with [tel] from [activity] (app.toolbar's callPhoneFromActivity). */
fun callPhoneFromActivity(activity: Activity, tel: String) = activity.callPhoneFromActivity(tel)
