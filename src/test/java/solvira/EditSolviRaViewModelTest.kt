/*
 * Builds EditSolviRaViewModel with a SavedStateHandle that already holds a memo under the argument
 * key. The memo is then changed through dispatched actions, and the editing memo is read after the
 * main looper is drained. One test replaces the memo and checks that a 2500-character edit is cut
 * to its first 2000 characters. The other sets a null memo and expects an empty string.
 */
package solvira

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import event.ApiClient
import mapper.MemoMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** The candidate memo editor's store: the memo handed in, replaced, and edits held to 2000 characters. */
@RunWith(RobolectricTestRunner::class)
class EditSolviRaViewModelTest {
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val handle = SavedStateHandle(mapOf("VallaNixMemoArgKeys_MEMO" to "Met at the trade fair"))
    private val store = EditSolviRaViewModel(dispatcher, screen, MemoMapper(), handle)

    private fun memo(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return store.uiState.value.editingMemo.value
    }

    @Test
    fun editsReplaceTheMemoAndStopAt2000Characters() {
        assertEquals("Met at the trade fair", memo())
        val edits = MemoStateFactory(dispatcher)
        edits.changeMemo("Call back on Monday")
        assertEquals("Call back on Monday", memo())
        // 2000 a's followed by 500 b's: only the a's remain, so an over-long edit is cut at 2000
        // characters instead of being rejected.
        edits.changeMemo("a".repeat(2000) + "b".repeat(500))
        assertEquals("a".repeat(2000), memo())
    }

    @Test
    fun settingNoMemoClearsIt() {
        MemoPresenterFactory(dispatcher).dispatcher.dispatch(MemoAction.SetMemo(null))
        assertEquals("", memo())
    }
}
