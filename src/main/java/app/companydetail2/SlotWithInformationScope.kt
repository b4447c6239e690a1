package app.companydetail2

/**
 * Receiver of the content drawn in a slot beside an information title.
 */
interface SlotWithInformationScope
