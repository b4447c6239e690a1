/*
 * Four singleton steps used as payloads of LoginStepAction.
 */
package signin.flux

sealed class LoginStep {
    object StepA : LoginStep()
    object StepB : LoginStep()
    object StepC : LoginStep()
    object StepD : LoginStep()
}
