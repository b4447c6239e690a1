package com.welrerio.legacy.presentation.persondetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.model.company.ContactMessageThreadCountViewProperty
import app.persondetail.ui.AdditionalItemSectionEpoxyModel
import app.persondetail.ui.CareerSectionEpoxyModel
import app.persondetail.ui.ContactDetailHost
import app.persondetail.ui.ContactSectionEpoxyModel
import app.persondetail.ui.LatestPersonInfoSectionEpoxyModel
import app.persondetail.ui.LoadingStateViewModel
import app.persondetail.ui.MemoSectionEpoxyModel
import app.persondetail.ui.PersonContactViewModel
import app.persondetail.ui.PersonDetailMemoSource
import app.persondetail.ui.PersonDetailViewModel
import app.persondetail.ui.PersonDetailViewModel2
import app.persondetail.ui.PersonRelatedUserViewModel
import app.persondetail.ui.RelatedUserSectionEpoxyModel
import com.airbnb.epoxy.TypedEpoxyController

/**
 * The person info page: one section per view model handed to setData, in the order given (the
 * host leaves the contacts out when the company service is not used). Each section observes its
 * view model for as long as [lifecycleOwner] (the page's view) lives; the contacts section words
 * its thread counts through [threadCountStringResolver].
 */
class PersonInfoEpoxyController(
    private val lifecycleOwner: LifecycleOwner,
    private val threadCountStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver,
    private val host: ContactDetailHost
) : TypedEpoxyController<List<ViewModel>>() {

    /** Built once the page's view exists, which is when the page first asks for it. */
    constructor(host: ContactDetailHost) : this(host.viewLifecycleOwner, host.dialer, host)

    override fun buildModels(data: List<ViewModel>?) {
        val owner = lifecycleOwner
        data?.forEach { section ->
            when (section) {
                is PersonDetailViewModel ->
                    LatestPersonInfoSectionEpoxyModel(section, owner).id("latestInfo").addTo(this)
                is PersonDetailViewModel2 ->
                    CareerSectionEpoxyModel(section, owner).apply { applyFixedId() }.addTo(this)
                is PersonContactViewModel ->
                    ContactSectionEpoxyModel(section, owner, threadCountStringResolver).apply { applyFixedId() }.addTo(this)
                is PersonDetailMemoSource ->
                    MemoSectionEpoxyModel(section, owner).id("memo").addTo(this)
                is PersonRelatedUserViewModel ->
                    RelatedUserSectionEpoxyModel(section, owner).apply { applyFixedId() }.addTo(this)
                is LoadingStateViewModel ->
                    AdditionalItemSectionEpoxyModel(section, owner).id("additionalItem").addTo(this)
            }
        }
    }
}
