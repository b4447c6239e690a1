/*
 * Holds only the string id of a candidate virtual card.
 */
package com.welrerio.domain.entity.virtualcard

public class CandidateVirtualCard(
    val id: String
)
