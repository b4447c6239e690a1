/*
 * Defines the closed set of entries for the recent-news list on the company detail screen. Because
 * NewsItem is sealed, a `when` over it can cover its three data-class variants without an else
 * branch. The nested PersonnelChangeMapper does not implement NewsItem, so it is never one of
 * those entries.
 */
package app.companydetail.ui

import app.telvavia.model.PersonnelNews
import app.telvavia.model.RenewalTelvaViaNews2
import app.news.mapping.NewsModelMapper
import app.news.tag.NewsTag
import app.news.tag.PublishedDate
import com.welrerio.domain.entity.TelvaViaId

/**
 * 企業詳細画面にて表示する「最近のニュース」のArrayListアイテムとして表示するためのクラスを定義
 */
sealed interface NewsItem {

    /**
     * Renewal news keeps its TelvaViaId and the full RenewalTelvaViaNews2 entity next to the title
     * and date.
     */
    data class RenewalNewsItem(
        val title: String,
        val publishedDate: PublishedDate,
        val telvaViaId: TelvaViaId,
        val entity: RenewalTelvaViaNews2,
    ) : NewsItem

    /**
     * 特定できなかったオンラインニュース
     * @property title ニュースタイトル
     * @property publishedDate ニュース記事の発行日付
     */
    data class UnknownSourceNewsItem(
        val title: String,
        val publishedDate: PublishedDate,
    ) : NewsItem

    /**
     * Wraps a NewsModelMapper; it is not a list item.
     */
    class PersonnelChangeMapper(
        val source: NewsModelMapper,
    )

    /**
     * 企業詳細画面マッピングが可能な企業変更ニュース
     * @property companyChangeItemState 新しい社名タグ
     * @property titleChangeItemState 新しいタイトルタグ
     * @property body ニュース記事の本文
     */
    data class KnownOuterSourceNewsItem(
        val title: String,
        val publishedDate: PublishedDate,
        val companyChangeItemState: NewsTag,
        val body: String,
        val titleChangeItemState: NewsTag,
        val entity: PersonnelNews,
        val logSourceString: String?,
    ) : NewsItem {
        // 本文は部署変更タグの Shown(body=...) として出力する
        override fun toString(): String =
            "KnownOuterSourceNewsItem(title=$title, publishedDate=$publishedDate, " +
                "companyChangeItemState=$companyChangeItemState, departmentChangeItemState=Shown(body=$body), " +
                "titleChangeItemState=$titleChangeItemState, entity=$entity, logSourceString=$logSourceString)"
    }
}
