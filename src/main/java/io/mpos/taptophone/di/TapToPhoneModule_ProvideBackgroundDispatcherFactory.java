/*
 * Supplies a coroutine context for background work by delegating to
 * TapToPhoneModule.provideBackgroundDispatcher. The scope metadata names no scope, so each get()
 * asks the module again. The static provideBackgroundDispatcher lets callers skip creating a
 * factory object.
 */
package io.mpos.taptophone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

/**
 * A {@link Factory} generated from TapToPhoneModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TapToPhoneModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineContext> {
  private final TapToPhoneModule module;

  private TapToPhoneModule_ProvideBackgroundDispatcherFactory(TapToPhoneModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return provideBackgroundDispatcher(module);
  }

  public static TapToPhoneModule_ProvideBackgroundDispatcherFactory create(TapToPhoneModule module) {
    return new TapToPhoneModule_ProvideBackgroundDispatcherFactory(module);
  }

  public static CoroutineContext provideBackgroundDispatcher(TapToPhoneModule instance) {
    // A null from the module throws NullPointerException here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundDispatcher());
  }
}
