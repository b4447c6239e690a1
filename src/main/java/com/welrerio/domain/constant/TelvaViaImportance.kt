/*
 * Lists importance levels in declaration order, NOT_DEFINED first and then EXTREMELY down to
 * NOT_IMPORTANT. Each level is paired with a label string.
 */
package com.welrerio.domain.constant

import com.welrerio.R

enum class TelvaViaImportance(
    private val textResId: Int
) {
    NOT_DEFINED(R.string.telvavia_importance_not_defined_text),

    EXTREMELY(R.string.telvavia_importance_extremely_text),

    IMPORTANT(R.string.telvavia_importance_important_text),

    NORMAL(R.string.telvavia_importance_normal_text),

    NOT_IMPORTANT(R.string.telvavia_importance_not_important_text);
}
