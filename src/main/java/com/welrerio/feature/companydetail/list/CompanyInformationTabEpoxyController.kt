/*
 * Builds the company information tab from a list of stores. The runtime type of each store selects
 * a section model, which is constructed from the fields of the matching factory. The list order
 * sets the section order, and stores of any other type produce no section. Each section's id is
 * the number of models added before it.
 */
package com.welrerio.feature.companydetail.list

import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.feature.companydetail.CompanyDetailStore
import com.welrerio.feature.companydetail.CompanyDetailViewModel
import f20.FluxStore
import app.companydetail.follow.FollowButtonStore
import companydetail.ui.CompanyFamiliarUsersSectionEpoxyModel
import app.companydetail4.CompanyLatestNewsListFetchStateStore

/**
 * Each factory bundles the constructor arguments for one section type. Its values are passed into
 * a new section model on every build.
 */
internal class CompanyInformationTabEpoxyController(
    private val informationFactory: InformationEpoxyModel.InformationFactory,
    private val latestContactFactory: LatestContactEpoxyModel.LatestContactFactory,
    private val latestNewsFactory: CompanyDetailListItemModel.CompanyDetailListParams,
    private val familiarUsersFactory: FamiliarUsersEpoxyModel.FamiliarUsersFactory
) : TypedEpoxyController<List<FluxStore<*>>>() {

    /**
     * A null list builds nothing. A store that matches more than one of the checked types takes
     * the first matching branch.
     */
    override fun buildModels(storeList: List<FluxStore<*>>?) {
        storeList?.forEach { store ->
            when (store) {
                is FollowButtonStore -> {
                    // The id is the count of models added so far. For the list [FollowButtonStore,
                    // CompanyDetailStore], the ids are 0 and 1, so reordering the stores changes
                    // which section holds which id.
                    CompanyInformationSectionEpoxyModel(
                        informationFactory.lifecycleOwner,
                        informationFactory.store,
                        informationFactory.listener,
                        informationFactory.analysisReportDataSource
                    ).id(modelCountBuiltSoFar.toLong()).addTo(this)
                }
                is CompanyDetailViewModel -> {
                    // A CompanyDetailViewModel store produces the latest-contacts section.
                    LatestCompanyContactSectionEpoxyModel(
                        latestContactFactory.lifecycleOwner,
                        latestContactFactory.companyId,
                        latestContactFactory.store,
                        latestContactFactory.contactController,
                        latestContactFactory.listener,
                        latestContactFactory.useCase
                    ).id(modelCountBuiltSoFar.toLong()).addTo(this)
                }
                is CompanyLatestNewsListFetchStateStore -> {
                    // This branch takes its arguments from latestNewsFactory.
                    LatestCompanyNewsSectionEpoxyModel(
                        latestNewsFactory.lifecycleOwner,
                        latestNewsFactory.store,
                        latestNewsFactory.latestNewsFetchActionCreator,
                        latestNewsFactory.imageLoader,
                        latestNewsFactory.itemBinder,
                        latestNewsFactory.viewBinder,
                        latestNewsFactory.listener,
                        latestNewsFactory.companyId
                    ).id(modelCountBuiltSoFar.toLong()).addTo(this)
                }
                is CompanyDetailStore -> {
                    // A CompanyDetailStore produces the familiar-users section.
                    CompanyFamiliarUsersSectionEpoxyModel(
                        familiarUsersFactory.lifecycleOwner,
                        familiarUsersFactory.store,
                        familiarUsersFactory.adapter,
                        familiarUsersFactory.companyId,
                        familiarUsersFactory.useCase
                    ).id(modelCountBuiltSoFar.toLong()).addTo(this)
                }
            }
        }
    }
}
