package newsmenu

/** The actions of a message's long-press menu. */
enum class NewsAction { Copy, Edit, Delete }
