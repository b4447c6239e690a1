/*
 * Holds one company search hit, an organization code and a name, as an Android Parcelable.
 */
package com.welrerio.domain.entity

import android.os.Parcelable
import app.model2.CompanyName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompanyV2SearchResultItem(
    val welrerioOrganizationCode: WelrerioOrganizationCode,
    val name: CompanyName,
) : Parcelable
