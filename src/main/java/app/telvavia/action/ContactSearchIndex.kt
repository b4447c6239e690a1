package app.telvavia.action

/**
 * The search index that ContactSearchRepositoryImpl is built with beside the cards API and cache.
 * Nothing in the build reads a member of it yet.
 */
class ContactSearchIndex
