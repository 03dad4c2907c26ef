package exam.support;

/**
 * A request for a feature of one API's service.
 */
public final class FeatureRequest {
    public final ApiIdentifier apiIdentifier;
    public final String feature;

    public FeatureRequest(ApiIdentifier apiIdentifier, String feature) {
        this.apiIdentifier = apiIdentifier;
        this.feature = feature;
    }

    public static ApiIdentifier getApiIdentifier(FeatureRequest request) {
        return request.apiIdentifier;
    }
}
