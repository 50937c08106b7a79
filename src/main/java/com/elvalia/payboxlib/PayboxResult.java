package com.elvalia.payboxlib;

/**
 * Abstract base for result types. It holds no state of its own.
 */
public abstract class PayboxResult {
  public PayboxResult() {
  }
}
