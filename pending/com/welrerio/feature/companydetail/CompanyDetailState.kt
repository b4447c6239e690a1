package com.welrerio.feature.companydetail

import java.util.ArrayList
import detailcontent.DetailContentStatus

/**
 * Each state fixes its DetailContentStatus; only ContentState carries items, while the others are
 * singletons.
 */
internal sealed class CompanyDetailState(val status: DetailContentStatus) {
    class ContentState(val items: ArrayList<Any>) : CompanyDetailState(DetailContentStatus.CONTENT)
    object LoadingState : CompanyDetailState(DetailContentStatus.LOADING)
    internal object ApiErrorState : CompanyDetailState(DetailContentStatus.API_ERROR)
    internal object NetworkErrorState : CompanyDetailState(DetailContentStatus.NETWORK_ERROR)
}
