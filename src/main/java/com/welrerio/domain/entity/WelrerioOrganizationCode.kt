package com.welrerio.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 企業コード
 */
@Parcelize
data class WelrerioOrganizationCode(val value: String) : Parcelable
