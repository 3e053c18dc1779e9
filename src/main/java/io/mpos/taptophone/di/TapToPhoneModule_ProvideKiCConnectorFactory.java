/*
 * Yields the Visa KiC thin client from TapToPhoneModule. The Singleton scope in its metadata is
 * enforced by the DoubleCheck wrapper in DaggerTapToPhoneComponent, not by this class, which calls
 * the module on every get(). The static method serves direct callers without a factory object.
 */
package io.mpos.taptophone.di;

import com.visa.kic.sdk.connector.service.IKiCThinClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} generated from TapToPhoneModule.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TapToPhoneModule_ProvideKiCConnectorFactory implements Factory<IKiCThinClient> {
  private final TapToPhoneModule module;

  private TapToPhoneModule_ProvideKiCConnectorFactory(TapToPhoneModule module) {
    this.module = module;
  }

  @Override
  public IKiCThinClient get() {
    return provideKiCConnector(module);
  }

  public static TapToPhoneModule_ProvideKiCConnectorFactory create(TapToPhoneModule module) {
    return new TapToPhoneModule_ProvideKiCConnectorFactory(module);
  }

  public static IKiCThinClient provideKiCConnector(TapToPhoneModule instance) {
    // A null client from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideKiCConnector());
  }
}
