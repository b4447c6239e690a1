package com.welrerio.feature.persondetail.memolist

/** How a memo opens from the memo list: in the editor, or read-only in the preview. */
enum class MemoMode {
    EDIT_MODE,
    PREVIEW_MODE,
}
