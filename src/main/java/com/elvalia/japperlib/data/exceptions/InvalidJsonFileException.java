/*
 * Checked exception for an invalid JSON file, carrying the given message.
 */
package com.elvalia.japperlib.data.exceptions;

/**
 * Invalid json file exception.
 */
public final class InvalidJsonFileException extends Exception {
  public InvalidJsonFileException(String message) {
    super("".concat(message));
  }
}
