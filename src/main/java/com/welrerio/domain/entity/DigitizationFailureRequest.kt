/*
 * Request-argument type for digitization failures; it adds nothing to its base.
 */
package com.welrerio.domain.entity

class DigitizationFailureRequest : NotificationRequestArgs()
