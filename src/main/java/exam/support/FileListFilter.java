package exam.support;

import java.io.File;
import java.util.List;

/** 
 * Decides whether a list of files is accepted.
 */
public interface FileListFilter {
  /**
   * @param file the files to check
   * @return true if the files are accepted, false if not
   */
  boolean accept(List<File> file);
}
