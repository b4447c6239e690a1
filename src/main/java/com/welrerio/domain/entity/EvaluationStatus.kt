/*
 * Four evaluation states, covering tradability and whether a risk was identified.
 */
package com.welrerio.domain.entity

enum class EvaluationStatus {
    TRADABLE,
    UNTRADABLE,
    RISK_IDENTIFIED,
    RISK_UNIDENTIFIED
}
