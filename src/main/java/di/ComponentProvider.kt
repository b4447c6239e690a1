package di

/**
 * A screen holding the factory of its injection component; app.dispatch.LazyActionA (case 11)
 * builds the component from it when it is first needed.
 */
interface ComponentProvider {
    val component: Factory

    fun interface Factory {
        fun create(): Any
    }
}
