package loadingrequest

/** One load a [loading.LoadingController] watches, named by [id]. */
class LoadingRequest(val id: String)
