package exam.support;

/**
 * Transforms a resource to the given size; the id names the transformation in cache keys.
 *
 * @param <T> the type of the transformed value
 */
public interface Transformation<T> {
    Resource<T> transform(Resource<T> resource, int outWidth, int outHeight);

    String getId();
}
