/*
 * Abstract subclass that adds nothing to the serializable logger base.
 */
package logging.impl;

public abstract class ConcreteLoggerBase extends SerializableLoggerBase {}
