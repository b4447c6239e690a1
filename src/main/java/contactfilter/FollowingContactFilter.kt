/*
 * Exposes filter.FollowingContactFilter in this package, unchanged, under the same name.
 */
package contactfilter

typealias FollowingContactFilter = filter.FollowingContactFilter
