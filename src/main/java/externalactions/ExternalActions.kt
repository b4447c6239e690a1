package externalactions

import android.app.Activity
import android.net.Uri
import app.launcher.ActivityLauncher

/** Opens [url] (a web address on a card) in the app that handles it. */
fun startActionFor(activity: Activity, url: String) {
    ActivityLauncher(activity, Uri.parse(url)).launch()
}
