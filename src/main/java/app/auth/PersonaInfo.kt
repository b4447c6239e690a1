package app.auth

/**
 * What a [app.data.source.PersonaInfoProvider] hands out; no caller reads a member of it.
 */
class PersonaInfo
