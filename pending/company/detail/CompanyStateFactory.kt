package company.detail

import app.company.detail2.InfoRowState
import app.company.detail2.SourceInfo
import com.welrerio.domain.entity.CompanyCategoryGroup
import com.welrerio.domain.entity.CompanyDetailField
import com.welrerio.domain.entity.DataSourceType
import java.util.Date
import lists.ListUtils
import u80.AbsentValue
import u80.Option
import u80.OptionalSome

object CompanyStateFactory {
    /**
     * Null or blank values become AbsentValue; otherwise the same string fills both display fields
     * of the row.
     */
    fun toFieldValue(value: String?, updatedAt: Date?, dataSourceType: DataSourceType?): Option<InfoRowState> {
        return if (value != null && !value.isBlank()) {
            OptionalSome(InfoRowState(value, value, SourceInfo.of(dataSourceType, updatedAt)))
        } else {
            AbsentValue
        }
    }

    fun buildState(
        tdbCompanyCode: String?,
        tdbCompanyCodeUpdatedAt: Date?,
        corporateNumberField: CompanyDetailField?,
        representativeNameLargeField: CompanyDetailField?,
        representativeNameSmallField: CompanyDetailField?,
        companyKeywordFields: List<CompanyDetailField>?,
        memo: String?,
        categoryGroups: List<CompanyCategoryGroup>?
    ): CompanyState {
        val tdbCode = toFieldValue(tdbCompanyCode, tdbCompanyCodeUpdatedAt, DataSourceType.TDB)
        val corpNumber = toFieldValue(corporateNumberField?.fieldValue, corporateNumberField?.updatedAt, corporateNumberField?.dataSourceType)

        val largeRepresentative = representativeNameLargeField?.fieldValue
        val smallRepresentative = representativeNameSmallField?.fieldValue
        // When both names are present, the result is "A（B）" with full-width brackets and source
        // info from the large field. A single name is used alone, with its own field's source.
        val representative: Option<InfoRowState> = when {
            !largeRepresentative.isNullOrBlank() && !smallRepresentative.isNullOrBlank() -> {
                val combined = "$largeRepresentative（$smallRepresentative）"
                OptionalSome(InfoRowState(combined, combined, SourceInfo.of(representativeNameLargeField!!.dataSourceType, representativeNameLargeField.updatedAt)))
            }
            !largeRepresentative.isNullOrBlank() -> {
                OptionalSome(InfoRowState(largeRepresentative, largeRepresentative, SourceInfo.of(representativeNameLargeField!!.dataSourceType, representativeNameLargeField.updatedAt)))
            }
            !smallRepresentative.isNullOrBlank() -> {
                OptionalSome(InfoRowState(smallRepresentative, smallRepresentative, SourceInfo.of(representativeNameSmallField!!.dataSourceType, representativeNameSmallField.updatedAt)))
            }
            else -> AbsentValue
        }

        // Source info comes from the first field even when that field's value is blank. Null or
        // blank values are dropped before joining, and a null join result leaves the row absent.
        val keywords: Option<InfoRowState> = if (companyKeywordFields != null) {
            val firstKeyword = companyKeywordFields.firstOrNull()
            if (firstKeyword != null) {
                val allKeywords = companyKeywordFields.mapNotNull { field ->
                    field.fieldValue?.takeIf { !it.isBlank() }?.let { field.fieldValue }
                }
                val joined = ListUtils.joinOrNull(allKeywords, null)
                if (joined != null) {
                    OptionalSome(InfoRowState(joined, joined, SourceInfo.of(firstKeyword.dataSourceType, firstKeyword.updatedAt)))
                } else AbsentValue
            } else {
                AbsentValue
            }
        } else {
            AbsentValue
        }

        val memoOption: Option<String> = if (memo != null && !memo.isBlank()) {
            OptionalSome(memo)
        } else {
            AbsentValue
        }

        // A group with no nonblank category names still produces an item. It shows "-" and is not
        // long-clickable, so any group at all keeps the state shown.
        val categories = categoryGroups?.map { group ->
            val joined = group.categories?.filter { !it.name.isBlank() }?.let { ListUtils.joinOrNull(it, ItemMapper(0)) }
            val display = if (joined != null && !joined.isBlank()) joined else "-"
            CategoryItem(
                title = group.name,
                value = display,
                longClickable = !joined.isNullOrBlank()
            )
        }.orEmpty()

        // Hidden only when nothing would be displayed. A blank memo counts as absent, just like
        // the other fields.
        return if (tdbCode is AbsentValue &&
            corpNumber is AbsentValue &&
            representative is AbsentValue &&
            keywords is AbsentValue &&
            memoOption is AbsentValue &&
            categories.isEmpty()
        ) {
            CompanyState.Hidden
        } else {
            CompanyState.ContentShown(
                tdbCompanyCode = tdbCode,
                corporateNumber = corpNumber,
                representativeName = representative,
                companyKeywords = keywords,
                memo = memoOption,
                categoryGroups = categories
            )
        }
    }
}
