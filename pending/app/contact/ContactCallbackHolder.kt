package app.contact

import app.navigation2.PageNumber

/**
 * Holds the contact list that a reload restarts: the reload sets the list back to its first page,
 * refreshes the worker that keeps the list's order and loads again.
 */
class ContactCallbackHolder(val contactRepository: ContactPagingRepository)

/** A contact list read page by page: [load] fetches [currentPage]. */
interface ContactPagingRepository {
    var currentPage: PageNumber
    val contactOrderProvider: ContactOrderProvider

    fun load()
}

/** Hands out the worker that keeps the contact list's sort order. */
fun interface ContactOrderProvider {
    fun getWorker(): ContactOrderWorker
}

/** Keeps the contact list's sort order; [refresh] drops the order worked out so far. */
fun interface ContactOrderWorker {
    fun refresh()
}
