package tagselection

import app.tag.listeners.TagEditView
import com.welrerio.domain.entity.Tag

/**
 * The tag selection screen as its model drives it: what every tag screen shows (TagEditView), plus
 * clearing the list, the retry row and the chosen tags handed back.
 */
interface TagSelectionView : TagEditView {
    fun clearTags()
    fun showRetry()
    fun returnResult(tags: List<Tag>?)
}
