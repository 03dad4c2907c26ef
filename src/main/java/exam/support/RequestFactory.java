/*
 * Static shortcuts that create image requests from a resource id and package, or from a URI
 * string.
 */
package exam.support;

public final class RequestFactory {

  public static final ImageRequest fromResource(int resource, String packageName) {
    return ResourceFactory.create(resource, packageName);
  }

  public static final ImageRequest fromUri(String uri) {
    return UriFactory.create(uri);
  }
}
