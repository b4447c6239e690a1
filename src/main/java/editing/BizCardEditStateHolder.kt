package editing

/** The candidate edit form's one event: the edit was closed (its error flags cleared). */
object BizCardEditStateHolder
