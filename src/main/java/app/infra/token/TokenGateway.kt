package app.infra.token

/**
 * Registered as a Koin factory by app.telvavia.functions.LambdaDispatcher (kind 1); no caller asks it for anything yet.
 */
class TokenGateway
