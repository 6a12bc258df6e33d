/*
 * Dagger factory for the shared HTTP client: get hands the stored module to the static provider,
 * which builds a new OkHttpClient with connect, read and write timeouts of 5000 ms and with retry
 * on connection failure turned on.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  public OkHttpClientFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Static, so it can be called without a factory instance; each call builds a separate client
   * from a fresh builder.
   */
  public static OkHttpClient provideOkHttpClient(ApplicationModule module) {
    // null check on the module instance
    module.getClass();
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.MILLISECONDS;
    // MILLISECONDS with 5000 gives 5 seconds for each of the three timeouts.
    builder.connectTimeout(5000L, unit);
    builder.readTimeout(5000L, unit);
    builder.writeTimeout(5000L, unit);
    builder.retryOnConnectionFailure(true);
    return new OkHttpClient(builder);
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }
}
