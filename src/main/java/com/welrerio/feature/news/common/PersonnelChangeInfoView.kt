/*
 * Shows one personnel-change news item: rows for the old and new company, department and title,
 * plus a caption naming the news source and its dates. Each of the three setNews overloads follows
 * the same path. It hides all eight rows, reveals the pairs that match the item's change type
 * through the show*Change helpers, and then writes newsSourceText. That caption is a source line
 * followed by a date block built by buildAnnouncementText or formatAnnouncementDates. The address
 * rows are hidden by every overload, and no method in this class makes them visible again.
 */
package com.welrerio.feature.news.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaZalmeBex
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.DiamondZalmeBex
import com.welrerio.domain.entity.DsocWebCrawlZalmeBex
import com.welrerio.domain.entity.DsocWebUploaderZalmeBex
import com.welrerio.domain.entity.EightZalmeBex
import com.welrerio.domain.entity.JblZalmeBex
import com.welrerio.domain.entity.KyodoZalmeBex
import com.welrerio.domain.entity.NikkanKensetsuKogyoZalmeBex
import com.welrerio.domain.entity.NikkanKogyoZalmeBex
import com.welrerio.domain.entity.NikkeiWhoswhoZalmeBex
import com.welrerio.domain.entity.PersonnelChangeType
import databinding.PersonnelChangeInfoBinding
import app.util7.DateFormats
import java.util.Date
import app.telvavia.model.PersonnelNews as BulkResignedNotificationModel
import app.ui.styles.IconIds

/**
 * Passes 0 as defStyleAttr to LinearLayout, so no default style attribute from the theme is
 * applied. The only styling comes from the XML attributes and the theme values read in init.
 */
class PersonnelChangeInfoView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Assigned exactly once in init from the inflated child view. It is public, so callers can
     * reach the same row views that the setNews overloads toggle.
     */
    val binding: PersonnelChangeInfoBinding

    init {
        // Inflating with attachToRoot false and then calling addView makes the layout's root a
        // single child of this LinearLayout. The binding below is bound to that child, not to this
        // view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_personnel_change_info, this, false)
        addView(view)

        binding = PersonnelChangeInfoBinding.bind(view)

        // Both the default style attribute and the default style resource are 0, so only the
        // AttributeSet and the theme supply values. The index read below is position 0 of
        // IconIds.iconIds.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            IconIds.iconIds,
            0,
            0
        )
        // The TypedArray must be recycled after reading. The finally block does this even if
        // reading the attribute throws.
        array.let {
            try {
                // First styleable attribute: limit every change text to a single line
                if (it.getBoolean(0, false)) {
                    // The attribute defaults to false, so a layout must opt in to single-line
                    // text. newsSourceText is not limited, so a multi-line caption still shows in
                    // full.
                    binding.oldCompanyText.maxLines = 1
                    binding.oldDepartmentText.maxLines = 1
                    binding.oldTitleText.maxLines = 1
                    binding.oldAddressText.maxLines = 1
                    binding.newCompanyText.maxLines = 1
                    binding.newDepartmentText.maxLines = 1
                    binding.newTitleText.maxLines = 1
                    binding.newAddressText.maxLines = 1
                }
            } finally {
                it.recycle()
            }
        }
    }

    /**
     * Makes both company rows visible before setting their text. A null name leaves that TextView
     * empty while its row still shows, so an old company with no new one still takes two rows.
     */
    fun showCompanyChange(oldCompany: String?, newCompany: String?) {
        binding.oldCompanyContainer.visibility = View.VISIBLE
        binding.oldCompanyText.text = oldCompany
        binding.newCompanyContainer.visibility = View.VISIBLE
        binding.newCompanyText.text = newCompany
    }

    /**
     * Same pattern as showCompanyChange, applied to the two department rows. It is shared by every
     * change type in all three overloads.
     */
    fun showDepartmentChange(oldDepartment: String?, newDepartment: String?) {
        binding.oldDepartmentContainer.visibility = View.VISIBLE
        binding.oldDepartmentText.text = oldDepartment
        binding.newDepartmentContainer.visibility = View.VISIBLE
        binding.newDepartmentText.text = newDepartment
    }

    /**
     * Same pattern for the title rows. It is called only for the company and title change types.
     */
    fun showTitleChange(oldTitle: String?, newTitle: String?) {
        binding.oldTitleContainer.visibility = View.VISIBLE
        binding.oldTitleText.text = oldTitle
        binding.newTitleContainer.visibility = View.VISIBLE
        binding.newTitleText.text = newTitle
    }

    /**
     * Every setNews overload first sets all eight rows to GONE. Without this reset, rows revealed
     * by an earlier call would stay visible. For example, a company change followed by a
     * department change would still show the old company rows.
     */
    fun setNews(news: TelvaViaZalmeBex) {
        binding.run {
            oldCompanyContainer.visibility = View.GONE
            newCompanyContainer.visibility = View.GONE
            oldDepartmentContainer.visibility = View.GONE
            newDepartmentContainer.visibility = View.GONE
            oldTitleContainer.visibility = View.GONE
            newTitleContainer.visibility = View.GONE
            oldAddressContainer.visibility = View.GONE
            newAddressContainer.visibility = View.GONE
        }
        // The change type decides which row pairs appear. CHANGE_COMPANY shows company, department
        // and title (six rows). CHANGE_DEPARTMENT shows only the two department rows. CHANGE_TITLE
        // shows department and title but not company.
        when (news.changeType) {
            TelvaViaZalmeBex.PersonnelChangeType.CHANGE_COMPANY -> {
                showCompanyChange(
                    news.oldChangeInfo.companyName,
                    news.newChangeInfo.companyName
                )
                showDepartmentChange(
                    news.oldChangeInfo.departmentName,
                    news.newChangeInfo.departmentName
                )
                showTitleChange(
                    news.oldChangeInfo.title,
                    news.newChangeInfo.title
                )
            }
            TelvaViaZalmeBex.PersonnelChangeType.CHANGE_DEPARTMENT -> {
                showDepartmentChange(
                    news.oldChangeInfo.departmentName,
                    news.newChangeInfo.departmentName
                )
            }
            // A title change also reveals the department rows, so the title is shown next to the
            // department it belongs to.
            TelvaViaZalmeBex.PersonnelChangeType.CHANGE_TITLE -> {
                showDepartmentChange(
                    news.oldChangeInfo.departmentName,
                    news.newChangeInfo.departmentName
                )
                showTitleChange(
                    news.oldChangeInfo.title,
                    news.newChangeInfo.title
                )
            }
            // A news item without a change type keeps every row hidden.
            null -> {}
        }
        // The caption's first line picks between two source strings: one for EightZalmeBex items
        // and one for every other subtype. A newline follows, then the date block. For most
        // subtypes the result has three lines: source, an announced-date line and a released-date
        // line. For EightZalmeBex it has two: the source and one updated-date line.
        binding.newsSourceText.text =
            StringBuilder()
                .append(
                    if (news is EightZalmeBex) {
                        context.getString(R.string.feed_personnel_change_news_source_from_eight_text)
                    } else {
                        context.getString(R.string.feed_personnel_change_news_source_from_welrerio_text)
                    }
                )
                .append("\n")
                .append(
                    news.run {
                        // The when is used as a value, so it must cover every subtype of
                        // TelvaViaZalmeBex, and a new subtype needs its own branch here.
                        // EightZalmeBex produces a single bracketed "updated" line from
                        // updatedDate. NikkeiWhoswhoZalmeBex builds its announced text from a
                        // date-precision type. Every other branch formats both dates through
                        // formatAnnouncementDates.
                        when (this) {
                            is DiamondZalmeBex -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is NikkeiWhoswhoZalmeBex -> buildAnnouncementText(
                                when (announcedDateType) {
                                    // With a specific date, the announced text is the full date.
                                    // The coarser types below format only the year and month.
                                    NikkeiWhoswhoZalmeBex.PersonnelAnnouncedDateType.SPECIFIC_DATE -> DateFormats.formatDate(announcedDate)
                                    // The early, middle and late types put the year-month text
                                    // into a string resource as its format argument. The resource
                                    // wording then marks which part of the month is meant.
                                    NikkeiWhoswhoZalmeBex.PersonnelAnnouncedDateType.EARLY ->
                                        context.getString(
                                            R.string.feed_contact_updates_date_early_text,
                                            DateFormats.formatYearMonth(announcedDate)
                                        )
                                    NikkeiWhoswhoZalmeBex.PersonnelAnnouncedDateType.MIDDLE ->
                                        context.getString(
                                            R.string.feed_contact_updates_date_middle_text,
                                            DateFormats.formatYearMonth(announcedDate)
                                        )
                                    NikkeiWhoswhoZalmeBex.PersonnelAnnouncedDateType.LATE ->
                                        context.getString(
                                            R.string.feed_contact_updates_date_late_text,
                                            DateFormats.formatYearMonth(
                                                announcedDate
                                            )
                                        )
                                    // With an unknown precision, the year-month text is shown
                                    // alone, without any early, middle or late wording.
                                    NikkeiWhoswhoZalmeBex.PersonnelAnnouncedDateType.UNKNOWN -> DateFormats.formatYearMonth(
                                        announcedDate
                                    )
                                },
                                DateFormats.formatDate(releasedDate)
                            )
                            is EightZalmeBex -> "[" +
                                context.getString(R.string.feed_personnel_change_news_date_updated_text) +
                                "] " +
                                DateFormats.formatDate(updatedDate)
                            is JblZalmeBex -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is NikkanKensetsuKogyoZalmeBex -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is NikkanKogyoZalmeBex -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is DsocWebCrawlZalmeBex -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is DsocWebUploaderZalmeBex -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is KyodoZalmeBex -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                        }
                    }
                )
                .toString()
    }

    /**
     * Mirrors the first overload for the Known source-info type, reading values through getter
     * functions instead of properties. The change-type when has no null branch here, and the
     * caption's date block has no date-precision branch. Every subtype except EightZalmeBex
     * therefore formats its announced and released dates through formatAnnouncementDates.
     */
    fun setNews(news: QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known) {
        // Same reset as the first overload, so this overload does not depend on what an earlier
        // setNews call left visible.
        binding.run {
            oldCompanyContainer.visibility = View.GONE
            newCompanyContainer.visibility = View.GONE
            oldDepartmentContainer.visibility = View.GONE
            newDepartmentContainer.visibility = View.GONE
            oldTitleContainer.visibility = View.GONE
            newTitleContainer.visibility = View.GONE
            oldAddressContainer.visibility = View.GONE
            newAddressContainer.visibility = View.GONE
        }
        // Same mapping as the first overload. Company changes reveal all three pairs, department
        // changes reveal one pair, and title changes reveal department and title.
        when (news.getChangeType()) {
            PersonnelChangeType.CHANGE_COMPANY -> {
                showCompanyChange(
                    news.getOldChangeInfo().companyName,
                    news.getNewChangeInfo().companyName
                )
                showDepartmentChange(
                    news.getOldChangeInfo().departmentName,
                    news.getNewChangeInfo().departmentName
                )
                showTitleChange(
                    news.getOldChangeInfo().title,
                    news.getNewChangeInfo().title
                )
            }
            PersonnelChangeType.CHANGE_DEPARTMENT -> {
                showDepartmentChange(
                    news.getOldChangeInfo().departmentName,
                    news.getNewChangeInfo().departmentName
                )
            }
            PersonnelChangeType.CHANGE_TITLE -> {
                showDepartmentChange(
                    news.getOldChangeInfo().departmentName,
                    news.getNewChangeInfo().departmentName
                )
                showTitleChange(
                    news.getOldChangeInfo().title,
                    news.getNewChangeInfo().title
                )
            }
        }
        // Source line choice: the nested EightZalmeBex subtype gets the source string used for
        // EightZalmeBex in the first overload, and all others get the default source string.
        binding.newsSourceText.text =
            StringBuilder()
                .append(
                    if (news is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.EightZalmeBex) {
                        context.getString(R.string.feed_personnel_change_news_source_from_eight_text)
                    } else {
                        context.getString(R.string.feed_personnel_change_news_source_from_welrerio_text)
                    }
                )
                .append("\n")
                .append(
                    news.run {
                        // Because this when is used as a value, it has to cover every subtype of
                        // the Known type. Only the EightZalmeBex subtype yields a single "updated"
                        // line; every other branch yields the two-line announced and released
                        // block.
                        when (this) {
                            is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.DiamondZalmeBex -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.EightZalmeBex -> "[" +
                                context.getString(R.string.feed_personnel_change_news_date_updated_text) +
                                "] " +
                                DateFormats.formatDate(updatedDate)
                            is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.JblZalmeBex -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.NikkanKensetsuKogyoZalmeBex -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.NikkanKogyoZalmeBex -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.DsocWebCrawlZalmeBex -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.DsocWebUploaderZalmeBex -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.KyodoZalmeBex -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                        }
                    }
                )
                .toString()
    }

    /**
     * Old values come from `oldTelvaVia` and new values from `zalmeBex`. Which rows
     * are shown depends on the change type in `zalmeBex`.
     */
    fun setNews(news: BulkResignedNotificationModel) {
        // Same reset of all eight rows as the other overloads, done before any show*Change call
        // reveals rows.
        binding.run {
            oldCompanyContainer.visibility = View.GONE
            newCompanyContainer.visibility = View.GONE
            oldDepartmentContainer.visibility = View.GONE
            newDepartmentContainer.visibility = View.GONE
            oldTitleContainer.visibility = View.GONE
            newTitleContainer.visibility = View.GONE
            oldAddressContainer.visibility = View.GONE
            newAddressContainer.visibility = View.GONE
        }
        // The change type is read only from zalmeBex, never from oldTelvaVia. The old values are
        // taken from oldTelvaVia even when it might describe a different change.
        when (news.zalmeBex.personnelChangeType) {
            // For the new title, this overload passes zalmeBex.descriptionText. The other two
            // overloads use a title field for the new side.
            PersonnelChangeType.CHANGE_COMPANY -> {
                showCompanyChange(
                    news.oldTelvaVia.companyName,
                    news.zalmeBex.companyName
                )
                showDepartmentChange(
                    news.oldTelvaVia.department,
                    news.zalmeBex.departmentName
                )
                showTitleChange(
                    news.oldTelvaVia.title,
                    news.zalmeBex.descriptionText
                )
            }
            // A department change compares oldTelvaVia.department with zalmeBex.departmentName,
            // and only those two rows become visible.
            PersonnelChangeType.CHANGE_DEPARTMENT -> {
                showDepartmentChange(
                    news.oldTelvaVia.department,
                    news.zalmeBex.departmentName
                )
            }
            // A title change reveals the department pair and the title pair. The new title again
            // comes from descriptionText.
            PersonnelChangeType.CHANGE_TITLE -> {
                showDepartmentChange(
                    news.oldTelvaVia.department,
                    news.zalmeBex.departmentName
                )
                showTitleChange(
                    news.oldTelvaVia.title,
                    news.zalmeBex.descriptionText
                )
            }
        }
        // UpdatedNews gets the same source string that the other overloads give their
        // EightZalmeBex types. Every other subtype of the notification model gets the default
        // source string.
        binding.newsSourceText.text =
            StringBuilder()
                .append(
                    if (news is BulkResignedNotificationModel.UpdatedNews) {
                        context.getString(R.string.feed_personnel_change_news_source_from_eight_text)
                    } else {
                        context.getString(R.string.feed_personnel_change_news_source_from_welrerio_text)
                    }
                )
                .append("\n")
                .append(
                    news.run {
                        // Caption dates follow the other overloads. UpdatedNews gets one "updated"
                        // line, AnnouncedTypeNews uses the date-precision type from
                        // NikkeiWhoswhoZalmeBex, and every other subtype goes through
                        // formatAnnouncementDates. As a value expression, the when must list every
                        // subtype.
                        when (this) {
                            is BulkResignedNotificationModel.AnnouncedReleasedNews -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is BulkResignedNotificationModel.AnnouncedTypeNews -> buildAnnouncementText(
                                when (announcedDateType) {
                                    // Same precision rules as in the first overload: a full date
                                    // for SPECIFIC_DATE, year-month with early, middle or late
                                    // wording for those three types, and year-month alone for
                                    // UNKNOWN.
                                    NikkeiWhoswhoZalmeBex.PersonnelAnnouncedDateType.SPECIFIC_DATE -> DateFormats.formatDate(
                                        announcedDate
                                    )
                                    NikkeiWhoswhoZalmeBex.PersonnelAnnouncedDateType.EARLY ->
                                        context.getString(
                                            R.string.feed_contact_updates_date_early_text,
                                            DateFormats.formatYearMonth(announcedDate)
                                        )
                                    NikkeiWhoswhoZalmeBex.PersonnelAnnouncedDateType.MIDDLE ->
                                        context.getString(
                                            R.string.feed_contact_updates_date_middle_text,
                                            DateFormats.formatYearMonth(announcedDate)
                                        )
                                    NikkeiWhoswhoZalmeBex.PersonnelAnnouncedDateType.LATE ->
                                        context.getString(
                                            R.string.feed_contact_updates_date_late_text,
                                            DateFormats.formatYearMonth(
                                                announcedDate
                                            )
                                        )
                                    NikkeiWhoswhoZalmeBex.PersonnelAnnouncedDateType.UNKNOWN -> DateFormats.formatYearMonth(
                                        announcedDate
                                    )
                                },
                                DateFormats.formatDate(releasedDate)
                            )
                            is BulkResignedNotificationModel.UpdatedNews -> "[" +
                                context.getString(R.string.feed_personnel_change_news_date_updated_text) +
                                "] " +
                                DateFormats.formatDate(updatedDate)
                            is BulkResignedNotificationModel.ScheduledNews -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is BulkResignedNotificationModel.IndustryNews -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is BulkResignedNotificationModel.TradeNews -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is BulkResignedNotificationModel.CrawledNews -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is BulkResignedNotificationModel.UploadedNews -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                            is BulkResignedNotificationModel.ReportedNews -> formatAnnouncementDates(
                                announcedDate,
                                releasedDate
                            )
                        }
                    }
                )
                .toString()
    }

    /**
     * Returns two lines, each led by a bracketed label from string resources. With labels A and R
     * and texts x and y, the result is "[A] x\n[R] y". The string template turns a null argument
     * into the word null instead of an empty string.
     */
    fun buildAnnouncementText(
        announcementDateText: String?,
        releasedAtText: String?
    ): String =
        "[${context.getString(R.string.feed_personnel_change_news_date_announced_text)}] $announcementDateText\n" +
            "[${context.getString(R.string.feed_personnel_change_news_date_released_text)}] $releasedAtText"

    /**
     * Converts each date with DateFormats.formatDate only when it is non-null. A null date skips
     * formatting and reaches buildAnnouncementText as null, and that method renders it as the text
     * null.
     */
    fun formatAnnouncementDates(
        announcedDate: Date?,
        releasedDate: Date?
    ): String =
        buildAnnouncementText(
            announcedDate?.let(DateFormats::formatDate),
            releasedDate?.let(DateFormats::formatDate)
        )
}
