package app.api

/** An extension of the API client that the object graph can bind; it declares no members. */
interface ApiClientExtension
