package app.ui.compose

import api.PersonApi

/**
 * The API a person's vCard is fetched through.
 */
class VCardApi(val personApi: PersonApi)
