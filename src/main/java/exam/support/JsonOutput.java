package exam.support;

import java.io.IOException;

/**
 * Where serializers write JSON.
 */
public interface JsonOutput {
    void writeBoolean(boolean value) throws IOException;
}
