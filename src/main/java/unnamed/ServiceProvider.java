package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Assembles a ServiceClient from one provider per dependency.
 */
public final class ServiceProvider implements Provider {
  public final Object context;

  public final Object cache;

  public final Object serializer;

  public final Object client;

  public final Object executor;

  public final Object interceptor;

  public final Object logger;

  public ServiceProvider(ServiceModule serviceModule) {
    this.context = this;
    // Every later factory reads this cache provider, so it must be built first.
    this.cache = new CacheFactory(serviceModule);
    Factory factory1 = new ContextFactory((Factory) this.cache, 1);
    Object uninitialized = CachingProvider.UNINITIALIZED;
    // Wrap only when not already a CachingProvider, so no provider is wrapped twice; each field
    // below follows the same rule.
    this.serializer = (!(factory1 instanceof CachingProvider)
        ? new CachingProvider<>(factory1)
        : factory1);
    Factory factory2 = new ClientFactory((Factory) this.cache, (Factory) this.serializer, 0);
    this.client = (!(factory2 instanceof CachingProvider)
        ? new CachingProvider<>(factory2)
        : factory2);
    Factory factory3 = new ContextFactory((Factory) this.cache, 0);
    this.executor = (!(factory3 instanceof CachingProvider)
        ? new CachingProvider<>(factory3)
        : factory3);
    // Takes client and executor, so both must be assigned before this line.
    Factory factory4 = new InterceptorFactory((Factory) this.client, (Factory) this.executor, (Factory) this.cache, 0);
    this.interceptor = (!(factory4 instanceof CachingProvider)
        ? new CachingProvider<>(factory4)
        : factory4);
    Factory factory5 = new LoggerFactory((Factory) this.interceptor, 0);
    this.logger = (!(factory5 instanceof CachingProvider)
        ? new CachingProvider<>(factory5)
        : factory5);
  }

  @Override
  public Object get() {
    // Builds a new ServiceClient on every call.
    return new ServiceClient((Context) ((Provider) this.context).get(), (Cache) ((Provider) this.cache).get(), (Serializer) ((Provider) this.serializer).get(), (HttpClient) ((Provider) this.client).get(), (Executor) ((Provider) this.executor).get(), (Interceptor) ((Provider) this.interceptor).get(), (Logger) ((Provider) this.logger).get());
  }

  /**
   * Stores the given providers unchanged, with no CachingProvider wrapping.
   */
  public ServiceProvider(Provider context, Provider cache, Provider serializer, Provider client, Provider executor, Provider interceptor, Provider logger) {
    this.context = context;
    this.cache = cache;
    this.serializer = serializer;
    this.client = client;
    this.executor = executor;
    this.interceptor = interceptor;
    this.logger = logger;
  }
}
