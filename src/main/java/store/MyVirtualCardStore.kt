/*
 * Exposes virtualcard3.MyVirtualCardStore under this package's store name.
 */
package store

typealias MyVirtualCardStore = virtualcard3.MyVirtualCardStore
