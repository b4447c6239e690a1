/*
 * Adds one more data-free case to SendContactError, declared outside its body.
 */
package app.contact.viewstate

object SendContactErrorEighth : SendContactError
