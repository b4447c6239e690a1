/*
 * Wraps one Boolean flag, exists, as a result value.
 */
package com.welrerio.domain.entity.virtualcard

class VirtualCardsExists(val exists: Boolean)
