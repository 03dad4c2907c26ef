package exam.support;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * One formatting rule: the pattern a number must match, the format to apply, the leading digits
 * it applies to and an optional prefix rule. The stream holds pattern and format, the leading
 * digits as a count and strings, then a flagged prefix rule.
 */
public class Clause implements Externalizable {
    public String pattern = "";
    public String format = "";
    public List<String> leadingDigits = new ArrayList<>();
    public boolean hasPrefixRule;
    public String prefixRule = "";

    /** Externalizable needs this public no-argument constructor. */
    public Clause() {
    }

    public Clause setPrefixRule(String prefixRule) {
        hasPrefixRule = true;
        this.prefixRule = prefixRule;
        return this;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeUTF(pattern);
        out.writeUTF(format);
        out.writeInt(leadingDigits.size());
        for (String digits : leadingDigits) {
            out.writeUTF(digits);
        }
        out.writeBoolean(hasPrefixRule);
        if (hasPrefixRule) {
            out.writeUTF(prefixRule);
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        pattern = in.readUTF();
        format = in.readUTF();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            leadingDigits.add(in.readUTF());
        }
        if (in.readBoolean()) {
            setPrefixRule(in.readUTF());
        }
    }
}
