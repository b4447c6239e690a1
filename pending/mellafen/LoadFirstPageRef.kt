package mellafen

/**
 * Retry action that reloads the list from the first page.
 */
class LoadFirstPageRef(private val presenter: ColleaguePresenter) : () -> Unit {
    override fun invoke() = presenter.loadPage(0)
}
