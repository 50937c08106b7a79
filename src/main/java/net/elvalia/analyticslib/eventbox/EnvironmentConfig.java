/*
 * Value object with one debug flag, which the only constructor sets to false; equality, hash and
 * text all derive solely from that flag.
 */
package net.elvalia.analyticslib.eventbox;

/** Environment configuration. */
public final class EnvironmentConfig {
  public final boolean isDebug;

  public EnvironmentConfig() {
    this.isDebug = false;
  }

  @Override
  public final String toString() {
    return "EnvironmentConfig(isDebug=" + this.isDebug + ")";
  }

  @Override
  public final int hashCode() {
    // Hash 1 or 0 follows the flag, so equal configs always hash alike.
    return this.isDebug ? 1 : 0;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof EnvironmentConfig) {
        EnvironmentConfig config = (EnvironmentConfig)other;
        if (this.isDebug == config.isDebug) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
