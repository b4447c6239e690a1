package presenter

/**
 * The camera screen's presenter as the screen holds it; the screen answers its dialogs itself.
 */
class PresenterImpl : Presenter
