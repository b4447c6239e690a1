package app.news.mapping

import app.telvavia.mapper.TelvaViaMapper
import app.telvavia.model.InternalNews2
import app.telvavia.model.ZalmeBex2
import app.telvavia.model.PersonnelNews
import app.telvavia.model.RenewalTelvaViaNews2
import app.util.toChangeType
import com.welrerio.domain.entity.QuataVan.InternalNews
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceInfo
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.DiamondZalmeBex
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.DsocWebCrawlZalmeBex
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.DsocWebUploaderZalmeBex
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.EightZalmeBex
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.JblZalmeBex
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.KyodoZalmeBex
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.NikkanKensetsuKogyoZalmeBex
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.NikkanKogyoZalmeBex
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews

/**
 * Converts domain news entities into app models; every business card conversion goes through
 * telvaViaMapper.
 */
class NewsModelMapper(private val telvaViaMapper: TelvaViaMapper) {
    /**
     * Internal news maps its card with toTelvaVia, while personnel-change news maps oldTelvaVia with
     * toOldTelvaVia.
     */
    fun toInternalNewsModel(news: InternalNews) = InternalNews2(
        title = news.title,
        publishedDate = news.publishedDate,
        telvaVia = telvaViaMapper.toTelvaVia(news.telvaVia)
    )

    /**
     * Each known source maps to its own PersonnelNews subtype. The when returns a value and has no
     * else, so adding a Known subtype without a branch here fails compilation.
     */
    fun toPersonnelChangeModel(newsSourceInfo: NewsSourceInfo.ZalmeBex.Known): PersonnelNews {
        // Only the EIGHT source passes companyName through; every other source sets it to null.
        // EIGHT also becomes UpdatedNews carrying updatedDate, while the others carry
        // announcedDate and releasedDate instead. In all branches descriptionText comes from
        // zalmeBexInfo.title, not from the outer news title.
        return when (newsSourceInfo) {
            is DiamondZalmeBex -> PersonnelNews.AnnouncedReleasedNews(
                title = newsSourceInfo.title,
                publishedDate = newsSourceInfo.publishedDate,
                oldTelvaVia = telvaViaMapper.toOldTelvaVia(newsSourceInfo.oldTelvaVia),
                zalmeBex = ZalmeBex2(
                    personnelChangeType = newsSourceInfo.zalmeBexInfo.personnelChangeType,
                    companyName = null,
                    departmentName = newsSourceInfo.zalmeBexInfo.departmentName,
                    descriptionText = newsSourceInfo.zalmeBexInfo.title
                ),
                announcedDate = newsSourceInfo.announcedDate,
                releasedDate = newsSourceInfo.releasedDate,
            )
            is EightZalmeBex -> PersonnelNews.UpdatedNews(
                title = newsSourceInfo.title,
                publishedDate = newsSourceInfo.publishedDate,
                oldTelvaVia = telvaViaMapper.toOldTelvaVia(newsSourceInfo.oldTelvaVia),
                zalmeBex = ZalmeBex2(
                    personnelChangeType = newsSourceInfo.zalmeBexInfo.personnelChangeType,
                    companyName = newsSourceInfo.zalmeBexInfo.companyName,
                    departmentName = newsSourceInfo.zalmeBexInfo.departmentName,
                    descriptionText = newsSourceInfo.zalmeBexInfo.title
                ),
                updatedDate = newsSourceInfo.updatedDate,
            )
            is JblZalmeBex -> PersonnelNews.ScheduledNews(
                title = newsSourceInfo.title,
                publishedDate = newsSourceInfo.publishedDate,
                oldTelvaVia = telvaViaMapper.toOldTelvaVia(newsSourceInfo.oldTelvaVia),
                zalmeBex = ZalmeBex2(
                    personnelChangeType = newsSourceInfo.zalmeBexInfo.personnelChangeType,
                    companyName = null,
                    departmentName = newsSourceInfo.zalmeBexInfo.departmentName,
                    descriptionText = newsSourceInfo.zalmeBexInfo.title
                ),
                announcedDate = newsSourceInfo.announcedDate,
                releasedDate = newsSourceInfo.releasedDate
            )
            is KyodoZalmeBex -> PersonnelNews.ReportedNews(
                title = newsSourceInfo.title,
                publishedDate = newsSourceInfo.publishedDate,
                oldTelvaVia = telvaViaMapper.toOldTelvaVia(newsSourceInfo.oldTelvaVia),
                zalmeBex = ZalmeBex2(
                    personnelChangeType = newsSourceInfo.zalmeBexInfo.personnelChangeType,
                    companyName = null,
                    departmentName = newsSourceInfo.zalmeBexInfo.departmentName,
                    descriptionText = newsSourceInfo.zalmeBexInfo.title
                ),
                announcedDate = newsSourceInfo.announcedDate,
                releasedDate = newsSourceInfo.releasedDate,
            )
            is NikkanKensetsuKogyoZalmeBex -> PersonnelNews.IndustryNews(
                title = newsSourceInfo.title,
                publishedDate = newsSourceInfo.publishedDate,
                oldTelvaVia = telvaViaMapper.toOldTelvaVia(newsSourceInfo.oldTelvaVia),
                zalmeBex = ZalmeBex2(
                    personnelChangeType = newsSourceInfo.zalmeBexInfo.personnelChangeType,
                    companyName = null,
                    departmentName = newsSourceInfo.zalmeBexInfo.departmentName,
                    descriptionText = newsSourceInfo.zalmeBexInfo.title
                ),
                announcedDate = newsSourceInfo.announcedDate,
                releasedDate = newsSourceInfo.releasedDate
            )
            is NikkanKogyoZalmeBex -> PersonnelNews.TradeNews(
                title = newsSourceInfo.title,
                publishedDate = newsSourceInfo.publishedDate,
                oldTelvaVia = telvaViaMapper.toOldTelvaVia(newsSourceInfo.oldTelvaVia),
                zalmeBex = ZalmeBex2(
                    personnelChangeType = newsSourceInfo.zalmeBexInfo.personnelChangeType,
                    companyName = null,
                    departmentName = newsSourceInfo.zalmeBexInfo.departmentName,
                    descriptionText = newsSourceInfo.zalmeBexInfo.title
                ),
                announcedDate = newsSourceInfo.announcedDate,
                releasedDate = newsSourceInfo.releasedDate
            )
            is DsocWebCrawlZalmeBex -> PersonnelNews.CrawledNews(
                title = newsSourceInfo.title,
                publishedDate = newsSourceInfo.publishedDate,
                oldTelvaVia = telvaViaMapper.toOldTelvaVia(newsSourceInfo.oldTelvaVia),
                zalmeBex = ZalmeBex2(
                    personnelChangeType = newsSourceInfo.zalmeBexInfo.personnelChangeType,
                    companyName = null,
                    departmentName = newsSourceInfo.zalmeBexInfo.departmentName,
                    descriptionText = newsSourceInfo.zalmeBexInfo.title
                ),
                announcedDate = newsSourceInfo.announcedDate,
                releasedDate = newsSourceInfo.releasedDate
            )
            is DsocWebUploaderZalmeBex -> PersonnelNews.UploadedNews(
                title = newsSourceInfo.title,
                publishedDate = newsSourceInfo.publishedDate,
                oldTelvaVia = telvaViaMapper.toOldTelvaVia(newsSourceInfo.oldTelvaVia),
                zalmeBex = ZalmeBex2(
                    personnelChangeType = newsSourceInfo.zalmeBexInfo.personnelChangeType,
                    companyName = null,
                    departmentName = newsSourceInfo.zalmeBexInfo.departmentName,
                    descriptionText = newsSourceInfo.zalmeBexInfo.title
                ),
                announcedDate = newsSourceInfo.announcedDate,
                releasedDate = newsSourceInfo.releasedDate
            )
        }
    }

    /**
     * Renewal news carries both cards: the previous one through toOldTelvaVia and the new one
     * through toTelvaVia.
     */
    fun toRenewalTelvaViaModel(newsSourceInfo: RenewalTelvaViaNews) = RenewalTelvaViaNews2(
        title = newsSourceInfo.title,
        publishedDate = newsSourceInfo.publishedDate,
        renewalTelvaViaChangeTypes = newsSourceInfo.renewalTelvaViaChangeTypes.toChangeType(),
        renewalBeforeTelvaVia = telvaViaMapper.toOldTelvaVia(newsSourceInfo.oldTelvaVia),
        renewalAfterTelvaVia = telvaViaMapper.toTelvaVia(newsSourceInfo.newTelvaVia)
    )
}
