/*
 * Builds one contact row model for each LatestCompanyContactState. All rows share the userUseCase
 * and the click listener, and each row's id is its list index.
 */
package com.welrerio.feature.companydetail.list

import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.feature.companydetail.LatestCompanyContactState
import app.user.UserUseCase

class LatestCompanyContactEpoxyController(
    private val userUseCase: UserUseCase,
    private val companyContactItemListener: CompanyContactEpoxyModel.CompanyContactItemListener
) : TypedEpoxyController<List<LatestCompanyContactState>>() {

    override fun buildModels(stateList: List<LatestCompanyContactState>?) {
        // A null list builds nothing. Ids follow position, so the first state gets 0 and the third
        // gets 2 on every build.
        stateList?.forEachIndexed { index, state ->
            LatestCompanyContactEpoxyModel()
                    .id(index.toLong())
                    .state(state)
                    .userUseCase(userUseCase)
                    .listener(companyContactItemListener)
                    .addTo(this)
        }
    }
}
