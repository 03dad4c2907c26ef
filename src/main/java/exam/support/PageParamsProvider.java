/*
 * Builds a fresh PageParams on each get call by pulling the current values from four suppliers and
 * passing the fifth, the string supplier, through without calling it. create is a static route to
 * the constructor, and newInstance is the step get delegates to, usable on its own with
 * already-resolved values.
 */
package exam.support;

import javax.inject.Provider;

public final class PageParamsProvider implements Provider<PageParams> {

    public final Supplier2<ImageSource> imageSupplier;
    public final Supplier2<ImageSource> extraImageSupplier;
    public final Supplier2<Config> configSupplier;
    public final Supplier2<Options> optionsSupplier;
    public final Supplier2<String> stringSupplier;

    public PageParamsProvider(Supplier2<ImageSource> imageSupplier, Supplier2<ImageSource> extraImageSupplier,
                              Supplier2<Config> configSupplier, Supplier2<Options> optionsSupplier,
                              Supplier2<String> stringSupplier) {
        this.imageSupplier = imageSupplier;
        this.extraImageSupplier = extraImageSupplier;
        this.configSupplier = configSupplier;
        this.optionsSupplier = optionsSupplier;
        this.stringSupplier = stringSupplier;
    }

    public static PageParamsProvider create(Supplier2<ImageSource> imageSupplier, Supplier2<ImageSource> extraImageSupplier,
                                            Supplier2<Config> configSupplier, Supplier2<Options> optionsSupplier,
                                            Supplier2<String> stringSupplier) {
        return new PageParamsProvider(imageSupplier, extraImageSupplier, configSupplier, optionsSupplier, stringSupplier);
    }

    @Override
    public PageParams get() {
        // Every supplier except the string one is queried on each call, so nothing is cached
        // between the PageParams this returns.
        return newInstance(imageSupplier.get(), extraImageSupplier.get(), configSupplier.get(),
                optionsSupplier.get(), stringSupplier);
    }

    public static PageParams newInstance(ImageSource imageSource, ImageSource extraImageSource, Object config,
                                         Object options, Supplier2<String> body) {
        // config and options arrive as Object and are cast here; a value that is not a Config or
        // Options respectively throws ClassCastException, while null passes through.
        return new PageParams(imageSource, extraImageSource, (Config) config, (Options) options, body);
    }
}
