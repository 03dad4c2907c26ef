/*
 * Declares a Lifecycle that accepts ConnectionListeners, plus a Builder whose public fields gather
 * everything a Connection is made from. The constructors chain from one argument up to seven, and
 * the last one stores the factories and fills in defaults. Each factory is a Provider, so nothing
 * is created until its get is called. Callers set fields directly and then call build, which hands
 * the whole builder to the Connection constructor.
 */
package exam.support;

import android.content.Context;
import android.os.Looper;

import javax.inject.Provider;

public interface ConnectionConfig extends Lifecycle {

    public void addListener(final ConnectionListener listener);

    public interface Callback {

        public void onFailure(final boolean err);
        
        public void onSuccess(final boolean ok);

    }

    public static final class Builder {

        /**
         * Set by build, and tested before it is set, so a builder is meant to produce one
         * Connection.
         */
        public boolean built;

        public final Context appContext;

        public Provider<Client> clientFactory;
        public Provider<Monitor> monitorFactory;
        public Provider<Connector> connectorFactory;
        public Provider<Cache> cacheFactory;
        public Provider<Resolver> sessionFactory;
        public Provider<Network> networkFactory;

        public Looper looper;

        public RetryPolicy policy;

        public int retryCount;
        public int maxThreads;
        public int minThreads;

        public boolean autoStart;
        public boolean active;

        public LogLevel level;
        public boolean debug;
        public boolean verbose;

        public Settings settings;
        public ConnectionMode mode;

        public long delayMillis;
        public long maxDelayMillis;
        public long connectTimeout;
        public long readTimeout;

        public long timeoutMillis;
        public boolean enabled;
        public Scheduler scheduler;

        /**
         * Supplies default client and monitor factories, both bound to appContext, then continues
         * through the three-argument constructor.
         */
        public Builder(final Context appContext) {
            this(appContext, () -> Builder.createClient(appContext),
                    () -> Builder.createMonitor(appContext));
        }

        public Builder(final Context appContext, final Provider<Client> clientFactory,
                final Provider<Monitor> monitorFactory) {
            // Fills the remaining slots in order: connector from createConnector, network from a
            // new DefaultConnector, cache from createCache, and null for the resolver so that the
            // main constructor installs its own.
            this(appContext, clientFactory, monitorFactory, () -> Builder.createConnector(appContext),
                    () -> new DefaultConnector(), () -> Builder.createCache(appContext), null);
        }

        public Builder(final Context appContext, final Provider<Client> clientFactory,
                final Provider<Monitor> monitorFactory, final Provider<Connector> connectorFactory,
                final Provider<Network> networkFactory, final Provider<Cache> cacheFactory,
                final Provider<Resolver> sessionFactory) {
            this.appContext = appContext;

            this.clientFactory = clientFactory;
            this.monitorFactory = monitorFactory;
            this.connectorFactory = connectorFactory;
            this.networkFactory = networkFactory;
            this.cacheFactory = cacheFactory;
            // The default resolver Provider calls createResolver on each get, so it reads level at
            // that moment rather than now; a level changed after construction is the one the
            // resolver receives.
            this.sessionFactory = (sessionFactory == null) ? () -> createResolver() : sessionFactory;

            this.looper = StreamUtil.defaultLooper();

            // Defaults are retryCount 0, a thread range of 0 to 1 and autoStart on; debug,
            // verbose, active, enabled, timeoutMillis and scheduler keep Java defaults of false, 0
            // or null.
            this.policy = RetryPolicy.DEFAULT;
            this.retryCount = 0;
            this.maxThreads = 1;
            this.minThreads = 0;

            this.autoStart = true;

            this.mode = ConnectionMode.DEFAULT;
            this.connectTimeout = 5000;
            this.readTimeout = 15000;
            this.settings = new SettingsDefaults.Builder().build();

            this.level = LogLevel.DEFAULT;
            this.delayMillis = 500;
            this.maxDelayMillis = 2000;
        }

        public static Connector createConnector(final Context context) {
            return new ContextConnector(context);
        }

        public static Cache createCache(final Context context) {
            return CacheFactory.create(context);
        }

        public static Client createClient(final Context context) {
            return new ClientImpl(context);
        }

        public static Monitor createMonitor(final Context context) {
            return new MonitorImpl(context, new MonitorConfig());
        }

        private Resolver createResolver() {
            return new Resolver(Assertions.checkNotNull(level));
        }

        public Connection build() {
            // checkState receives !built before the flag is set, so the first call passes true and
            // any later call passes false.
            Assertions.checkState(!built);
            built = true;
            return new Connection(this);
        }

        public ConnectionConfig buildConfig() {
            return build();
        }

    }

}
