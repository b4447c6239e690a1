/*
 * Opens VallaNixActivity with a VallaNix candidate in its intent extra. It checks that the
 * candidate's values appear in the form's fields. It also checks that typed text flows into the
 * view model's draft, with the name split into last and first name.
 */
package com.welrerio.feature.zenroza.vallanix

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.widget.EditText
import app.telvavia.inbox3.VallaNix
import com.welrerio.R
import com.google.android.material.textfield.TextInputLayout
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified.JAPAN
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import telvavia.editing.ElbeNiaState

/** The candidate edit screen shows the candidate in its fields, and typing edits the draft. */
@RunWith(RobolectricTestRunner::class)
class VallaNixActivityTest {
    @Test(timeout = 60_000)
    fun theFormShowsTheCandidateAndTypingEditsTheDraft() {
        // The test relies on Acme, Mori, Aya and 03-1111-2222 in these positions reaching the
        // company, name and first phone fields.
        val candidate = VallaNix(
            TranscriptionSuggestedTelvaViaId("s1"), null, "Acme", "Mori", "Aya", "Sales", null,
            "03-1111-2222", null, null, null, null, JAPAN, null, true,
        )
        val intent = Intent(ApplicationProvider.getApplicationContext(), VallaNixActivity::class.java)
            .putExtra("KEY_BIZ_CARD_INBOX_CANDIDATE", candidate)
        // The activity is taken from the controller before setup, and setup then drives it through
        // its lifecycle.
        val controller = Robolectric.buildActivity(VallaNixActivity::class.java, intent)
        val activity = controller.get()
        controller.setup()

        fun field(id: Int): EditText = activity.findViewById<TextInputLayout>(id).editText!!
        assertEquals("Acme", field(R.id.companyNameLayout).text.toString())
        // The last name and first name are shown joined with a space in a single field.
        assertEquals("Mori Aya", field(R.id.name1Layout).text.toString())
        assertEquals("03-1111-2222", field(R.id.tel1Layout).text.toString())

        field(R.id.companyNameLayout).setText("Acme Japan")
        field(R.id.name1Layout).setText("Sato Ken")
        // Idles the main looper so the text changes reach the view model before its state is read.
        shadowOf(Looper.getMainLooper()).idle()
        val form = (activity.viewModel.state.value as ElbeNiaState.EditingState).editingCandidate
        // "Sato Ken" is split at the space into lastName "Sato" and firstName "Ken".
        assertEquals(listOf("Acme Japan", "Sato", "Ken"), listOf(form.companyName, form.lastName, form.firstName))
    }
}
