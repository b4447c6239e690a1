package feedcache

/**
 * The feed's local store, handed to the feed loader beside the feed API. The loader keeps it with
 * the API but reads the latest published date from the API alone, so it holds nothing yet.
 */
class FeedLocalStore
