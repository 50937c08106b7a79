/*
 * Declares dispatching through a given Executor with a Callback, and cancelling a Request.
 */
package app.dispatch2;

import java.util.concurrent.Executor;

import request.Request;

public interface Dispatcher {

  void dispatch(Executor executor, Callback callback);

  void cancel(Request request);
}
