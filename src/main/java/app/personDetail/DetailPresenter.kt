/*
 * Closes the detail screen by dispatching ListContent.close through the injected dispatcher.
 */
package app.personDetail

import screeninstance.Dispatcher

class DetailPresenter(
    private val dispatcher: Dispatcher
)  {
    fun close() {
        dispatcher.dispatch(ListContent.close)
    }
}
