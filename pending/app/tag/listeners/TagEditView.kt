package app.tag.listeners

import com.welrerio.domain.entity.Tag
import app.navigation2.TagNode

interface TagEditView {
    fun setEmptyViewVisible(visible: Boolean)
    fun setClearVisible(visible: Boolean)
    fun setSaveButtonVisible(visible: Boolean)
    fun isSearchEmpty(): Boolean
    fun getSearchText(): String
    fun showNoResults()
    fun showError()
    fun hideKeyboard()
    fun finishEditing()
    fun setSaveEnabled(enabled: Boolean)
    fun showDiscardDialog()
    fun showTagList(tags: List<TagNode>)
    fun updateTagList(tags: List<TagNode>)
    fun showSearchResults(tags: ArrayList<TagNode>)
    fun showEmptyTagsMessage()
    fun showSelectedTags(tags: List<Tag>)
    fun showLoading()
    fun hideLoading()
    fun showSelectionLimit(max: Int)
}
