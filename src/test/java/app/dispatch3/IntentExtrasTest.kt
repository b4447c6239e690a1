package app.dispatch3

import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.Serializable

/**
 * Lists handed between screens come back as they were put, whether the items are serializable
 * (tags) or parcelable (cards), and a missing extra reads as null.
 */
@RunWith(RobolectricTestRunner::class)
class IntentExtrasTest {

    private data class Tag(val name: String) : Serializable

    @Test
    fun serializableListRoundTripsThroughAnIntent() {
        val intent = IntentExtras.putList(Intent(), "KEY_TAG_SELECTION", listOf(Tag("a"), Tag("b")))

        assertEquals(listOf(Tag("a"), Tag("b")), IntentExtras.getArrayList<Tag>(intent, "KEY_TAG_SELECTION"))
        // Screens that read the extra themselves see a serializable list.
        assertEquals(listOf(Tag("a"), Tag("b")), intent.getSerializableExtra("KEY_TAG_SELECTION"))
    }

    @Test
    fun parcelableListIsStoredAsParcelableArrayList() {
        val bundle = Bundle().apply { putString("k", "v") }
        val intent = IntentExtras.putParcelableList(Intent(), "KEY_SELECTED_BIZ_CARD_LIST", listOf(bundle))

        assertEquals(1, intent.getParcelableArrayListExtra<Bundle>("KEY_SELECTED_BIZ_CARD_LIST")!!.size)
        assertEquals("v", IntentExtras.getListExtra<Bundle>(intent, "KEY_SELECTED_BIZ_CARD_LIST")!![0].getString("k"))
    }

    @Test
    fun missingExtraReadsAsNull() {
        assertNull(IntentExtras.getCollectionExtra<Tag>(Intent(), "key.related.users"))
        assertNull(IntentExtras.getList<Tag>("key.items", null))
    }
}
