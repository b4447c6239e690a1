package app.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.welrerio.R

/**
 * Opens [url] in the app that views it, through [start] (the screen's startActivity); without such
 * an app a toast says no browser was found.
 */
fun launchIntent(url: String, context: Context, start: (Intent) -> Unit) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (intent.resolveActivity(context.packageManager) != null) {
        start(intent)
    } else {
        Toast.makeText(context, R.string.common_browser_app_not_found_error_text, Toast.LENGTH_LONG).show()
    }
}
