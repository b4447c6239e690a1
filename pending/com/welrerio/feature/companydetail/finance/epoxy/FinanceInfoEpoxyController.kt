package com.welrerio.feature.companydetail.finance.epoxy

import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import app.injection.FinanceAndPerformanceTracker
import app.injection.FinanceItemListener
import ui.epoxy.model.FinanceInfoChildValueAssetModel
import ui.epoxy.model.FinanceInfoChildValueFiscalModel
import ui.epoxy.model.FinanceInfoChildValueLinkMapModel
import ui.epoxy.model.FinanceInfoChildValueLinkModel
import ui.epoxy.model.FinanceInfoChildValueLinkTelephoneModel
import ui.epoxy.model.FinanceInfoChildValueModel
import ui.epoxy.model.FinanceInfoFooterSecuritiesReportEpoxyModel
import ui.epoxy.model.FinanceInfoParentSectionEpoxyModel
import ui.epoxy.model.FinanceSectionModel
import app.finance.format.FinanceInfoChildValueItem
import app.finance.format.FinanceInfoSectionType
import app.finance.format.FinanceInfoViewProperty
import app.finance.format.SecuritiesReportLinkState
import app.analytics.event.Tracker

/**
 * Builds the finance list from one FinanceInfoViewProperty: a header per section, that section's
 * children only when expanded, then an optional footer link.
 */
internal class FinanceInfoEpoxyController(
    private val onClickListener: FinanceItemListener,
    private val financeAndPerformanceTracker: FinanceAndPerformanceTracker,
    private val tracker: Tracker
) : TypedEpoxyController<FinanceInfoViewProperty>() {

    /**
     * Rows built as FinanceSectionModel, the section rows, stick to the top. A position outside the
     * current model list counts as not sticky instead of throwing.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return try {
            adapter.getModelAtPosition(position) is FinanceSectionModel
        } catch (e: IndexOutOfBoundsException) {
            false
        }
    }

    /**
     * A null property adds no models, so the list shows empty.
     */
    override fun buildModels(viewProperty: FinanceInfoViewProperty?) {
        if (viewProperty == null) return
        // Header ids are the section enum name, so two sections of the same type would produce
        // duplicate ids.
        viewProperty.sections.forEach { section ->
            FinanceInfoParentSectionEpoxyModel()
                .item(section)
                .listener(onClickListener)
                .id(section.section.name)
                .secondaryListener(financeAndPerformanceTracker)
                .addTo(this)
            // A collapsed section adds only its header; its children are left out of the model
            // list rather than hidden.
            if (section.isExpanded) {
                // Child ids join section and child names, so the same child type can sit under
                // several sections without an id clash.
                section.children.forEach { childValue ->
                    createChildValueEpoxyModel(childValue)
                        .id("${section.section.name}-${(childValue.value as Enum<*>).name}}")
                        .addTo(this)
                }
            }
        }
        // EmptyReportLink adds no footer, so the list then ends with the last section or child.
        when (val footerItem = viewProperty.footerItem) {
            is SecuritiesReportLinkState.SecuritiesReportLink -> {
                FinanceInfoFooterSecuritiesReportEpoxyModel()
                    .tracker(tracker)
                    .item(footerItem)
                    .listener(onClickListener)
                    .id("securities_report_footer")
                    .addTo(this)
            }
            is SecuritiesReportLinkState.EmptyReportLink -> { /* no-op */
            }
        }
    }

    /**
     * The display-text kind picks the model first; only plain-text rows are split further by
     * section type.
     */
    private fun createChildValueEpoxyModel(item: FinanceInfoChildValueItem): DataBindingEpoxyModel {
        return when (item.displayText) {
            is FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText -> {
                when (val value = item.value) {
                    is FinanceInfoSectionType.CompanyProfile -> when (value) {
                        // Telephone and address (map) rows get link models that take both
                        // trackers. The other models pass the finance tracker to tracker(), not
                        // the general Tracker.
                        FinanceInfoSectionType.CompanyProfile.PHONE_NUMBER -> FinanceInfoChildValueLinkTelephoneModel()
                            .item(item)
                            .financeAndPerformanceTracker(financeAndPerformanceTracker)
                            .tracker(tracker)
                            .listener(onClickListener)
                        FinanceInfoSectionType.CompanyProfile.ADDRESS -> FinanceInfoChildValueLinkMapModel()
                            .item(item)
                            .financeAndPerformanceTracker(financeAndPerformanceTracker)
                            .tracker(tracker)
                            .listener(onClickListener)
                        else -> FinanceInfoChildValueModel()
                            .item(item)
                            .tracker(financeAndPerformanceTracker)
                            .listener(onClickListener)
                    }
                    else -> FinanceInfoChildValueModel()
                        .item(item)
                        .tracker(financeAndPerformanceTracker)
                        .listener(onClickListener)
                }
            }
            is FinanceInfoChildValueItem.DisplayTextData.AssetDisplayText -> {
                FinanceInfoChildValueAssetModel()
                    .item(item)
                    .tracker(financeAndPerformanceTracker)
                    .listener(onClickListener)
            }
            is FinanceInfoChildValueItem.DisplayTextData.FiscalDisplayText -> {
                FinanceInfoChildValueFiscalModel()
                    .item(item)
                    .tracker(financeAndPerformanceTracker)
                    .listener(onClickListener)
            }
            is FinanceInfoChildValueItem.DisplayTextData.FinancialResultsPresentationMaterials -> {
                FinanceInfoChildValueLinkModel()
                    .item(item)
                    .tracker(financeAndPerformanceTracker)
                    .listener(onClickListener)
            }
        }
    }
}
