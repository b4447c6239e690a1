/*
 * Gives the Config scope an object reports; Store implements it with a fixed value.
 */
package app.store

interface HasScope {
    fun getScope(): Config
}
