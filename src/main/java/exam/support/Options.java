package exam.support;

import android.content.Context;

/**
 * Where a store keeps its data: the context, the database name and the schema version.
 */
public class Options {
    public final Context context;
    public final String name;
    public final int version;

    public Options(Context context, String name, int version) {
        this.context = context;
        this.name = name;
        this.version = version;
    }
}
