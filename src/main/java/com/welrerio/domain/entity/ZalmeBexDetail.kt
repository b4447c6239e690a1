/*
 * Models a personnel-news item as a source type paired with a source-specific payload, whose type
 * T is bounded by the sealed ZalmeBex interface. Because T is declared out, a
 * ZalmeBexDetail<JblZalmeBex> can be passed where ZalmeBexDetail<ZalmeBex> is expected. Since
 * every ZalmeBex implementation is nested here, a when over newsSourceInfo can be exhaustive
 * without an else branch. Each variant carries its own nested NewsInfo type rather than sharing
 * one.
 */
package com.welrerio.domain.entity

import java.util.Date

/**
 * 人事ニュースの詳細
 */
data class ZalmeBexDetail<out T : ZalmeBexDetail.ZalmeBex>(
    /**
     * 人事ニュースの流入元種別
     */
    val newsSourceType: NewsSourceType,

    /**
     * 人事ニュースの流入元種別毎の情報
     */
    val newsSourceInfo: T
) {

    /**
     * Eight 人事ニュース
     */
    data class EightZalmeBex(
        val id: String,
        val title: String,
        val publishedDate: Date,
        val updatedDate: Date,
        val oldTelvaVia: NewsRelatedOldTelvaVia,
        val zalmeBexInfo: NewsInfo
    ) : ZalmeBex {
        /**
         * Unlike the other variants' NewsInfo, this one also holds companyName. All three strings
         * are nullable, so consumers must handle a change with no company, department or title.
         */
        data class NewsInfo(
            val personnelChangeType: PersonnelChangeType,
            val companyName: String?,
            val departmentName: String?,
            val title: String?
        )
    }

    /**
     * 流入元種別毎の人事ニュース情報
     */
    sealed interface ZalmeBex

    /**
     * 人事ニュース: DIAMOND
     */
    data class DiamondZalmeBex(
        val id: String,
        val title: String,
        val publishedDate: Date,
        val announcedDate: Date,
        val releasedDate: Date,
        val oldTelvaVia: NewsRelatedOldTelvaVia,
        val zalmeBexInfo: NewsInfo
    ) : ZalmeBex {
        /**
         * Its fields match the later NewsInfo classes, but it is a separate type. So data-class
         * equals between them is always false, and values cannot be assigned across variants.
         */
        data class NewsInfo(
            val personnelChangeType: PersonnelChangeType,
            val departmentName: String?,
            val title: String?
        )
    }

    /**
     * 不明な人事ニュース
     */
    data class UnknownZalmeBex(
        val id: String,
        val title: String,
        val publishedDate: Date
    ) : ZalmeBex

    /**
     * 人事ニュース: JBL
     */
    data class JblZalmeBex(
        val id: String,
        val title: String,
        val publishedDate: Date,
        val announcedDate: Date,
        val releasedDate: Date,
        val oldTelvaVia: NewsRelatedOldTelvaVia,
        val zalmeBexInfo: NewsInfo
    ) : ZalmeBex {
        data class NewsInfo(
            val personnelChangeType: PersonnelChangeType,
            val departmentName: String?,
            val title: String?
        )
    }

    /**
     * 人事ニュース: KYODO
     */
    data class KyodoZalmeBex(
        val id: String,
        val title: String,
        val publishedDate: Date,
        val announcedDate: Date,
        val releasedDate: Date,
        val oldTelvaVia: NewsRelatedOldTelvaVia,
        val zalmeBexInfo: NewsInfo
    ) : ZalmeBex {
        data class NewsInfo(
            val personnelChangeType: PersonnelChangeType,
            val departmentName: String?,
            val title: String?
        )
    }

    /**
     * Like DIAMOND, JBL and KYODO, this carries announcedDate and releasedDate besides
     * publishedDate, whereas Eight has updatedDate instead and Unknown has neither, nor an
     * oldTelvaVia.
     */
    data class DsocWebCrawlZalmeBex(
        val id: String,
        val title: String,
        val publishedDate: Date,
        val announcedDate: Date,
        val releasedDate: Date,
        val oldTelvaVia: NewsRelatedOldTelvaVia,
        val zalmeBexInfo: NewsInfo
    ) : ZalmeBex {
        data class NewsInfo(
            val personnelChangeType: PersonnelChangeType,
            val departmentName: String?,
            val title: String?
        )
    }

    /**
     * It has the same fields as the web-crawl variant but is a distinct class. A when over
     * ZalmeBex branches on it separately, and equals against a crawl instance with identical
     * values returns false.
     */
    data class DsocWebUploaderZalmeBex(
        val id: String,
        val title: String,
        val publishedDate: Date,
        val announcedDate: Date,
        val releasedDate: Date,
        val oldTelvaVia: NewsRelatedOldTelvaVia,
        val zalmeBexInfo: NewsInfo
    ) : ZalmeBex {
        data class NewsInfo(
            val personnelChangeType: PersonnelChangeType,
            val departmentName: String?,
            val title: String?
        )
    }

    /**
     * This is the only variant that pairs announcedDate with an announcedDateType value.
     */
    data class NikkeiWhoswhoZalmeBex(
        val id: String,
        val title: String,
        val publishedDate: Date,
        val announcedDate: Date,
        val announcedDateType: AnnouncedDateType,
        val releasedDate: Date,
        val oldTelvaVia: NewsRelatedOldTelvaVia,
        val zalmeBexInfo: NewsInfo
    ) : ZalmeBex {

        /**
         * Adding a constant here breaks any exhaustive when over this enum until that when gains a
         * branch for the new value.
         */
        enum class AnnouncedDateType {
            SPECIFIC_DATE,
            EARLY,
            MIDDLE,
            LATE,
            UNKNOWN
        }

        data class NewsInfo(
            val personnelChangeType: PersonnelChangeType,
            val departmentName: String?,
            val title: String?
        )
    }

    /**
     * The Date fields are mutable java.util.Date objects, and the constructor and copy() keep the
     * same instances. Changing a Date afterwards therefore changes this value's equals and
     * hashCode.
     */
    data class NikkanKogyoZalmeBex(
        val id: String,
        val title: String,
        val publishedDate: Date,
        val announcedDate: Date,
        val releasedDate: Date,
        val oldTelvaVia: NewsRelatedOldTelvaVia,
        val zalmeBexInfo: NewsInfo
    ) : ZalmeBex {

        data class NewsInfo(
            val personnelChangeType: PersonnelChangeType,
            val departmentName: String?,
            // タイトル
            val title: String?
        )
    }

    /**
     * Its fields match NikkanKogyoZalmeBex exactly, so only class identity tells the two sources
     * apart in a when or an equals check.
     */
    data class NikkanKensetsuKogyoZalmeBex(
        val id: String,
        val title: String,
        val publishedDate: Date,
        val announcedDate: Date,
        val releasedDate: Date,
        val oldTelvaVia: NewsRelatedOldTelvaVia,
        val zalmeBexInfo: NewsInfo
    ) : ZalmeBex {

        /**
         * This title is nullable and independent of the outer non-null title, so a missing
         * personnel title leaves the outer title untouched.
         */
        data class NewsInfo(
            val personnelChangeType: PersonnelChangeType,
            val departmentName: String?,
            // タイトル
            val title: String?
        )
    }
}
