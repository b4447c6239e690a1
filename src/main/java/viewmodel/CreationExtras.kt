/*
 * Builds extras by copying every entry of an initial set, which defaults to the shared empty one.
 */
package viewmodel

class CreationExtras constructor(
        initialExtras: BaseExtras = BaseExtras.EmptyExtras.EMPTY
) : BaseExtras() {

    init {
        map.putAll(initialExtras.map)
    }
}
