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
}
