package app.intent2

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.card.draft.CardDraft
import app.message.model.MessageSelectionTarget
import app.message.model.MessageTelvaVia
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.NewWithTelvaViaFromNews
import com.welrerio.legacy.presentation.message.MessageEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sharing by message: each target the share buttons pass becomes the draft the selection screen
 * starts from, with the target's text as its note and, for a card target, that card as its item.
 */
@RunWith(RobolectricTestRunner::class)
class MessageToSelectionIntentTest {
    private val factory = IntentFactoryImpl(ApplicationProvider.getApplicationContext())
    private val card = MessageTelvaVia("card-1", Name("Taro", "Yamada"), "Acme", "Sales", "Manager")

    private fun draft(intent: Intent): CardDraft =
        (intent.getSerializableExtra("key.colleague.selection.mode") as MessageEntry.ForMessage).inputtingMessage

    @Test
    fun aNewsShareStartsWithItsTextAndCard() {
        val draft = draft(factory.createMessageToSelectionIntent(
            MessageSelectionTarget.TextWithMessageTelvaVia("Read this", card)))

        assertTrue(draft.card is NewWithTelvaViaFromNews)
        assertEquals("Read this", draft.note)
        assertEquals(listOf<Any>(card), draft.items)
    }

    @Test
    fun aTextOnlyShareStartsWithTheTextAndNoCard() {
        val draft = draft(factory.createMessageToSelectionIntent(MessageSelectionTarget.DefaultTextOnly("https://example.com/n/1")))

        assertEquals("https://example.com/n/1", draft.note)
        assertTrue(draft.items.isEmpty())
    }
}
