package telvavia

/** The caller-cache source (bizcardcaller) under the name its actions import. */
typealias TelvaViaCallerDaoHolder = bizcardcaller.TelvaViaCallerLocalDataSource
