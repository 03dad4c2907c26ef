/*
 * Exposes a name and version numbers and compares the version against a MediaFormat.
 */
package exam.support;

public interface Versionable {

   String getName();

   int getMinSupported() throws QueryException;

   int getVersionCode();

   int compareVersion(MediaFormat format) throws QueryException;
}
