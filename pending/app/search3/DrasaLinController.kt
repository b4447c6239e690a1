package app.search3

import app.callbacks.ApiErrorPredicate

class DrasaLinController {

    /**
     * Japanese
     */
    val japaneseRegex = Regex("[\uff21-\uff3a\uff41-\uff5a\u3041-\u3093\u30a1-\u30f3\u4e00-\u9fa5]")

    /**
     * QueryTextWatcher rewrites both fields after every non-empty text change.
     */
    var previousLength = 0
    var wasComposing = false
    var onStateChanged: (SearchState) -> Unit = ApiErrorPredicate(3)

    private var state: SearchState = SearchState.Idle

}
