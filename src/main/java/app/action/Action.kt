/*
 * Eight singleton actions under one sealed base, so a when over Action can be exhaustive.
 */
package app.action

sealed class Action {
    object ActionA : Action()
    object ActionB : Action()
    object ActionC : Action()
    object ActionD : Action()
    object ActionE : Action()
    object ActionF : Action()
    object ActionG: Action()
    object ActionH: Action()
}
