package datasource

/** The second information API the information use case may hold. */
interface SecondaryApi
