package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Google Mobile Vision's {@code TextRecognizer} (play-services-vision is not served here;
 * see README, "Stand-ins"): recognition is handed to Debian's {@code tesseract} command (package
 * tesseract-ocr): the frame's bitmap is written as a PNG, and each paragraph of tesseract's output
 * (text between blank lines) becomes a TextBlock. Not operational where the program is missing.
 */
public class TextRecognizer {

    private static final String PROGRAM = "tesseract";

    private TextRecognizer() {
    }

    /** True when the tesseract program is on the PATH. */
    public boolean isOperational() {
        String path = System.getenv("PATH");
        if (path == null) return false;
        for (String dir : path.split(File.pathSeparator)) {
            if (new File(dir, PROGRAM).canExecute()) return true;
        }
        return false;
    }

    /** The paragraphs found in the frame's bitmap, keyed 0, 1, ...; empty when nothing is found or recognition fails. */
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null || !isOperational()) return blocks;
        File png = null;
        try {
            png = File.createTempFile("frame", ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder(PROGRAM, png.getPath(), "stdout").redirectError(ProcessBuilder.Redirect.DISCARD).start();
            process.getOutputStream().close();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) return blocks;
            for (String paragraph : text.split("\\n\\s*\\n")) {
                String value = paragraph.trim();
                if (!value.isEmpty()) blocks.put(blocks.size(), new TextBlock(value));
            }
        } catch (IOException e) {
            // no text
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (png != null) png.delete();
        }
        return blocks;
    }

    /** Nothing is held between calls, so there is nothing to free. */
    public void release() {
    }

    /** Builds a recognizer. */
    public static class Builder {

        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
