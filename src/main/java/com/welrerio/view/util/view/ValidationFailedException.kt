/*
 * Exception that carries a nullable errorMessage of its own; the superclass message stays unset.
 */
package com.welrerio.view.util.view

class ValidationFailedException(val errorMessage: String?) : Exception()
