package app.company.detail

import android.content.res.Resources
import app.company.detail2.InfoRowFactory
import app.company.detail2.InfoRowState
import com.welrerio.R
import com.welrerio.domain.entity.CompanyV2
import com.welrerio.domain.entity.DataSourceType
import midcareerplan.MidCareerResources
import optional.AbsentValue
import optional.OptionalSome
import recruitmentplan.CompanyDetailResources
import recruitmentresult.RecruitmentResources

/**
 * CompanyV2ドメインモデルをUI Stateに変換するMapper
 *
 * - dcdCompanyInfo nullチェック → Empty
 * - 各インフォメーションアイテムの null判定 + フォーマット(%,d) + 分岐
 * - 採用計画テキスト構築 (--, 区切り文字で結合)
 * - CSVテーブル構築 (カンマ区切り, null→--, 合計行)
 * - 全項目null判定 → Empty
 */
class CompanyDetailMapper(
    infoRowFactory: InfoRowFactory,
    private val resources: CompanyDetailResources,
    private val recruitmentHolder: RecruitmentResources,
    private val midCareerHolder: MidCareerResources,
    private val midCareerDetailHolder: CompanyDetailMidCareerResources,
    private val resourcesHolder: Resources
) {

    /**
     * Returns Empty when dcdCompanyInfo is null or when every one of the nine items resolves to
     * AbsentValue. Otherwise it returns ContentShown with all nine items, absent ones included.
     */
    fun buildUiState(company: CompanyV2): CompanyDetailState {
        val dcdCompanyInfo = company.dcdCompanyInfo
        // Returning here skips every section, because all of them read from dcdCompanyInfo.
        if (dcdCompanyInfo == null) {
            return CompanyDetailState.Empty
        }

        // 単一項目で共有するデータソース情報
        val updatedAtSource = InfoRowFactory.createSourceOption(
            DataSourceType.DIAMOND, dcdCompanyInfo.updatedAt
        )

        // --- 平均年齢 ---
        val averageAgeItem = dcdCompanyInfo.averageAge?.let { age ->
            val text = age.toString()
            InfoRowState(text, text, updatedAtSource)
        }.let { if (it != null) OptionalSome(it) else AbsentValue }

        // --- 平均給与 ---
        val averageSalaryItem = dcdCompanyInfo.averageEmployeeIncome?.let { income ->
            val text = String.format("%,d", income)
            InfoRowState(text, text, updatedAtSource)
        }.let { if (it != null) OptionalSome(it) else AbsentValue }

        // --- 保養所 ---
        val sanatoriumItem = dcdCompanyInfo.hasSanatorium?.let { hasSanatorium ->
            val text = if (hasSanatorium) {
                resourcesHolder.getString(R.string.company_detail_information_exist)
            } else {
                resourcesHolder.getString(R.string.company_detail_information_none)
            }
            InfoRowState(text, text, updatedAtSource)
        }.let { if (it != null) OptionalSome(it) else AbsentValue }

        // --- 社宅 ---
        val dormitoryItem = dcdCompanyInfo.hasDormitory?.let { hasDormitory ->
            val text = if (hasDormitory) {
                resourcesHolder.getString(R.string.company_detail_information_exist)
            } else {
                resourcesHolder.getString(R.string.company_detail_information_none)
            }
            InfoRowState(text, text, updatedAtSource)
        }.let { if (it != null) OptionalSome(it) else AbsentValue }

        // --- 年間休日 ---
        val holidayItem = dcdCompanyInfo.numberOfDaysOffPerYear?.let { days ->
            val text = days.toString()
            InfoRowState(text, text, updatedAtSource)
        }.let { if (it != null) OptionalSome(it) else AbsentValue }

        // --- 新卒採用プラン ---
        val planOfNewGraduateRecruitment = dcdCompanyInfo.plannedYearOfNewGraduateRecruitment?.let { plannedYear ->
            val plannedCategoryNames = dcdCompanyInfo.plannedNewRecruitmentCategoryNames
            val plannedCategoryNamesText = plannedCategoryNames?.let { names ->
                val filtered = names.filter { !it.isBlank() }
                val separator = resources.resources.getString(R.string.company_detail_information_list_text_separator)
                filtered.joinToString(separator)
            }
            // The plan is shown only when a year is present and there is at least a non-blank
            // category text or a planned number. A year alone yields AbsentValue.
            if (!plannedCategoryNamesText.isNullOrBlank() || dcdCompanyInfo.plannedNumberOfNewGraduateRecruitments != null) {
                val availabilityDate = InfoRowFactory.createSourceOption(
                    DataSourceType.DIAMOND, dcdCompanyInfo.updatedAt
                )
                val plannedNumberOfNewGraduateRecruitmentsText =
                    dcdCompanyInfo.plannedNumberOfNewGraduateRecruitments?.let { number ->
                        resources.plannedRecruitmentText.formatPlannedRecruitments(
                            plannedTotalNumberOfRecruitsType = number,
                            errorMessage = "unexpected plannedNumberOfNewGraduateRecruitments, is not 1~7"
                        )
                    } ?: "--"
                // This builds two "label: value" lines, category first and total second. Missing
                // values are shown as "--".
                val plannedCsvTable = run {
                    val categoryLabel = resources.resources.getString(
                        R.string.company_detail_information_planned_recruitment_category
                    )
                    val totalLabel = resources.resources.getString(
                        R.string.company_detail_information_planned_total_recruitments
                    )
                    val categoryText = if (plannedCategoryNamesText.isNullOrBlank()) "--" else plannedCategoryNamesText
                    """$categoryLabel: $categoryText
$totalLabel: $plannedNumberOfNewGraduateRecruitmentsText"""
                }
                // The string resource must take exactly one format argument, the planned year.
                val informationLabelText = String.format(
                    resources.resources.getString(
                        R.string.company_detail_information_planned_new_graduate_recruits
                    ),
                    plannedYear
                )
                OptionalSome(
                    PlanOfNewGraduateRecruitmentWithInformation(
                        information = informationLabelText,
                        plannedRecruitmentCategories = if (plannedCategoryNamesText.isNullOrBlank()) "--" else plannedCategoryNamesText,
                        plannedTotalNumberOfRecruits = plannedNumberOfNewGraduateRecruitmentsText,
                        plannedCsvTable = plannedCsvTable,
                        infoRowState = availabilityDate
                    )
                )
            } else {
                AbsentValue
            }
        } ?: AbsentValue

        // --- 新卒採用結果 ---
        val resultOfNewGraduateRecruitment = dcdCompanyInfo.recruitmentSummaryFiscalYear?.let { fiscalYear ->
            dcdCompanyInfo.recruitmentDetails?.let { details ->
                val recruitmentSummaryTableRows = details.mapNotNull { detail ->
                    val item = if (!detail.recruitmentCategoryName.isNullOrBlank() ||
                        !detail.educationalBackgroundName.isNullOrBlank() ||
                        detail.numberOfRecruits != null ||
                        detail.initialSalary != null
                    ) {
                        RecruitmentTableItem(
                            recruitmentCategoryName = detail.recruitmentCategoryName ?: "--",
                            educationalBackgroundName = detail.educationalBackgroundName ?: "--",
                            numberOfRecruits = detail.numberOfRecruits?.let { String.format("%,d", it) } ?: "--",
                            initialSalary = detail.initialSalary?.let { String.format("%,d", it) } ?: "--"
                        )
                    } else {
                        null
                    }
                    item
                }
                // If the fiscal year is present but every detail is filtered out, the whole
                // section is absent.
                if (recruitmentSummaryTableRows.isNotEmpty()) {
                    // The CSV is a header, one line per kept detail, then a total line, joined
                    // with "\n" and no trailing newline. Example: details (Eng, Univ, 1200,
                    // 210000) and (Sales, null, null, null) give `Eng,Univ,"1,200","210,000"`,
                    // then `Sales,--,--,--`, then `<total>,,"1,200",`.
                    val csvTableLines = buildList<String> {
                        add(
                            "${recruitmentHolder.resources.getString(R.string.company_detail_information_recruitment_category)}," +
                                "${recruitmentHolder.resources.getString(R.string.company_detail_information_educational_background)}," +
                                "${recruitmentHolder.resources.getString(R.string.company_detail_information_number_of_recruits)}," +
                                recruitmentHolder.resources.getString(R.string.company_detail_information_initial_salary)
                        )
                        // This row filter repeats the one used for recruitmentSummaryTableRows so
                        // that the CSV lines and the table rows stay one-to-one. Keep both
                        // conditions identical.
                        addAll(
                            details.mapNotNull { detail ->
                                val line = if (!detail.recruitmentCategoryName.isNullOrBlank() ||
                                    !detail.educationalBackgroundName.isNullOrBlank() ||
                                    detail.numberOfRecruits != null ||
                                    detail.initialSalary != null
                                ) {
                                    "${detail.recruitmentCategoryName ?: "--"}," +
                                        "${detail.educationalBackgroundName ?: "--"}," +
                                        "${detail.numberOfRecruits?.let { "\"${String.format("%,d", it)}\"" } ?: "--"}," +
                                        (detail.initialSalary?.let { "\"${String.format("%,d", it)}\"" } ?: "--")
                                } else {
                                    null
                                }
                                line
                            }
                        )
                        // The total line keeps the header's four columns: label, empty, sum under
                        // the number-of-recruits column, empty. Only non-null counts are summed,
                        // and "--" appears when every count is null.
                        add(
                            "${recruitmentHolder.resources.getString(R.string.company_detail_information_total_number_of_recruits)},," +
                                (details.mapNotNull { it.numberOfRecruits }.let { list ->
                                    if (list.isEmpty()) "--" else "\"${String.format("%,d", list.sum())}\""
                                }) + ","
                        )
                    }.joinToString("\n")

                    OptionalSome(
                        ItemSection(
                            date = String.format(
                                recruitmentHolder.resources.getString(
                                    R.string.company_detail_information_result_of_new_graduate_recruits
                                ),
                                fiscalYear
                            ),
                            data = recruitmentSummaryTableRows,
                            numberOfRecruits = details.mapNotNull { it.numberOfRecruits }.let { list ->
                                if (list.isEmpty()) "--" else String.format("%,d", list.sum())
                            },
                            csvTable = csvTableLines,
                            infoRowState = InfoRowFactory.createSourceOption(
                                DataSourceType.DIAMOND, dcdCompanyInfo.updatedAt
                            )
                        )
                    )
                } else {
                    AbsentValue
                }
            } ?: AbsentValue
        } ?: AbsentValue

        // --- 中途計画 ---
        val planOfMidCareerRecruitment = dcdCompanyInfo.plannedYearOfMidCareerRecruitment?.let { plannedYear ->
            val plannedCategoryNames = dcdCompanyInfo.plannedMidCareerRecruitmentCategoryNames
            val plannedCategoryNamesText = plannedCategoryNames?.let { names ->
                val filtered = names.filter { !it.isBlank() }
                val separator = midCareerHolder.resources.getString(R.string.company_detail_information_list_text_separator)
                filtered.joinToString(separator)
            }
            // This mirrors the new-graduate plan, but the separator and labels come from
            // midCareerHolder instead of resources.
            if (!plannedCategoryNamesText.isNullOrBlank() || dcdCompanyInfo.plannedNumberOfMidCareerRecruitments != null) {
                val availabilityDate = InfoRowFactory.createSourceOption(
                    DataSourceType.DIAMOND, dcdCompanyInfo.updatedAt
                )
                val plannedNumberOfMidCareerRecruitmentsText =
                    dcdCompanyInfo.plannedNumberOfMidCareerRecruitments?.let { number ->
                        midCareerHolder.plannedRecruitmentText.formatPlannedRecruitments(
                            plannedTotalNumberOfRecruitsType = number,
                            errorMessage = "unexpected plannedNumberOfMidCareerRecruitments, is not 1~7"
                        )
                    } ?: "--"
                val plannedCsvTable = run {
                    val categoryLabel = midCareerHolder.resources.getString(
                        R.string.company_detail_information_planned_recruitment_category
                    )
                    val totalLabel = midCareerHolder.resources.getString(
                        R.string.company_detail_information_planned_total_recruitments
                    )
                    val categoryText = if (plannedCategoryNamesText.isNullOrBlank()) "--" else plannedCategoryNamesText
                    """$categoryLabel: $categoryText
$totalLabel: $plannedNumberOfMidCareerRecruitmentsText"""
                }
                val informationLabelText = String.format(
                    midCareerHolder.resources.getString(
                        R.string.company_detail_information_planned_mid_career_recruits
                    ),
                    plannedYear
                )
                OptionalSome(
                    PlanOfMidCareerRecruitmentWithInformation(
                        information = informationLabelText,
                        plannedRecruitmentCategories = if (plannedCategoryNamesText.isNullOrBlank()) "--" else plannedCategoryNamesText,
                        plannedTotalNumberOfRecruits = plannedNumberOfMidCareerRecruitmentsText,
                        plannedCsvTable = plannedCsvTable,
                        infoRowState = availabilityDate
                    )
                )
            } else {
                AbsentValue
            }
        } ?: AbsentValue

        // --- 中途採用結果 ---
        val resultOfMidCareerRecruitment = dcdCompanyInfo.fiscalYearOfMidCareerRecruitment?.let { fiscalYear ->
            dcdCompanyInfo.midCareerRecruitmentDetails?.let { details ->
                val midCareerSummaryTableRows = details.mapNotNull { detail ->
                    val item = if (!detail.recruitmentCategoryName.isNullOrBlank() || detail.numberOfRecruits != null) {
                        ResultOfMidCareerRecruitmentTableItem(
                            recruitmentCategoryName = detail.recruitmentCategoryName ?: "--",
                            numberOfRecruits = detail.numberOfRecruits?.let { String.format("%,d", it) } ?: "--"
                        )
                    } else {
                        null
                    }
                    item
                }
                if (midCareerSummaryTableRows.isNotEmpty()) {
                    // Labels for the mid-career result CSV come from midCareerDetailHolder. The
                    // new-graduate result uses recruitmentHolder for its labels.
                    val csvTableLines = buildList<String> {
                        add(
                            "${midCareerDetailHolder.resources.getString(R.string.company_detail_information_recruitment_category)}," +
                                midCareerDetailHolder.resources.getString(R.string.company_detail_information_number_of_recruits)
                        )
                        addAll(
                            details.mapNotNull { detail ->
                                val line = if (!detail.recruitmentCategoryName.isNullOrBlank() || detail.numberOfRecruits != null) {
                                    "${detail.recruitmentCategoryName ?: "--"}," +
                                        (detail.numberOfRecruits?.let { "\"${String.format("%,d", it)}\"" } ?: "--")
                                } else {
                                    null
                                }
                                line
                            }
                        )
                        // The mid-career total line has two columns to match its two-column
                        // header: label, then the quoted sum or "--".
                        add(
                            "${midCareerDetailHolder.resources.getString(R.string.company_detail_information_total_number_of_recruits)}," +
                                (details.mapNotNull { it.numberOfRecruits }.let { list ->
                                    if (list.isEmpty()) "--" else "\"${String.format("%,d", list.sum())}\""
                                })
                        )
                    }.joinToString("\n")

                    OptionalSome(
                        ResultOfMidCareerRecruitment(
                            date = String.format(
                                midCareerDetailHolder.resources.getString(
                                    R.string.company_detail_information_result_of_mid_career_recruits
                                ),
                                fiscalYear
                            ),
                            data = midCareerSummaryTableRows,
                            numberOfRecruits = details.mapNotNull { it.numberOfRecruits }.let { list ->
                                if (list.isEmpty()) "--" else String.format("%,d", list.sum())
                            },
                            csvTable = csvTableLines,
                            infoRowState = InfoRowFactory.createSourceOption(
                                DataSourceType.DIAMOND, dcdCompanyInfo.updatedAt
                            )
                        )
                    )
                } else {
                    AbsentValue
                }
            } ?: AbsentValue
        } ?: AbsentValue

        // --- Empty判定: 全項目が空 ---
        val allEmpty = averageAgeItem is AbsentValue &&
            averageSalaryItem is AbsentValue &&
            sanatoriumItem is AbsentValue &&
            dormitoryItem is AbsentValue &&
            holidayItem is AbsentValue &&
            planOfNewGraduateRecruitment is AbsentValue &&
            resultOfNewGraduateRecruitment is AbsentValue &&
            planOfMidCareerRecruitment is AbsentValue &&
            resultOfMidCareerRecruitment is AbsentValue

        return if (allEmpty) {
            CompanyDetailState.Empty
        } else {
            CompanyDetailState.ContentShown(
                averageAge = averageAgeItem,
                averageSalary = averageSalaryItem,
                sanatorium = sanatoriumItem,
                dormitory = dormitoryItem,
                holiday = holidayItem,
                planOfNewGraduateRecruitment = planOfNewGraduateRecruitment,
                resultOfNewGraduateRecruitment = resultOfNewGraduateRecruitment,
                planOfMidCareerRecruitment = planOfMidCareerRecruitment,
                resultOfMidCareerRecruitment = resultOfMidCareerRecruitment
            )
        }
    }
}
