/*
 * Value object with one empty flag that both constructors leave false, so every instance is equal
 * to every other.
 */
package net.elvalia.marketlibrary.ui;

public final class MarketProViewState {

  public MarketProViewState() {
    this(0);
  }

  // The argument is ignored; the state always starts with empty set to false.
  public MarketProViewState(int mask) {
    this.empty = false;
  }

  public final boolean empty;

  @Override
  public final String toString() {
    return "MarketProViewState(empty=" + this.empty + ")";
  }

  @Override
  public final int hashCode() {
    // Returns 1 or 0 from the flag, matching equals; with empty always false here the hash is
    // always 0.
    return this.empty ? 1 : 0;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof MarketProViewState) {
        MarketProViewState state = (MarketProViewState)other;
        if (this.empty == state.empty) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
