package app.telvavia.model

import android.os.Parcelable
import com.welrerio.domain.entity.NikkeiWhoswhoZalmeBex
import com.welrerio.domain.entity.PersonnelChangeType
import kotlinx.parcelize.Parcelize
import java.util.Date

/** Company-internal news: a colleague's new connection through a card. */
@Parcelize
data class InternalNews(
    val title: String,
    val publishedDate: Date,
    val telvaVia: NewsTelvaVia,
) : Parcelable

/** What changed between a person's previous card and the new one. */
enum class RenewalTelvaViaChangeType {
    WORK,
    POSITION,
    TITLE,
    ADDRESS,
}

/** A person's card was renewed: the previous card and the new one, and what changed. */
@Parcelize
data class RenewalTelvaViaNews(
    val title: String,
    val publishedDate: Date,
    val renewalTelvaViaChangeType: RenewalTelvaViaChangeType,
    val oldTelvaVia: NewsTelvaVia,
    val newTelvaVia: NewsTelvaVia,
) : Parcelable

/** The change a personnel news item reports: its kind, and the new company, department and title. */
@Parcelize
data class ZalmeBex2(
    val personnelChangeType: PersonnelChangeType,
    val companyName: String?,
    val departmentName: String?,
    val descriptionText: String?,
) : Parcelable

/**
 * Personnel change news about a card's person, one kind per news source: the sources that
 * announce a change carry its announced and effective dates, the app's own updates the date of
 * the update.
 */
sealed class PersonnelNews : Parcelable {
    abstract val title: String
    abstract val publishedDate: Date
    abstract val oldTelvaVia: NewsTelvaVia
    abstract val zalmeBex: ZalmeBex2

    /** The person's details before the change: the old card's company, department and title. */
    val oldInfo: ChangeInfo
        get() = ChangeInfo(zalmeBex.personnelChangeType, oldTelvaVia.companyName, oldTelvaVia.department, oldTelvaVia.title)

    /** The details after the change, as the news reports them. */
    val newInfo: ChangeInfo
        get() = ChangeInfo(zalmeBex.personnelChangeType, zalmeBex.companyName, zalmeBex.departmentName, zalmeBex.descriptionText)

    /** One side of a personnel change; [type] is the kind of change the news reports. */
    data class ChangeInfo(
        val type: PersonnelChangeType,
        val companyName: String?,
        val departmentName: String?,
        val position: String?,
    )

    @Parcelize
    data class AnnouncedReleasedNews(
        override val title: String,
        override val publishedDate: Date,
        override val oldTelvaVia: NewsTelvaVia,
        override val zalmeBex: ZalmeBex2,
        val announcedDate: Date,
        val releasedDate: Date,
    ) : PersonnelNews()

    @Parcelize
    data class UpdatedNews(
        override val title: String,
        override val publishedDate: Date,
        override val oldTelvaVia: NewsTelvaVia,
        override val zalmeBex: ZalmeBex2,
        val updatedDate: Date,
    ) : PersonnelNews()

    @Parcelize
    data class ScheduledNews(
        override val title: String,
        override val publishedDate: Date,
        override val oldTelvaVia: NewsTelvaVia,
        override val zalmeBex: ZalmeBex2,
        val announcedDate: Date,
        val releasedDate: Date,
    ) : PersonnelNews()

    /** News whose announced date may be only approximate (early, middle or late in a month). */
    @Parcelize
    data class AnnouncedTypeNews(
        override val title: String,
        override val publishedDate: Date,
        override val oldTelvaVia: NewsTelvaVia,
        override val zalmeBex: ZalmeBex2,
        val announcedDate: Date,
        val releasedDate: Date,
        val announcedDateType: NikkeiWhoswhoZalmeBex.PersonnelAnnouncedDateType,
    ) : PersonnelNews()

    @Parcelize
    data class ReportedNews(
        override val title: String,
        override val publishedDate: Date,
        override val oldTelvaVia: NewsTelvaVia,
        override val zalmeBex: ZalmeBex2,
        val announcedDate: Date,
        val releasedDate: Date,
    ) : PersonnelNews()

    @Parcelize
    data class IndustryNews(
        override val title: String,
        override val publishedDate: Date,
        override val oldTelvaVia: NewsTelvaVia,
        override val zalmeBex: ZalmeBex2,
        val announcedDate: Date,
        val releasedDate: Date,
    ) : PersonnelNews()

    @Parcelize
    data class TradeNews(
        override val title: String,
        override val publishedDate: Date,
        override val oldTelvaVia: NewsTelvaVia,
        override val zalmeBex: ZalmeBex2,
        val announcedDate: Date,
        val releasedDate: Date,
    ) : PersonnelNews()

    @Parcelize
    data class CrawledNews(
        override val title: String,
        override val publishedDate: Date,
        override val oldTelvaVia: NewsTelvaVia,
        override val zalmeBex: ZalmeBex2,
        val announcedDate: Date,
        val releasedDate: Date,
    ) : PersonnelNews()

    @Parcelize
    data class UploadedNews(
        override val title: String,
        override val publishedDate: Date,
        override val oldTelvaVia: NewsTelvaVia,
        override val zalmeBex: ZalmeBex2,
        val announcedDate: Date,
        val releasedDate: Date,
    ) : PersonnelNews()
}

/** The news models under the names the news state uses. */
typealias InternalNewsDto = InternalNews
typealias RenewalTelvaViaNewsDto = RenewalTelvaViaNews
