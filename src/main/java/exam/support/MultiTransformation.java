/*
 * Runs transformations in order, feeding each output into the next and returning the last one. Its
 * id joins every transformation's id and is cached after the first call.
 */
package exam.support;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * A transformation that applies a list of transformations on a
 * {@link Resource} in-order, recycling the intermediate results.
 */
public class MultiTransformation<T> implements Transformation<T> {
  public String cachedId;
  public final Collection<? extends Transformation<T>> transformations;

  @SafeVarargs
  public MultiTransformation(Transformation<T>... transformations) {
    // Rejecting an empty array guarantees that transform calls at least one transformation.
    if (transformations.length < 1) {
      throw new IllegalArgumentException(
          "MultiTransformation must contain at least one Transformation");
    }
    this.transformations = Arrays.asList(transformations);
  }

  @Override
  public Resource<T> transform(Resource<T> resource, int outWidth, int outHeight) {
    Iterator<? extends Transformation<T>> iterator = transformations.iterator();
    Resource<T> previous = resource;
    while (iterator.hasNext()) {
      Resource<T> transformed = iterator.next().transform(previous, outWidth, outHeight);
      // A result from an earlier step is recycled once the next step returns a different resource,
      // and the caller's input is never recycled; for steps A then B, A's output is recycled after
      // B.
      if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
        previous.recycle();
      }
      previous = transformed;
    }
    return previous;
  }

  @Override
  public String getId() {
    if (cachedId == null) {
      StringBuilder builder = new StringBuilder();
      for (Transformation<T> transformation : transformations) {
        builder.append(transformation.getId());
      }
      cachedId = builder.toString();
    }
    return cachedId;
  }
}
