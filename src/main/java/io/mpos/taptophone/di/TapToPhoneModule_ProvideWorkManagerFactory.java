/*
 * Builds a WorkManager from TapToPhoneModule using a Context obtained through a provider. The
 * Context is read from its provider only when get() runs, not when the factory is created.
 * Single-instance sharing comes from the DoubleCheck wrapper in DaggerTapToPhoneComponent, since
 * this factory calls the module each time.
 */
package io.mpos.taptophone.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} generated from TapToPhoneModule.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TapToPhoneModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final TapToPhoneModule module;

  private final Provider<Context> contextProvider;

  private TapToPhoneModule_ProvideWorkManagerFactory(TapToPhoneModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // Resolves the Context first, then hands it to the module.
    return provideWorkManager(module, contextProvider.get());
  }

  public static TapToPhoneModule_ProvideWorkManagerFactory create(TapToPhoneModule module,
      Provider<Context> contextProvider) {
    return new TapToPhoneModule_ProvideWorkManagerFactory(module, contextProvider);
  }

  /**
   * Usable without a factory when a Context is already at hand; a null WorkManager from the module
   * throws NullPointerException.
   */
  public static WorkManager provideWorkManager(TapToPhoneModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(context));
  }
}
