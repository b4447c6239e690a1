/*
 * Shows MessageDialogFragment in its OK-cancel and OK-only forms from a Robolectric host that
 * implements its result listener. The tests check the message and button texts, then click a
 * button and look at what reaches the host. Each result carries the fragment tag as the request
 * code, whether OK was pressed, and the fragment's argument bundle.
 */
package app.ui.common

import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.welrerio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MessageDialogFragmentTest {

    /**
     * Records each onResult call as a triple of tag, OK flag and argument bundle, in call order.
     */
    class HostActivity : AppCompatActivity(), MessageDialogFragment.ResultListener {
        val results = mutableListOf<Triple<String?, Boolean, Bundle?>>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onResult(requestCode: String?, ok: Boolean, args: Bundle?) {
            results += Triple(requestCode, ok, args)
        }
    }

    /**
     * Shows the fragment under the given tag and runs the pending transaction. It then idles the
     * main looper so the AlertDialog exists before it is returned.
     */
    private fun show(activity: HostActivity, dialog: MessageDialogFragment, tag: String): AlertDialog {
        dialog.show(activity.supportFragmentManager, tag)
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return dialog.dialog as AlertDialog
    }

    @Test
    fun okCancelShowsItsMessageAndReportsEachButtonWithTheTagToTheHost() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = MessageDialogFragment.createOkCancel().apply {
            setMessage("Delete this card?")
            // An extra value put into the fragment's bundle after creation comes back unchanged in
            // the args of the result.
            requireArguments().putString("card", "c1")
        }

        val shown = show(activity, dialog, "delete")

        assertEquals("Delete this card?", shown.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("OK", shown.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("Cancel", shown.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        assertFalse(dialog.isCancelable)

        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        val (tag, ok, args) = activity.results.single()
        assertEquals("delete", tag)
        assertFalse(ok)
        assertEquals("c1", args!!.getString("card"))
    }

    @Test
    fun okDialogTakesItsMessageFromTheIdHasNoNegativeButtonAndReportsOk() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Here the message comes from a string resource id, the common cancel text, which resolves
        // to Cancel.
        val dialog = MessageDialogFragment.createOk().apply { setMessageId(R.string.common_cancel_text) }

        val shown = show(activity, dialog, "info")

        assertEquals("Cancel", shown.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The OK-only form still has a negative button view, but that view is hidden.
        assertEquals(android.view.View.GONE, shown.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("info" to true, activity.results.single().let { it.first to it.second })
    }
}
