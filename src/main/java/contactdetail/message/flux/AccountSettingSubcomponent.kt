package contactdetail.message.flux

/**
 * The contact detail screen's graph as its message action creators see it: the store of the
 * contact's message thread list (its state is read before a long tap is acted on).
 */
interface AccountSettingSubcomponent {
    fun getThreadListState(): ContactMessageThreadListStore
}
