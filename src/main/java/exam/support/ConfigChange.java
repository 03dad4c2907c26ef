/*
 * Immutable pair of a changed flag and an optional Configuration. The one-argument constructor
 * leaves the configuration null, so readers must handle null.
 */
package exam.support;

import android.content.res.Configuration;

public final class ConfigChange
    {
    public final Configuration configuration;

    public final boolean changed;

    public ConfigChange(boolean changed)
        {
        this.changed = changed;
        this.configuration = null;
        }

    public ConfigChange(boolean changed, Configuration configuration)
        {
        this.changed = changed;
        this.configuration = configuration;
        }

    public boolean isChanged()
        {
        return this.changed;
        }
    }
