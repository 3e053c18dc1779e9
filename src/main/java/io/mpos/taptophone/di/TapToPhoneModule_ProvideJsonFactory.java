/*
 * Yields the kotlinx Json instance from TapToPhoneModule. Although its metadata names the
 * Singleton scope, this factory calls the module on every get(). Sharing one instance comes from
 * the DoubleCheck wrapper that DaggerTapToPhoneComponent puts around it.
 */
package io.mpos.taptophone.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

/**
 * A {@link Factory} generated from TapToPhoneModule.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TapToPhoneModule_ProvideJsonFactory implements Factory<Json> {
  private final TapToPhoneModule module;

  private TapToPhoneModule_ProvideJsonFactory(TapToPhoneModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return provideJson(module);
  }

  public static TapToPhoneModule_ProvideJsonFactory create(TapToPhoneModule module) {
    return new TapToPhoneModule_ProvideJsonFactory(module);
  }

  public static Json provideJson(TapToPhoneModule instance) {
    // A null Json from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJson());
  }
}
