package com.facebook.accountkit.ui;

import exam.support.ContentFragment;

/**
 * Account Kit's screen controller under its R8 name; the served SDK has no class of this name.
 * A screen keeps its presenter and hands out its content fragment.
 */
public abstract class native_ {
    public final if_ do__4;

    public native_(if_ presenter) {
        this.do__4 = presenter;
    }

    /** The screen's content fragment, created on first use. */
    public abstract ContentFragment for__3();

    /** Sets the screen's content fragment. */
    public abstract void this__2(ContentFragment fragment);
}
