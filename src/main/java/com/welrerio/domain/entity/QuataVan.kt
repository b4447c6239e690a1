/*
 * Models news items as a sealed hierarchy of immutable value types: company news, internal news
 * about connections, and ZalmeBex items whose content comes from a nested NewsSourceInfo. A
 * ZalmeBex is built from two raw strings, which its initializers turn into enums, and a
 * NewsSourceInfo that the caller picks. NewsSourceInfo is either RenewalTelvaViaNews, which holds
 * an old and a new TelvaVia together, or a nested ZalmeBex that is Known or Unknown. Each Known
 * type pairs oldTelvaVia with a source-specific info object. Callers read both sides through
 * getOldChangeInfo and getNewChangeInfo, which return the same PersonnelChangeInfo shape so the
 * two can be compared field by field.
 */
package com.welrerio.domain.entity

import java.io.Serializable
import java.util.Date

/**
 * Because this class is sealed, a when over it is exhaustive across CompanyNews, InternalNews and
 * ZalmeBex. Adding a subtype makes such whens fail to compile until they handle it.
 */
sealed class QuataVan {
    /**
     * Equality, hashCode and copy use all seven fields, including the publishedDate and
     * ogpImageUrls references. Copy is shallow and shares those objects, so a Date changed after
     * construction also changes how the instance compares and hashes.
     */
    data class CompanyNews(
        val id: String,
        val title: String,
        val body: String,
        val companyName: String,
        val publishedDate: Date,
        val ogpImageUrls: List<String>,
        val companyNewsUrl: String
    ): QuataVan()

    /**
     * Each instance refers to a single new card through telvaVia, and internalNewsType says whether
     * the connection is new or already existing.
     */
    data class InternalNews(
        val id: String,
        val title: String,
        val publishedDate: Date,
        val internalNewsType: InternalNewsType,
        val telvaVia: NewsRelatedNewTelvaVia
    ): QuataVan() {
        /**
         * The four constants cross two choices, person versus company and new versus existing.
         * Code that cares about only one of those choices must group two constants, for example
         * NEW_PERSON_CONNECTION and NEW_COMPANY_CONNECTION for every new connection.
         */
        enum class InternalNewsType {
            NEW_PERSON_CONNECTION, EXISTS_PERSON_CONNECTION, NEW_COMPANY_CONNECTION, EXISTS_COMPANY_CONNECTION
        }
    }

    /**
     * A plain class rather than a data class, so two instances are equal only when they are the
     * same object, and there is no generated copy. The two string parameters are not stored; only
     * their converted enum values are kept, and the newsSourceInfo subtype is supplied separately
     * from them.
     */
    class ZalmeBex(
        newsType: String,
        newsSourceType: String,
        val newsSourceInfo: NewsSourceInfo
    ) : QuataVan() {
        /**
         * valueOf needs an exact, case-sensitive constant name. Any other string, such as
         * renewal_telvavia_news in lower case, throws IllegalArgumentException, and the ZalmeBex
         * is never constructed.
         */
        val newsType: NewsType = NewsType.valueOf(newsType)
        /**
         * Unlike newsType, this conversion never throws, because of maps any unmatched string to
         * NewsSourceType.UNKNOWN.
         */
        val newsSourceType: NewsSourceType = NewsSourceType.of(newsSourceType)

        /**
         * Only these two names pass the valueOf conversion of the newsType constructor argument.
         */
        enum class NewsType { RENEWAL_TELVAVIA_NEWS, PERSONNEL_CHANGE_NEWS }
        /**
         * A plain class, so equals compares references, and an old and a new value must be
         * compared field by field. Each field is nullable; with Kotlin's == on each field, null on
         * both sides counts as equal, so a companyName missing on both sides does not look like a
         * change.
         */
        class PersonnelChangeInfo(
            val companyName: String?,
            val departmentName: String?,
            val title: String?
        )
        /**
         * UNKNOWN is the fallback that of returns for unmatched input, and the string UNKNOWN
         * itself also maps to it.
         */
        enum class NewsSourceType {
            DIAMOND,
            EIGHT,
            JBL,
            KYODO,
            NIKKAN_KENSETSU_KOGYO,
            NIKKAN_KOGYO,
            DSOC_WEB_CRAWL,
            DSOC_WEB_UPLOADER,
            UNKNOWN;

            companion object {
                /**
                 * Scans entries in declaration order and returns the first constant whose name
                 * equals value exactly. For example, KYODO maps to KYODO, while kyodo matches
                 * nothing and yields UNKNOWN.
                 */
                fun of(value: String): NewsSourceType {
                    return entries.firstOrNull { it.name == value } ?: UNKNOWN
                }
            }
        }

        /**
         * Sealed, so a when over NewsSourceInfo has two direct branches, RenewalTelvaViaNews and
         * the nested ZalmeBex, and the latter splits again into Known and Unknown. Inside this
         * interface the name ZalmeBex means the nested interface, not the enclosing
         * QuataVan.ZalmeBex class.
         */
        sealed interface NewsSourceInfo {
            /**
             * Carries both sides directly as oldTelvaVia and newTelvaVia, along with a list of
             * change types. It has no getOldChangeInfo or getNewChangeInfo, so callers read the
             * TelvaVia values themselves instead of going through PersonnelChangeInfo.
             */
            data class RenewalTelvaViaNews(
                override val id: String,
                override val title: String,
                override val publishedDate: Date,
                val renewalTelvaViaChangeTypes: List<RenewalTelvaViaChangeType>,
                val oldTelvaVia: NewsRelatedOldTelvaVia,
                val newTelvaVia: NewsRelatedNewTelvaVia
            ) : NewsSourceInfo {
                sealed class RenewalTelvaViaChange {
                    data class ChangeCompany(
                        val companyName: String
                    )
                }
            }

            /**
             * Adds nothing beyond id, title and publishedDate. Its two branches are Known, which
             * can report a personnel change, and Unknown, which cannot.
             */
            sealed interface ZalmeBex : NewsSourceInfo {
                /**
                 * Every implementation takes the "old" side from oldTelvaVia and the "new" side
                 * from its source-specific info, so getOldChangeInfo and getNewChangeInfo are
                 * never read from the same object.
                 */
                sealed interface Known : ZalmeBex {
                    /**
                     * Besides publishedDate it keeps announcedDate and releasedDate. The three
                     * dates are independent fields, and nothing here enforces any order between
                     * them.
                     */
                    data class DiamondZalmeBex(
                        override val id: String,
                        override val title: String,
                        override val publishedDate: Date,
                        val announcedDate: Date,
                        val releasedDate: Date,
                        val oldTelvaVia: NewsRelatedOldTelvaVia,
                        val zalmeBexInfo: DiamondZalmeBexInfo
                    ) : Known {
                        /**
                         * This class is Serializable but declares no serialVersionUID. Adding,
                         * removing or retyping a field changes the computed id, and previously
                         * serialized instances then fail to deserialize. The same applies to every
                         * *ZalmeBexInfo class below.
                         */
                        data class DiamondZalmeBexInfo(
                            val personnelChangeType: PersonnelChangeType,
                            val departmentName: String?,
                            val title: String?
                        ) : Serializable


                        /**
                         * The change type comes only from the source info; oldTelvaVia does not
                         * affect it.
                         */
                        override fun getChangeType(): PersonnelChangeType {
                            return zalmeBexInfo.personnelChangeType
                        }

                        /**
                         * companyName is fixed to null because this info has no company field, so
                         * this source can report only department and title differences.
                         */
                        override fun getNewChangeInfo(): PersonnelChangeInfo {
                            return PersonnelChangeInfo(
                                null,
                                zalmeBexInfo.departmentName,
                                zalmeBexInfo.title
                            )
                        }

                        /**
                         * Passes null for companyName even though oldTelvaVia has one, which keeps
                         * both sides aligned: with null on each side, no company difference can
                         * appear from this source.
                         */
                        override fun getOldChangeInfo(): PersonnelChangeInfo {
                            return PersonnelChangeInfo(
                                null,
                                oldTelvaVia.departmentName,
                                oldTelvaVia.title
                            )
                        }
                    }

                    /**
                     * The only Known type that has updatedDate in place of announcedDate and
                     * releasedDate, so code that reads those two dates must handle this type
                     * separately.
                     */
                    data class EightZalmeBex(
                        override val id: String,
                        override val title: String,
                        override val publishedDate: Date,
                        val updatedDate: Date,
                        val oldTelvaVia: NewsRelatedOldTelvaVia,
                        val zalmeBexInfo: EightZalmeBexInfo
                    ) : Known {
                        /**
                         * Compared with the other info classes it has one more field, companyName,
                         * which getNewChangeInfo passes through unchanged.
                         */
                        data class EightZalmeBexInfo(
                            val personnelChangeType: PersonnelChangeType,
                            val companyName: String?,
                            val departmentName: String?,
                            val title: String?
                        ) : Serializable

                        override fun getChangeType(): PersonnelChangeType {
                            return zalmeBexInfo.personnelChangeType
                        }

                        /**
                         * This is the only source that fills companyName, on the new side from the
                         * info and on the old side from oldTelvaVia. A company change can therefore
                         * only be detected here.
                         */
                        override fun getNewChangeInfo(): PersonnelChangeInfo {
                            return PersonnelChangeInfo(
                                zalmeBexInfo.companyName,
                                zalmeBexInfo.departmentName,
                                zalmeBexInfo.title
                            )
                        }

                        /**
                         * Worked case: old companyName A and new companyName B, with equal
                         * departmentName and title, give two objects that differ only in
                         * companyName.
                         */
                        override fun getOldChangeInfo(): PersonnelChangeInfo {
                            return PersonnelChangeInfo(
                                oldTelvaVia.companyName,
                                oldTelvaVia.departmentName,
                                oldTelvaVia.title
                            )
                        }
                    }

                    /**
                     * Holds the same fields as DiamondZalmeBex and maps them the same way; only
                     * the type of zalmeBexInfo differs.
                     */
                    data class JblZalmeBex(
                        override val id: String,
                        override val title: String,
                        override val publishedDate: Date,
                        val announcedDate: Date,
                        val releasedDate: Date,
                        val oldTelvaVia: NewsRelatedOldTelvaVia,
                        val zalmeBexInfo: JblZalmeBexInfo
                    ) : Known {
                        /**
                         * Serialized on its own, separately from the enclosing JblZalmeBex, which
                         * is not Serializable. Serialization also requires personnelChangeType's
                         * type to be serializable.
                         */
                        data class JblZalmeBexInfo(
                            val personnelChangeType: PersonnelChangeType,
                            val departmentName: String?,
                            val title: String?
                        ) : Serializable

                        override fun getChangeType(): PersonnelChangeType {
                            return zalmeBexInfo.personnelChangeType
                        }

                        override fun getNewChangeInfo(): PersonnelChangeInfo {
                            // The null first argument is companyName; department and title come
                            // from this source's info.
                            return PersonnelChangeInfo(
                                null,
                                zalmeBexInfo.departmentName,
                                zalmeBexInfo.title
                            )
                        }

                        override fun getOldChangeInfo(): PersonnelChangeInfo {
                            return PersonnelChangeInfo(
                                null,
                                oldTelvaVia.departmentName,
                                oldTelvaVia.title
                            )
                        }
                    }

                    /**
                     * Its change info is null-company on both sides, like every Known type except
                     * EightZalmeBex.
                     */
                    data class KyodoZalmeBex(
                        override val id: String,
                        override val title: String,
                        override val publishedDate: Date,
                        val announcedDate: Date,
                        val releasedDate: Date,
                        val oldTelvaVia: NewsRelatedOldTelvaVia,
                        val zalmeBexInfo: KyodoZalmeBexInfo
                    ) : Known {
                        /**
                         * Field for field, this is the same as the Diamond and Jbl info classes,
                         * but as a distinct type it is not interchangeable with them.
                         */
                        data class KyodoZalmeBexInfo(
                            val personnelChangeType: PersonnelChangeType,
                            val departmentName: String?,
                            val title: String?
                        ) : Serializable

                        override fun getChangeType(): PersonnelChangeType {
                            return zalmeBexInfo.personnelChangeType
                        }

                        override fun getNewChangeInfo(): PersonnelChangeInfo {
                            return PersonnelChangeInfo(
                                null,
                                zalmeBexInfo.departmentName,
                                zalmeBexInfo.title
                            )
                        }

                        override fun getOldChangeInfo(): PersonnelChangeInfo {
                            return PersonnelChangeInfo(
                                null,
                                oldTelvaVia.departmentName,
                                oldTelvaVia.title
                            )
                        }
                    }

                    /**
                     * zalmeBexInfo is typed to this class's own nested info, so a value built for
                     * another source cannot be passed here.
                     */
                    data class NikkanKensetsuKogyoZalmeBex(
                        override val id: String,
                        override val title: String,
                        override val publishedDate: Date,
                        val announcedDate: Date,
                        val releasedDate: Date,
                        val oldTelvaVia: NewsRelatedOldTelvaVia,
                        val zalmeBexInfo: NikkanKensetsuKogyoZalmeBexInfo
                    ) : Known {
                        data class NikkanKensetsuKogyoZalmeBexInfo(
                            val personnelChangeType: PersonnelChangeType,
                            val departmentName: String?,
                            val title: String?
                        ) : Serializable

                        override fun getChangeType(): PersonnelChangeType {
                            return zalmeBexInfo.personnelChangeType
                        }

                        override fun getNewChangeInfo(): PersonnelChangeInfo {
                            // Returns a fresh object on each call, so two calls on the same
                            // instance are not equal under equals.
                            return PersonnelChangeInfo(
                                null,
                                zalmeBexInfo.departmentName,
                                zalmeBexInfo.title
                            )
                        }

                        override fun getOldChangeInfo(): PersonnelChangeInfo {
                            return PersonnelChangeInfo(
                                null,
                                oldTelvaVia.departmentName,
                                oldTelvaVia.title
                            )
                        }
                    }

                    /**
                     * zalmeBexInfo's type resolves to the nested data class declared just below,
                     * which has the same name as this class; that is why personnelChangeType,
                     * departmentName and title can be read from it.
                     */
                    data class NikkanKogyoZalmeBex(
                        override val id: String,
                        override val title: String,
                        override val publishedDate: Date,
                        val announcedDate: Date,
                        val releasedDate: Date,
                        val oldTelvaVia: NewsRelatedOldTelvaVia,
                        val zalmeBexInfo: NikkanKogyoZalmeBex
                    ) : Known {
                        /**
                         * Shares its name with the enclosing class. From outside this scope it
                         * must be written as NikkanKogyoZalmeBex.NikkanKogyoZalmeBex.
                         */
                        data class NikkanKogyoZalmeBex(
                            val personnelChangeType: PersonnelChangeType,
                            val departmentName: String?,
                            val title: String?
                        ) : Serializable

                        override fun getChangeType(): PersonnelChangeType {
                            return zalmeBexInfo.personnelChangeType
                        }

                        override fun getNewChangeInfo(): PersonnelChangeInfo {
                            return PersonnelChangeInfo(
                                null,
                                zalmeBexInfo.departmentName,
                                zalmeBexInfo.title
                            )
                        }

                        override fun getOldChangeInfo(): PersonnelChangeInfo {
                            return PersonnelChangeInfo(
                                null,
                                oldTelvaVia.departmentName,
                                oldTelvaVia.title
                            )
                        }
                    }

                    /**
                     * Uses announcedDate and releasedDate like the other non-Eight sources; only
                     * its info type sets it apart.
                     */
                    data class DsocWebCrawlZalmeBex(
                        override val id: String,
                        override val title: String,
                        override val publishedDate: Date,
                        val announcedDate: Date,
                        val releasedDate: Date,
                        val oldTelvaVia: NewsRelatedOldTelvaVia,
                        val zalmeBexInfo: DsocWebCrawlZalmeBexInfo
                    ) : Known {
                        data class DsocWebCrawlZalmeBexInfo(
                            val personnelChangeType: PersonnelChangeType,
                            val departmentName: String?,
                            val title: String?
                        ) : Serializable

                        override fun getChangeType(): PersonnelChangeType {
                            return zalmeBexInfo.personnelChangeType
                        }

                        override fun getNewChangeInfo(): PersonnelChangeInfo {
                            // The department and title on the new side come from the info, and
                            // companyName stays null.
                            return PersonnelChangeInfo(
                                null,
                                zalmeBexInfo.departmentName,
                                zalmeBexInfo.title
                            )
                        }

                        override fun getOldChangeInfo(): PersonnelChangeInfo {
                            return PersonnelChangeInfo(
                                null,
                                oldTelvaVia.departmentName,
                                oldTelvaVia.title
                            )
                        }
                    }

                    /**
                     * The last Known type. Together with the seven types above it, it gives eight
                     * Known branches that a when over Known must cover.
                     */
                    data class DsocWebUploaderZalmeBex(
                        override val id: String,
                        override val title: String,
                        override val publishedDate: Date,
                        val announcedDate: Date,
                        val releasedDate: Date,
                        val oldTelvaVia: NewsRelatedOldTelvaVia,
                        val zalmeBexInfo: DsocWebUploaderZalmeBexInfo
                    ) : Known {
                        data class DsocWebUploaderZalmeBexInfo(
                            val personnelChangeType: PersonnelChangeType,
                            val departmentName: String?,
                            val title: String?
                        ) : Serializable

                        override fun getChangeType(): PersonnelChangeType {
                            return zalmeBexInfo.personnelChangeType
                        }

                        override fun getNewChangeInfo(): PersonnelChangeInfo {
                            return PersonnelChangeInfo(
                                null,
                                zalmeBexInfo.departmentName,
                                zalmeBexInfo.title
                            )
                        }

                        override fun getOldChangeInfo(): PersonnelChangeInfo {
                            // Uses only departmentName and title from oldTelvaVia, matching the
                            // two fields that getNewChangeInfo fills.
                            return PersonnelChangeInfo(
                                null,
                                oldTelvaVia.departmentName,
                                oldTelvaVia.title
                            )
                        }
                    }

                    /**
                     * Every Known implementation here returns its info's personnelChangeType
                     * without any conversion.
                     */
                    fun getChangeType(): PersonnelChangeType
                    /**
                     * Built from the source-specific info. Each implementation constructs a new
                     * PersonnelChangeInfo per call, so results must be compared field by field and
                     * not with equals.
                     */
                    fun getNewChangeInfo(): PersonnelChangeInfo
                    /**
                     * This is built from oldTelvaVia, so its values reflect the card before the
                     * change rather than anything from the news source.
                     */
                    fun getOldChangeInfo(): PersonnelChangeInfo
                }

                /**
                 * Holds only the three common fields, so it offers no change type and no old or
                 * new info. A when over the nested ZalmeBex must handle it separately from Known.
                 */
                data class Unknown(
                    override val id: String,
                    override val title: String,
                    override val publishedDate: Date
                ) : ZalmeBex
            }

            /**
             * Declared on the sealed interface so id, title and publishedDate can be read from any
             * NewsSourceInfo without a when; every implementation above supplies them through
             * override val.
             */
            val id: String
            val title: String
            val publishedDate: Date
        }
    }
}
