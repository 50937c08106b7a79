/*
 * Holds a Status with its data and error in final fields set only by the constructor.
 */
package app.result;

import com.elvalia.android_core.data.Status;

public final class Resource<T> {
  public final Status status;
  public final T data;
  public final Throwable error;

  public Resource(Status status, T data, Throwable error) {
    this.status = status;
    this.data = data;
    this.error = error;
  }
}
