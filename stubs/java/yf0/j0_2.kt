// Stand-in for a kotlinx.coroutines internal under the shrunk name yf0.j0_2 (the library has no public
// class it maps to): the object whose monitor a shrinker-merged completion callback
// (app.telvavia.functions.ActionLambda, kind 1) holds while it reports a result; it is also what
// util.locale.SharedInstances keeps as its one shared instance, made with the shrinker's tag 9
// (app.view.ViewSession's no-argument form).
package yf0

open class j0_2() {

    /** The tag the shrunk code made this instance with; 0 when made without one. */
    var tag: Int = 0
        private set

    constructor(tag: Int) : this() {
        this.tag = tag
    }
}
