package repository

import api.VirtualCardApi

/**
 * What a captured card's digitizing request goes through: the virtual card API that takes the
 * card as a virtual-card candidate.
 */
class DigitizeOptions(val virtualCardApi: VirtualCardApi)
