package com.welrerio.feature.persondetail.memolist

import com.welrerio.domain.entity.PersonMemo

/**
 * メモリスト読み込み結果
 */
data class MemoListResult(
        val status: MemoListEpoxyController.Status = MemoListEpoxyController.Status.SUCCESSFUL,
        val personMemos: List<PersonMemo> = emptyList()
) {
    /**
     * The output is labelled MemoListResultDto, not with the class name.
     */
    override fun toString(): String =
        "MemoListResultDto(status=" + status + ", personMemos=" + personMemos + ")"
}
