package api

/** The business-card API under the name the caller-cache sync worker injects it by. */
typealias TelvaViaApi = BizCardsApi
