package com.google.android.gms.vision.text;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Mobile Vision's {@code TextBlock}: one paragraph; its components are its lines,
 * whose components are their words.
 */
public class TextBlock implements Text {

    private final String value;

    public TextBlock(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public List<? extends Text> getComponents() {
        return parts(value, "\n", " ");
    }

    /** Splits value at sep into parts whose own components split at the next separator. */
    private static List<Text> parts(String value, String sep, String next) {
        List<Text> list = new ArrayList<>();
        for (String s : value.split(sep)) {
            if (s.trim().isEmpty()) continue;
            list.add(new Text() {
                public String getValue() {
                    return s.trim();
                }

                public List<? extends Text> getComponents() {
                    return next == null ? new ArrayList<Text>() : parts(s.trim(), next, null);
                }
            });
        }
        return list;
    }
}
