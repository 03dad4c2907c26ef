package exam.support;

/**
 * Interface for a converter.
 * @param <I> the input type to convert
 * @param <O> the output type of the converter
 */
public interface Converter<I, O> {

  /**
   * Converter specific implementation of the conversion of the provided input to the expected
   * output.
   * @param input the input to convert
   * @return the output of the conversion
   */
  O apply(I input);

}
