package exam.support;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes the numbers of one kind: the pattern they match, their possible lengths and an
 * example. The stream holds a flagged pattern, the lengths as a count and ints, and a flagged
 * example.
 */
public class Criterion implements Externalizable {
    public boolean hasPattern;
    public String pattern = "";
    public List<Integer> possibleLengths = new ArrayList<>();
    public boolean hasExample;
    public String example = "";

    /** Externalizable needs this public no-argument constructor. */
    public Criterion() {
    }

    public Criterion setPattern(String pattern) {
        hasPattern = true;
        this.pattern = pattern;
        return this;
    }

    public Criterion setExample(String example) {
        hasExample = true;
        this.example = example;
        return this;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeBoolean(hasPattern);
        if (hasPattern) {
            out.writeUTF(pattern);
        }
        out.writeInt(possibleLengths.size());
        for (int length : possibleLengths) {
            out.writeInt(length);
        }
        out.writeBoolean(hasExample);
        if (hasExample) {
            out.writeUTF(example);
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        if (in.readBoolean()) {
            setPattern(in.readUTF());
        }
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            possibleLengths.add(in.readInt());
        }
        if (in.readBoolean()) {
            setExample(in.readUTF());
        }
    }
}
