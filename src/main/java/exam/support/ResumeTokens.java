/*
 * Holds the shared Key constant named RESUME_TOKEN.
 */
package exam.support;

public final class ResumeTokens {

    public static final Key RESUME_TOKEN_KEY = new Key("RESUME_TOKEN");

}
