/*
 * Immutable paging cursor for device call logs: begin with firstPage, which starts with hasNext
 * true, then call incremented with each response's has-next flag to get the next page.
 */
package com.welrerio.domain.entity

/**
 * ページング取得用パラメータ
 */
data class DeviceCallLogPagingParam private constructor(
    /**
     * 次ページが存在するか
     */
    val hasNext: Boolean,
    /**
     * 現在のページ
     */
    val currentPage: Int
) {
    /**
     * 1ページ目かを判定
     */
    val isFirstPage: Boolean = currentPage == FIRST_PAGE_NUMBER

    /**
     * 次ページのインスタンスを作成
     */
    fun incremented(hasNext: Boolean): DeviceCallLogPagingParam {
        // Pages are zero-based, so one increment from firstPage gives page 1 and isFirstPage
        // becomes false.
        return DeviceCallLogPagingParam(hasNext, currentPage + 1)
    }

    companion object {
        private const val FIRST_PAGE_NUMBER: Int = 0

        /**
         * 最初のページのインスタンスを作成
         */
        val firstPage: DeviceCallLogPagingParam
            get() {
                return DeviceCallLogPagingParam(true, FIRST_PAGE_NUMBER)
            }
    }
}
