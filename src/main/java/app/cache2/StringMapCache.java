/*
 * Contract for a string-to-string cache that can be filled, read as a snapshot and cleared.
 */
package app.cache2;

import java.util.Map;

public interface StringMapCache {

  void put(Map<String, String> values);

  Map<String, String> snapshot();

  void clear();

}
