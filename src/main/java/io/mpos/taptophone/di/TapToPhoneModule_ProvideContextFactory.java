/*
 * Supplies the Android Context held by TapToPhoneModule. It is unscoped, so each get() asks the
 * module again. DaggerTapToPhoneComponent uses both the factory and the static provideContext, the
 * latter in provideKernelAppChecker.
 */
package io.mpos.taptophone.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} generated from TapToPhoneModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TapToPhoneModule_ProvideContextFactory implements Factory<Context> {
  private final TapToPhoneModule module;

  private TapToPhoneModule_ProvideContextFactory(TapToPhoneModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static TapToPhoneModule_ProvideContextFactory create(TapToPhoneModule module) {
    return new TapToPhoneModule_ProvideContextFactory(module);
  }

  public static Context provideContext(TapToPhoneModule instance) {
    // Rejects a null Context with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
