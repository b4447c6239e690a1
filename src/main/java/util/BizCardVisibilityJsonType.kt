package util

/**
 * Who may see a card: the public (by default) or the own company.
 */
sealed class BizCardVisibilityJsonType {
    sealed class Public : BizCardVisibilityJsonType() {
        object Default : Public()
    }

    object Corporate : BizCardVisibilityJsonType()
}
