/*
 * Wraps one page of opportunities together with its label and a flag for more pages, and writes it
 * all to a single Parcel by calling OpportunityLabel and Opportunity. The layout is the flag as an
 * int, the label's four strings, an item count, then each item's fields, and createFromParcel
 * reads back in exactly this order.
 */
package com.welrerio.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class OpportunityList(val hasNext: Boolean, val opportunityLabel: OpportunityLabel, val items: List<Opportunity>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (hasNext) 1 else 0)
            opportunityLabel.writeToParcel(parcel, flags)
            writeInt(items.size)

            for ( item in items ) {
                item.writeToParcel(parcel, flags)
            }

        }
    }

    companion object CREATOR : Parcelable.Creator<OpportunityList> {
        override fun createFromParcel(parcel: Parcel): OpportunityList {
            with (parcel) {
                val hasNext = readInt() != 0
                val opportunityLabel = OpportunityLabel.CREATOR.createFromParcel(this)
                // The count tells the reader how many Opportunity blocks follow. For two items the
                // parcel holds 2, then two six-field blocks.
                val itemsSize = readInt()
                val items = ArrayList<Opportunity>(itemsSize)

                for (i in 0 until itemsSize) {
                    items.add(Opportunity.CREATOR.createFromParcel(this))
                }

                return OpportunityList(hasNext, opportunityLabel, items)
            }
        }

        override fun newArray(size: Int): Array<OpportunityList?> {
            return arrayOfNulls(size)
        }
    }
}
