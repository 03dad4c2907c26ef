/*
 * Builds Options objects from three suppliers. Each get() call pulls a Context, a String and an
 * Integer from its supplier and passes them to the Options constructor, so every call yields a new
 * instance.
 */
package exam.support;

import android.content.Context;

public final class ContextStringIntFactory implements InstanceFactory<Options> {
    public final Supplier2<Context> contextProvider;
    public final Supplier2<String> nameProvider;
    public final Supplier2<Integer> sizeProvider;

    public ContextStringIntFactory(Supplier2<Context> contextProvider, Supplier2<String> nameProvider, Supplier2<Integer> sizeProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.sizeProvider = sizeProvider;
    }

    public static ContextStringIntFactory create(Supplier2<Context> contextProvider, Supplier2<String> nameProvider, Supplier2<Integer> sizeProvider) {
        return new ContextStringIntFactory(contextProvider, nameProvider, sizeProvider);
    }

    public static Options newInstance(Context context, String str, int i) {
        return new Options(context, str, i);
    }

    @Override
    public Options get() {
        // The Integer is unboxed with intValue(), so a size supplier that returns null makes get()
        // throw a NullPointerException.
        return newInstance(this.contextProvider.get(), this.nameProvider.get(), this.sizeProvider.get().intValue());
    }
}
