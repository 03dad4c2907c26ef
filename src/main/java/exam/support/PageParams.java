package exam.support;

/**
 * What a page is made from: two image sources, the config, the options and a supplier of its body.
 */
public class PageParams {
    public final ImageSource imageSource;
    public final ImageSource extraImageSource;
    public final Config config;
    public final Options options;
    public final Supplier2<String> body;

    public PageParams(ImageSource imageSource, ImageSource extraImageSource, Config config, Options options,
            Supplier2<String> body) {
        this.imageSource = imageSource;
        this.extraImageSource = extraImageSource;
        this.config = config;
        this.options = options;
        this.body = body;
    }
}
