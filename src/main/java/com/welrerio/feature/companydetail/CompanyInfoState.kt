/*
 * Four outcomes of loading company info: loading, loaded with an optional title and an untyped
 * item list, empty, and failed.
 */
package com.welrerio.feature.companydetail

import java.util.ArrayList

sealed class CompanyInfoState {

    object Loading : CompanyInfoState()

    class Loaded(val title: String?, val items: List<*>?) : CompanyInfoState()

    object Empty : CompanyInfoState()

    object Failed : CompanyInfoState()
}
