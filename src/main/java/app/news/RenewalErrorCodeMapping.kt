/*
 * Declares RenewalErrorCodeMapping, an empty class with no members or parameters.
 */
package app.news

class RenewalErrorCodeMapping
