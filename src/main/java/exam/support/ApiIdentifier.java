/*
 * Key made of an API name plus its options; both fields are compared and hashed through HashUtil,
 * so equal pairs find the same map entry.
 */
package exam.support;

/**
 * Identifies one API of one client: equal identifiers share a connection.
 */
public final class ApiIdentifier {
    public final String apiName;
    public final Object options;

    public ApiIdentifier(String apiName, Object options) {
        this.apiName = apiName;
        this.options = options;
    }

    public final String getApiName() {
        return apiName;
    }

    @Override
    public boolean equals(Object o) {
        // Null or any other type fails the instanceof test and compares unequal.
        return o instanceof ApiIdentifier && HashUtil.equal(apiName, ((ApiIdentifier) o).apiName)
                && HashUtil.equal(options, ((ApiIdentifier) o).options);
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(apiName, options);
    }
}
