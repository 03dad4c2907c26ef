/*
 * Fluent builder that collects a Uri, options and a tag, then yields RequestOptions.
 */
package exam.support;

import android.net.Uri;

public interface RequestBuilder {
    RequestBuilder withUri(Uri uri);

    RequestBuilder withOptions(RequestOptions options);

    RequestOptions build();

    RequestBuilder withTag(Object tag);
}
