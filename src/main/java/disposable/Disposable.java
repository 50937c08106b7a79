/*
 * A resource that can be released and asked whether it has been.
 */
package disposable;

public interface Disposable {

    boolean isDisposed();

    void dispose();
}
