/*
 * Read-only view of a response: header, body and readiness flag.
 */
package exam.support;

public interface Response2 {
    ResponseHeader getHeader();

    ResponseBody getBody();

    boolean isReady();
}
