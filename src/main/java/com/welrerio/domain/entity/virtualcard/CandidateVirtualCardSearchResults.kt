/*
 * Holds one page of search hits and says whether another page follows.
 */
package com.welrerio.domain.entity.virtualcard

public class CandidateVirtualCardSearchResults(
    val hasNext: Boolean,
    val items: List<CandidateVirtualCardSearchResult>
)
