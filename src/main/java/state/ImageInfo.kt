package state

/** The candidate card image's load, as the new-registration layouts show it. */
sealed class ImageInfo {
    object Loading : ImageInfo()
    object Loaded : ImageInfo()
    object Failed : ImageInfo()

    /** There is no image to load. */
    object Empty : ImageInfo()
}
