package com.welrerio.domain.entity

/**
 * 企業検索結果リスト
 *
 * @property hasNext 次の検索結果が存在するか？
 * @property items [CompanySearchResultItem]の[List]
 */
data class CompanySearchResultList(
    val hasNext: Boolean,
    val items: List<CompanySearchResultItem>,
)
