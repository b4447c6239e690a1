package com.welrerio.feature.persondetail.memolist

/**
 * The memo list of a person. Status tells how the last load of the memos went.
 */
class MemoListEpoxyController {
    enum class Status {
        LOADING,
        SUCCESSFUL,
        NOT_FOUND_ERROR,
        NETWORK_ERROR,
        UNKNOWN_ERROR,
    }
}
