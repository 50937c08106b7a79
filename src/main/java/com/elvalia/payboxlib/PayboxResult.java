package com.elvalia.payboxlib;

/**
 * Abstract base for result types. It holds no state of its own.
 */
public abstract class PayboxResult {
  public PayboxResult() {
  }

  /** The purchase went through and is paid. */
  public static final class Success extends PayboxResult {
  }

  /** The purchase was not paid (refused or cancelled). */
  public static final class Failed extends PayboxResult {
  }
}
