package com.elvalia.remoteconfiglib;

/**
 * getLong returns a primitive long, so a missing key can never be reported as null.
 */
public interface RemoteConfigReader {

  /**
   * Reads {@link String} value for key.
   */
  public abstract String getString(String key);

  /**
   * Reads {@link Long} value for key.
   */
  public abstract long getLong(String key);

  /**
   * Reads object value for key.
   */
  public abstract <T> T getObject(Class<T> expectedType, String key);
}
