/*
 * Holds a com.facebook.do_ request with a set of names and a set of excludes; excludes has no
 * getter and is read through its public field.
 */
package exam.support;

import java.util.Set;

public class RequestSpec {
    public final com.facebook.do_ request;
    public final Set<String> names;
    public final Set<String> excludes;

    public com.facebook.do_ getRequest() {
        return request;
    }

    public Set<String> getNames() {
        return names;
    }

    public RequestSpec(com.facebook.do_ request, Set<String> names, Set<String> excludes) {
        this.request = request;
        this.names = names;
        this.excludes = excludes;
    }
}
