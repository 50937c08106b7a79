/*
 * Declares a single method that returns an integer number for an implementing type.
 */
package app.encoding;

public interface ProtoEnum {
    int getNumber();
}
