/*
 * Only namespaces LoginEvent, whose three singleton events carry no data.
 */
package app.signin2

class LoginEventHolder {

    sealed class LoginEvent {
        object EventFirst : LoginEvent()
        object EventSecond : LoginEvent()
        object EventThird : LoginEvent()
    }
}
