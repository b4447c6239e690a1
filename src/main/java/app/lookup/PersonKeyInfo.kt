/*
 * Pairs a person id with a telvaViaId as one composite key, with equality and hashing over both
 * ids so it can key hash-based maps and sets.
 */
package app.lookup

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.PersonId

/**
 * Two keys are equal only when both personId and telvaViaId match.
 */
class PersonKeyInfo(telvaViaId: TelvaViaId, personId: PersonId) {
    val personId = personId
    val telvaViaId = telvaViaId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonKeyInfo) return false

        if (personId != other.personId) return false
        if (telvaViaId != other.telvaViaId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = personId.hashCode()
        // Combines as 31 * personId.hashCode() + telvaViaId.hashCode(), so keys that are equal
        // under equals always hash the same.
        result = 31 * result + telvaViaId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PersonKey(personId=$personId, telvaViaId=$telvaViaId)"
    }
}
