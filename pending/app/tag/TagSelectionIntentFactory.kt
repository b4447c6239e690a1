package app.tag

import android.content.Context
import android.content.Intent
import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.entity.Tag
import com.welrerio.feature.tag.TagSelectionActivity

class TagSelectionIntentFactory(private val context: Context) {

    operator fun invoke(
        tagScope: TagScope,
        selectedTags: List<Tag>,
        selectAllVisible: Boolean,
    ): Intent {
        // The selection cap is fixed at 1000 for every scope and cannot be changed by callers.
        return TagSelectionActivity.createIntent(
            context = context,
            tagScope = tagScope,
            selectedTags = selectedTags,
            maxSize = 1000,
            showSelection = selectAllVisible,
        )
    }

    /** The same intent for callers that hold the selected tags as a plain list. */
    @Suppress("UNCHECKED_CAST")
    fun createIntent(tagScope: TagScope, selectedTags: List<*>, selectAllVisible: Boolean): Intent =
        invoke(tagScope, selectedTags as List<Tag>, selectAllVisible)
}
