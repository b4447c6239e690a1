/*
 * Holds optional company profile data (industry names, sales and capital ranges as TdbMoneyAmount
 * tiers, employee counts, founding and establishment year and month, listing category and update
 * time) and carries it across Android Parcels through a hand-written Parcelable implementation.
 * writeToParcel fixes the byte sequence and Creator.createFromParcel must consume exactly the same
 * sequence. Each nullable enum or Int field is written as an int flag followed, only when present,
 * by the value. Any field added, removed or reordered must change both methods together, or every
 * later read is misaligned.
 */
package com.welrerio.domain.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TdbCompanyInfoV2(
    val mainIndustry: String?, // 業種（大分類）
    val subIndustry: String?, // 業種（中分類）
    val tdbCompanyCode: String?,
    val latestSalesAccountingTermSalesRangeFrom: TdbMoneyAmount?, // 売上高
    val latestSalesAccountingTermSalesRangeTo: TdbMoneyAmount?, // 売上高
    val employeeNumberRangeFrom: Int?, // 従業員数
    val employeeNumberRangeTo: Int?, // 従業員数
    val legalCapitalRangeFrom: TdbMoneyAmount?, // 資本金
    val legalCapitalRangeTo: TdbMoneyAmount?, // 資本金
    val createdYear: Int?, // 創業年
    val createdMonth: Int?, // 創業月
    val establishedYear: Int?, // 設立年
    val establishedMonth: Int?, // 設立月
    val publicOffering: String?, // 上場区分
    val updatedAt: Date?, // 情報更新日時
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The order of writes below is the layout that createFromParcel reads back step by step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also { out ->
            out.writeString(mainIndustry)
            out.writeString(subIndustry)
            out.writeString(tdbCompanyCode)
            // Flag 0 means null and nothing else is written, while 1 means a value follows; for
            // example AMOUNT_1_0000_0000 writes 1 and then the string "AMOUNT_1_0000_0000".
            if (latestSalesAccountingTermSalesRangeFrom == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // Stores the enum constant's name rather than its toInt value, so the reader's
                // valueOf must find a constant with that exact name.
                out.writeString(latestSalesAccountingTermSalesRangeFrom.name)
            }
            if (latestSalesAccountingTermSalesRangeTo == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(latestSalesAccountingTermSalesRangeTo.name)
            }
            // Int fields need the same flag because writeInt cannot express null; for example 50
            // writes 1 and then 50, and null writes only 0.
            if (employeeNumberRangeFrom == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(employeeNumberRangeFrom)
            }
            if (employeeNumberRangeTo == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(employeeNumberRangeTo)
            }
            if (legalCapitalRangeFrom == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(legalCapitalRangeFrom.name)
            }
            if (legalCapitalRangeTo == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(legalCapitalRangeTo.name)
            }
            if (createdYear == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(createdYear)
            }
            if (createdMonth == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(createdMonth)
            }
            if (establishedYear == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(establishedYear)
            }
            if (establishedMonth == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(establishedMonth)
            }
            // writeString accepts null directly, so String fields carry no separate flag.
            out.writeString(publicOffering)
            // The Date goes in as a Serializable and is cast back to Date? on read.
            out.writeSerializable(updatedAt)
        }
    }

    class Creator : Parcelable.Creator<TdbCompanyInfoV2> {
        override fun createFromParcel(parcel: Parcel): TdbCompanyInfoV2 {
            // Kotlin evaluates these named arguments in source order, so each conditional reads
            // its flag and then reads the value only when the flag is nonzero. valueOf throws on
            // an unknown name, and the !! throws if a flagged string comes back null.
            return TdbCompanyInfoV2(
                mainIndustry = parcel.readString(),
                subIndustry = parcel.readString(),
                tdbCompanyCode = parcel.readString(),
                latestSalesAccountingTermSalesRangeFrom = if (parcel.readInt() == 0) null else TdbMoneyAmount.valueOf(parcel.readString()!!),
                latestSalesAccountingTermSalesRangeTo = if (parcel.readInt() == 0) null else TdbMoneyAmount.valueOf(parcel.readString()!!),
                employeeNumberRangeFrom = if (parcel.readInt() == 0) null else parcel.readInt(),
                employeeNumberRangeTo = if (parcel.readInt() == 0) null else parcel.readInt(),
                legalCapitalRangeFrom = if (parcel.readInt() == 0) null else TdbMoneyAmount.valueOf(parcel.readString()!!),
                legalCapitalRangeTo = if (parcel.readInt() == 0) null else TdbMoneyAmount.valueOf(parcel.readString()!!),
                createdYear = if (parcel.readInt() == 0) null else parcel.readInt(),
                createdMonth = if (parcel.readInt() == 0) null else parcel.readInt(),
                establishedYear = if (parcel.readInt() == 0) null else parcel.readInt(),
                establishedMonth = if (parcel.readInt() == 0) null else parcel.readInt(),
                publicOffering = parcel.readString(),
                updatedAt = parcel.readSerializable() as Date?,
            )
        }

        /**
         * Returns an array of nulls of the given size, which Android fills when it reads an array
         * of this type.
         */
        override fun newArray(size: Int): Array<TdbCompanyInfoV2?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TdbCompanyInfoV2> = Creator()
    }
}
