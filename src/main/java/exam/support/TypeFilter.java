package exam.support;

import com.google.firebase.encoders.FieldDescriptor;

/**
 * Tests classes and fields against a filter.
 */
public interface TypeFilter {

  /**
   * Implementations decide matches for whole classes here and for single fields below.
   */
  boolean matchesClass(Class<?> clazz);

  boolean matchesDescriptor(FieldDescriptor descriptor);
}
