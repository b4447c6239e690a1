package app.support2

/**
 * A supplier of one value: a() answers it. The app's merged value sources (measurement flags read
 * by kind) implement it.
 */
interface FlagSupplier {
    fun a(): Any?
}
