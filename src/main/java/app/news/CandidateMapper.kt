package app.news

/**
 * Declares no members or constructor parameters, so it holds no state (NewsDetailRepository is
 * built with one and maps each result itself).
 */
class CandidateMapper
