/*
 * Carries a company news detail, with its related companies, between Android components through a
 * Parcel. writeToParcel writes the id, title, company count, each company's two strings, URL and
 * date, and CREATOR reads them back in exactly that order, so any change on one side must be
 * mirrored on the other.
 */
package com.welrerio.domain.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

/**
 * 企業ニュース詳細
 * title: 企業ニュースのタイトル
 * companies: ニュースに関係する企業
 * companyNewsUrl: 企業ニュースURL
 * publishedDate: 企業ニュースの発信日時
 */
data class CompanyNewsDetail(
    val id: String,
    val title: String,
    val companies: List<NewsRelatedCompany>,
    val companyNewsUrl: String,
    val publishedDate: Date,
) : Parcelable {

    data class NewsRelatedCompany(
        val newsCompanyNameId: String,
        val name: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(newsCompanyNameId)
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewsRelatedCompany> = object : Parcelable.Creator<NewsRelatedCompany> {
                // Reads the id and then the name, the order writeToParcel wrote them; a null
                // string throws here through !!.
                override fun createFromParcel(parcel: Parcel): NewsRelatedCompany = NewsRelatedCompany(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<NewsRelatedCompany?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)

        // The count written first tells createFromParcel how many nested entries to read; an empty
        // list writes 0 and reads back empty.
        dest.writeInt(companies.size)
        companies.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(companyNewsUrl)
        // Date is Serializable, so it goes into the parcel whole and is cast back to Date on read.
        dest.writeSerializable(publishedDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyNewsDetail> = object : Parcelable.Creator<CompanyNewsDetail> {
            // The argument order here must match the write order in writeToParcel.
            override fun createFromParcel(parcel: Parcel): CompanyNewsDetail = CompanyNewsDetail(
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) { NewsRelatedCompany.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readSerializable() as Date
            )

            override fun newArray(size: Int): Array<CompanyNewsDetail?> = arrayOfNulls(size)
        }
    }
}
