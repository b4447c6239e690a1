/*
 * Holds the starting id value, zero, set in a static initializer.
 */
package app.core.ids;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdConstants
{
  public static final int START_ID;
  
  static {
    START_ID = 0;
    new AtomicInteger(1);
  }

}
