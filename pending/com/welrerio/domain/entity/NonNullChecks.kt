/*
 * Builds a CompanyInformationSectionItemBinding from a CandidateMapper and always pairs it with
 * the Search action. Two static helpers go with it: one joins a date and text onto a builder, the
 * other throws when an integer flag is zero.
 */
package com.welrerio.domain.entity

import o3.CandidateMapper
import u3.CompanyInformationSectionItemBinding
import talladex.FetchTallaDexActionCreator
import u3.PersonnelChangeResponse
import java.util.Date

class NonNullChecks : PersonnelChangeResponse {

    override fun create(candidateMapper: CandidateMapper): CompanyInformationSectionItemBinding {
        return CompanyInformationSectionItemBinding(candidateMapper, FetchTallaDexActionCreator.Search)
    }

    companion object {
        @JvmStatic
        fun buildString(builder: StringBuilder, date: Date?, s: String?): String {
            // The result holds everything in the builder, including text that was there before the
            // call.
            builder.append(date)
            builder.append(s)
            return builder.toString()
        }

        // Throws when the given flag is zero, naming the missing value.
        @JvmStatic
        fun checkNotNull(i: Int, s: String?) {
            // Any non-zero flag passes, negative values included.
            if (i == 0) {
                throw NullPointerException("$s must not be null")
            }
        }
    }
}
