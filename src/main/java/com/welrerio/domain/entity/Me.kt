/*
 * Wraps the synchronized user and derives contract country, contract type and edition flags on
 * each access instead of storing them.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.AccountEdition
import java.io.Serializable

data class Me(val user: SynchronizedMe) : Serializable {
    val contractCountry: ContractCountry
        get() = ContractCountry.from(user.companyCountry)

    val contractType: ContractType
        get() =
            if (isLeanUser) {
                // Only smartphone-edition users get a lean type, split by whether the contract
                // country is Japan. Every other edition, not only link-knowledge, maps to
                // LINK_KNOWLEDGE.
                if (isContractCountryJapan) ContractType.LEAN_JP else ContractType.LEAN_GLOBAL
            } else {
                ContractType.LINK_KNOWLEDGE
            }

    val isLeanUser: Boolean
        get() = user.edition == AccountEdition.SMARTPHONE

    val isLkUser: Boolean
        get() = user.edition == AccountEdition.LINK_KNOWLEDGE

    val isLeanJpUser: Boolean
        get() = contractType == ContractType.LEAN_JP

    val isLeanGlobalUser: Boolean
        get() = contractType == ContractType.LEAN_GLOBAL

    val isContractCountryJapan: Boolean
        get() = contractCountry == ContractCountry.Japan
}
