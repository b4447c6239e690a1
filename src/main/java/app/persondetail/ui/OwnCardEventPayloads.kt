package app.persondetail.ui

/**
 * Payload of the own card page's personnel change event; the page posts none yet.
 */
class PersonnelChangeResponse

/**
 * Payload of the own card page's shared preferences event; the page posts none yet.
 */
class SharedPreferencesHolder

/**
 * Payload of the own card page's card renewal event; the page posts none yet.
 */
class CompanyNewsTelvaViaRenewalItemBinding
