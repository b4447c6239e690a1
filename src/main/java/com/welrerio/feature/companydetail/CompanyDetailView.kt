package com.welrerio.feature.companydetail

import com.welrerio.domain.entity.CompanyId

/** A company row; taps on it go to [listener] with the company's id. */
interface CompanyDetailView {
    val listener: Listener

    interface Listener {
        fun onItemClicked(companyId: CompanyId)
    }
}
