/*
 * Payment state hierarchy; Idle is the only subtype declared here.
 */
package com.elvalia.payboxlib;

public abstract class PayboxState {
  public PayboxState() {
  }

  public static final class Idle extends PayboxState {
    public Idle() {
      super();
    }
  }
}
