package app.work.scheduling

import app.repository.VirtualCardRepository

/**
 * Hands the virtual card repository to the person detail's receive dialog creator.
 */
class Tracker(val repository: VirtualCardRepository)
