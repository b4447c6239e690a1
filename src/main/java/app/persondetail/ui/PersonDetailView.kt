package app.persondetail.ui

/**
 * Click callbacks for the detail screen. Each takes no arguments and returns nothing.
 */
interface PersonDetailView {
  fun onRefreshClicked()

  fun onMoreClicked()

  fun onEditClicked()

  fun onShareClicked()

  fun onCallClicked()

  fun onDeleteClicked()

  /** A screen opened from a page changed the person: the host loads the person again. */
  fun refreshPerson()

  /** A screen opened from a page changed what the pages show: the host loads them again. */
  fun refreshContents()
}
