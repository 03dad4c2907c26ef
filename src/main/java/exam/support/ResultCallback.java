/*
 * Callback that receives one result whose type is bounded by Outcome3.
 */
package exam.support;

public interface ResultCallback<R extends Outcome3> {

    void onResult(R result);
}
