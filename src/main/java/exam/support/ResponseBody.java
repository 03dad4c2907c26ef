package exam.support;

/**
 * The content of a response.
 */
public interface ResponseBody {
}
