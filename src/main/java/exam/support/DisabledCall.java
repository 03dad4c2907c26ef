/*
 * A BaseCall variant whose isActive always reports false.
 */
package exam.support;

public class DisabledCall extends BaseCall {

    @Override
    public boolean isActive() {
        return false;
    }

}
