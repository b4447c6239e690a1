/*
 * Another singleton SendContactError case that carries no data of its own.
 */
package app.contact.viewstate

object SendContactErrorNinth : SendContactError
