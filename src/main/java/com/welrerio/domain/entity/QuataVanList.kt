package com.welrerio.domain.entity

import paging.PagedList

/**
 * 企業に紐づくニュース
 * hasNext: ページネーションで次のデータを読み込めるかどうかを表す
 * items: 企業に紐づくニュース一覧
 */
sealed class QuataVanList {
    /**
     * Every subclass narrows items to one QuataVan subtype, so a single list never mixes
     * company, internal and personnel-change news, while hasNext still reads uniformly.
     */
    abstract val hasNext: Boolean
    abstract val items: List<QuataVan>

    data class CompanyNewsList(
        override val hasNext: Boolean,
        override val items: List<QuataVan.CompanyNews>,
    ) : QuataVanList(), PagedList<QuataVan.CompanyNews>

    data class InternalNewsList(
        override val hasNext: Boolean,
        override val items: List<QuataVan.InternalNews>,
    ) : QuataVanList(), PagedList<QuataVan.InternalNews>

    data class ZalmeBexList(
        override val hasNext: Boolean,
        override val items: List<QuataVan.ZalmeBex>,
    ) : QuataVanList(), PagedList<QuataVan.ZalmeBex>
}
