package app.ids

/** Holders of an id that a click hands on to its listener. */
interface IdHolder {

    /** Gives the id of what it stands for. */
    interface IdProvider {
        fun provideId(): Any?
    }
}
