package tagselection

import app.navigation2.TagNode
import com.welrerio.domain.entity.Tag

/**
 * The tag selection screen as its model drives it: loading and retry rows, the tag list and search
 * results, the select-all switch, the kept scroll place, and the chosen tags handed back.
 */
interface TagSelectionView {
    fun hideLoading()
    fun showLoading()
    fun showLoadError()
    fun showTagList(tagModels: ArrayList<TagNode>)
    fun clearTags()
    fun appendTags(tags: List<TagNode>)
    fun showSearchResults(tagModels: List<TagNode>)
    fun saveScrollPosition(saveScrollPosition: Boolean)
    fun restoreScrollPosition(restoreScrollPosition: Boolean)
    fun uncheckSelectAll()
    fun setSelectAllEnabled(selectAllEnabled: Boolean)
    fun setSelectAllVisible(selectAllVisible: Boolean)
    fun getSearchQuery(): String
    fun showSearchNotFound()
    fun showTagNotExisted()
    fun showRetry()
    fun isSelectAllChecked(): Boolean
    fun returnResult(tags: List<Tag>?)
    fun showMaxCountError(maxSize: Int)
}
