package app.tag.listeners

class TagSelectionPresenter(val model: TagEditModel) {
    /** Filters the tags by the text the search field holds now. */
    fun onSearchQueryChanged() = model.onSearchTextChanged(model.view.getSearchQuery())

    /** Loads the tags again after a failed load. */
    fun onRetryButtonClick() = model.load()
}
