package exam.support;

/**
 * Content that a {@link ContentExporter} writes out.
 */
public interface ExportContent {
}
