package cardmapper

/** The dispatch screen's state mapper under the name its injector builds it by. */
typealias VirtualCardMapper = dispatchstate.CandidateMapper
