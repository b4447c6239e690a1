package app.view.tree

/**
 * The two hooks (b, c) of the app's merged value sources that also supply a value through
 * [app.support2.FlagSupplier]; ComposeUtils implements both as doing nothing.
 */
interface FlagSupplierHooks {
    fun b()

    fun c()
}
