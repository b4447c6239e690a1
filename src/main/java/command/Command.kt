package command

/** A request a screen hands to a result listener to carry out. */
interface Command
