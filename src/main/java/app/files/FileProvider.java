package app.files;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * File provider.
 */
public interface FileProvider {

  /**
   * Open file.
   *
   * @param fileName File name.
   * @return File object.
   * @throws FileNotFoundException File not found.
   */
  File openFile(String fileName) throws FileNotFoundException;
}
