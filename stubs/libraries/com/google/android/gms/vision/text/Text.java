package com.google.android.gms.vision.text;

import java.util.List;

/** Stand-in for Google Mobile Vision's {@code Text}: recognised text and the smaller parts it is made of. */
public interface Text {

    String getValue();

    List<? extends Text> getComponents();
}
