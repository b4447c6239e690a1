package mellafen

/**
 * Also reloads from page 0, not from the page that failed.
 */
class ReloadPageRef(private val presenter: ColleaguePresenter) : () -> Unit {
    override fun invoke() = presenter.loadPage(0)
}
