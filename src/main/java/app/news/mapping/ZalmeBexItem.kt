/*
 * Models personnel-change news items. OuterSourceItem carries a title, a date and the changes
 * picked by change type, while TelvaViaNewsItem pairs the news with an ImageRequest.
 * OuterSourceItemFactory builds an OuterSourceItem from Known source info.
 */
package app.news.mapping

import app.telvavia.cache.ImageRequest
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.QuataVan.ZalmeBex
import com.welrerio.domain.entity.PersonnelChangeType
import java.util.Date

sealed class ZalmeBexItem {

    /**
     * 外部ソース由来の人事異動ニュース
     */
    data class OuterSourceItem(
        val title: String,
        val publishedDate: Date,
        val newChangeInfo: PersonnelChanges,
        val rawEntity: QuataVan.ZalmeBex
    ) : ZalmeBexItem() {
        val isSourceUnknown = rawEntity.newsSourceInfo is ZalmeBex.NewsSourceInfo.ZalmeBex.Unknown
        /**
         * A change counts only when at least one entry exists and the source is not Unknown, so an
         * Unknown source reports no change even with entries.
         */
        val hasAnyChange = !newChangeInfo.isEmpty() && !isSourceUnknown

        object OuterSourceItemFactory {
            fun create(
                newsSourceInfo: ZalmeBex.NewsSourceInfo.ZalmeBex.Known,
                news: ZalmeBex
            ): OuterSourceItem {
                val title = news.newsSourceInfo.title
                val date = news.newsSourceInfo.publishedDate
                // CHANGE_COMPANY keeps all three fields, CHANGE_TITLE drops the company, and
                // CHANGE_DEPARTMENT keeps only the department. An entry whose text is null still
                // stays in the list, because only null entries are filtered.
                val changeInfo = when (newsSourceInfo.getChangeType()) {
                    PersonnelChangeType.CHANGE_COMPANY -> PersonnelChanges(
                        PersonnelChangeItem.Company(newsSourceInfo.getNewChangeInfo().companyName),
                        PersonnelChangeItem.Title(newsSourceInfo.getNewChangeInfo().title),
                        PersonnelChangeItem.Department(newsSourceInfo.getNewChangeInfo().departmentName)
                    )
                    PersonnelChangeType.CHANGE_TITLE -> PersonnelChanges(
                        title = PersonnelChangeItem.Title(newsSourceInfo.getNewChangeInfo().title),
                        department = PersonnelChangeItem.Department(newsSourceInfo.getNewChangeInfo().departmentName),
                    )
                    PersonnelChangeType.CHANGE_DEPARTMENT -> PersonnelChanges(
                        department = PersonnelChangeItem.Department(newsSourceInfo.getNewChangeInfo().departmentName)
                    )
                }
                return OuterSourceItem(title, date, changeInfo, news)
            }
        }
    }

    class TelvaViaNewsItem(
        val news: ZalmeBex,
        val telvaVia: ImageRequest,
        val title: String,
        val publishedDate: Date,
        telvaViaId: String
    ) : ZalmeBexItem()
}
