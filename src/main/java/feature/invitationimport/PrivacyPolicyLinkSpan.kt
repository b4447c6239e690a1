/*
 * Makes the privacy-policy part of the consent message clickable. A tap parses the privacy-policy
 * URL string and opens it through ActivityLauncher from the fragment. The link keeps the span's
 * default link drawing except for the underline, which is turned off.
 */
package feature.invitationimport

import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ui.common.MessageDialogFragment
import com.welrerio.R
import app.launcher.ActivityLauncher

class PrivacyPolicyLinkSpan(
  val fragment: InvitationImportFragment,
  val dialog: MessageDialogFragment,
) : ClickableSpan() {

  override fun onClick(widget: View) {
    val uri = Uri.parse(dialog.getString(R.string.url_privacy_policy))
    ActivityLauncher(fragment, uri).launch()
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.isUnderlineText = false
  }
}
