/*
 * Carries screen arguments across a Parcel in one of two shapes: keyed by a CompanyId or by a soc
 * value, each with an optional company name. Each variant writes its fields in a fixed order, and
 * its creator reads them back in that same order, so the writer and the reader must change
 * together. Android rebuilds either variant through the CREATOR field in its companion.
 */
package com.welrerio.feature.companydetailsoc

import android.os.Parcel
import android.os.Parcelable
import app.model2.CompanyName
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.WelrerioOrganizationCode

sealed interface SocActivityArgs : Parcelable {
    /**
     * Shared by both variants and may be null, in which case a null parcelable is written and read
     * back.
     */
    val companyName: CompanyName?

    data class SocArgsWithCompany(
        val companyId: CompanyId,
        override val companyName: CompanyName?
    ) : SocActivityArgs {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written first as a Serializable. The creator reads this slot first and casts it to
            // CompanyId, so anything else stored here fails the cast.
            dest.writeSerializable(companyId)
            dest.writeParcelable(companyName, flags)
        }

        override fun toString() = "ByCompanyId(companyId=$companyId, companyName=$companyName)"

        // Reads in write order: the serializable id first, then the nullable name, using this
        // class's loader.
        class ByCompanyIdCreator : Parcelable.Creator<SocArgsWithCompany> {
            override fun createFromParcel(parcel: Parcel) = SocArgsWithCompany(
                parcel.readSerializable() as CompanyId,
                parcel.readParcelable<CompanyName>(SocArgsWithCompany::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<SocArgsWithCompany>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SocArgsWithCompany> = ByCompanyIdCreator()
        }
    }

    data class SocArgsWithSoc(val soc: WelrerioOrganizationCode, override val companyName: CompanyName?) :
        SocActivityArgs {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written first. The creator reads it back with a non-null assertion, so unparcelling
            // throws if it was stored as null.
            dest.writeParcelable(soc, flags)
            dest.writeParcelable(companyName, flags)
        }

        override fun toString() = "BySoc(soc=$soc, companyName=$companyName)"

        class BySocCreator : Parcelable.Creator<SocArgsWithSoc> {
            override fun createFromParcel(parcel: Parcel) = SocArgsWithSoc(
                parcel.readParcelable<WelrerioOrganizationCode>(SocArgsWithSoc::class.java.classLoader)!!,
                parcel.readParcelable<CompanyName>(SocArgsWithSoc::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<SocArgsWithSoc>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SocArgsWithSoc> = BySocCreator()
        }
    }
}
