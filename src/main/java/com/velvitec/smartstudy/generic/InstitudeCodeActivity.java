package com.velvitec.smartstudy.generic;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The institute code screen. Only its shared image width is used yet: FeedAdapter stores there the
 * measured width of the last question image it laid out.
 */
public class InstitudeCodeActivity extends AppCompatActivity {

    /** Measured width in pixels of the last feed question image; 0 until one is laid out. */
    public static int pixel;
}
