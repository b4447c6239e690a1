/*
 * Wraps the base address that endpoint paths resolve against, with a default.
 */
package api

data class ApiBaseUrl(val value: String = "https://internal.api.example/v34/")
