/*
 * Converts a RawFrame by having the delegate derive options from it, then building a
 * ConvertedFrame from those options plus the frame's weights, timing, ids, values, ratio and dirty
 * flag.
 */
package exam.support;

public class RecordConverter implements Converter<RawFrame, ConvertedResult> {
    public BaseConverter delegate;

    public RecordConverter(BaseConverter delegate) {
        this.delegate = delegate;
    }

    @Override
    public ConvertedResult apply(RawFrame frame) {
        return convert(frame, this.delegate.apply(frame));
    }

    public static ConvertedFrame convert(RawFrame frame, ConvertOptions options) {
        // Timing groups the frame's timestamp, duration and label index.
        ConvertedFrame.Timing timing = new ConvertedFrame.Timing(frame.getTimestamp(), frame.getDuration(), frame
                .getLabelIndex());
        ConvertedFrame converted = new ConvertedFrame(
                options,
                frame.getWeights(),
                timing,
                frame.getIds(),
                frame.getValues(),
                frame.getRatio(),
                frame.getDirty()
        );
        return converted;
    }
}
