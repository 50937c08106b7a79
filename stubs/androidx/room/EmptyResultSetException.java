// Stand-in for Room's RxJava 2 support class (androidx.room:room-rxjava2, which the registry here
// does not serve): thrown when a single-row query returns no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
