package com.welrerio.domain.entity

import app.model2.CompanyListEntry
import app.model2.CompanyName

/**
 * 企業検索結果アイテム
 *
 * @property id [CompanyId]
 * @property name 企業名
 */
data class CompanySearchResultItem(
    override val id: CompanyId,
    override val name: CompanyName,
) : CompanyListEntry
