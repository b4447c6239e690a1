package app.tag.listeners

import app.navigation2.TagNode

/**
 * The tag screen as TagEditModel drives it, under the names both tag screens (selection and
 * person tag edit) implement: the select-all switch, loading and retry rows, the tag list, search
 * results and empty states.
 */
interface TagEditView {
    fun getSearchQuery(): String
    fun isSelectAllChecked(): Boolean
    fun setSelectAllVisible(selectAllVisible: Boolean)
    fun setSelectAllEnabled(selectAllEnabled: Boolean)
    fun uncheckSelectAll()
    fun saveScrollPosition(saveScrollPosition: Boolean)
    fun restoreScrollPosition(restoreScrollPosition: Boolean)
    fun showMaxCountError(maxSize: Int)
    fun showLoading()
    fun hideLoading()
    fun showLoadError()
    fun showTagList(tagModels: List<TagNode>)
    fun appendTags(tags: List<TagNode>)
    fun showSearchResults(tagModels: List<TagNode>)
    fun showSearchNotFound()
    fun showTagNotExisted()
}
