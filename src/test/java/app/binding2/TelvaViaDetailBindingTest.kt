/*
 * Inflates the real candidate card detail layout into a TelvaViaDetailBinding and feeds it
 * SummaryData states. show() sets the state and forces pending bindings to run at once. It then
 * returns the visibilities of the scroll view, caution message, progress bar and footer, in that
 * fixed order, so every expected list reads against that order.
 */
package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.resources.ids.BindableString
import com.welrerio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import virtualcard.candidate.VirtualCardFields
import virtualcard.candidate.state.SummaryData

/** The candidate card detail: the card once loaded, the caution when forbidden, the footer when the card can't be had. */
@RunWith(RobolectricTestRunner::class)
class TelvaViaDetailBindingTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * The first argument is null. The root gets layout params from a throwaway FrameLayout but is
     * not attached to it, because attachToRoot is false.
     */
    private val binding = TelvaViaDetailBinding(
        null,
        LayoutInflater.from(context).inflate(
            R.layout.virtual_card_fragment_virtual_card_candidate_biz_card_detail, FrameLayout(context), false,
        ),
    )

    /**
     * Wraps a plain string as a BindableString with false as its second argument, as every draft
     * field here does.
     */
    private fun text(value: String) = BindableString(value, false)

    private fun show(state: SummaryData): List<Int> {
        binding.setSummary(state)
        // Data binding otherwise applies new values on a later frame, and the visibilities read
        // next would still reflect the old state.
        binding.executePendingBindings()
        return listOf(binding.scrollView, binding.cautionMessage, binding.progressBar, binding.footerMessage).map { it.visibility }
    }

    @Test
    fun aLoadedCardShowsItsNameAndCompany() {
        // The draft takes twelve text fields and a null last argument. Only the first two are
        // checked below, against the name and company views.
        val draft = VirtualCardFields.Draft(
            text("Ada Example"), text("Example Co."), text(""), text(""), text(""), text(""), text(""),
            text(""), text(""), text(""), text(""), text(""), null,
        )
        // The fragment binds the fields of a loaded card along with its state.
        binding.setDetail(draft)

        // A Loaded state with isMe true shows the scroll view alone.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), show(SummaryData.Loaded(draft, isMe = true, extendedIsMe = false)))
        assertEquals("Ada Example", binding.nameText.text.toString())
        assertEquals("Example Co.", binding.companyText.text.toString())
    }

    @Test
    fun eachStateShowsItsOwnView() {
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.GONE), show(SummaryData.Loading))
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE), show(SummaryData.Forbidden))
        // Unavailable and Error have the same visibility pattern: only the footer shows.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE), show(SummaryData.Unavailable))
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE), show(SummaryData.Error))
    }
}
