package app.news2

/**
 * Handed to the news dispatcher, which maps fetch results to NewsState itself; it calls no member
 * of this.
 */
class NewsStateMapper
