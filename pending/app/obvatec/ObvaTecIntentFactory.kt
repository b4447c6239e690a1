package app.obvatec

import android.content.Context
import android.content.Intent
import app.telvavia.model.ListContent
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity

class ObvaTecIntentFactory(
    private val context: Context
) {
    fun createIntent(meetingType: ListContent): Intent {
        val intent = Intent(context, SelectObvaTecWithSuggestionActivity::class.java)
        // The meeting type travels under the literal key "KEY_MEETING_TYPE"; any reader of this
        // intent must use the same string.
        intent.putExtra("KEY_MEETING_TYPE", meetingType)
        return intent
    }
}
