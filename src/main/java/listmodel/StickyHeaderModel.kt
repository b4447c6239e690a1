package listmodel

/** A row that the daily company contacts' list pins at its top while its section scrolls. */
interface StickyHeaderModel
