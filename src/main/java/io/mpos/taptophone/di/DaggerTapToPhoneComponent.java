/*
 * Assembles the tap-to-phone object graph from one TapToPhoneModule and hands its pieces out
 * through the TapToPhoneComponent accessors. A caller gets a Builder from builder(), must supply a
 * module, then calls build(). The constructor of TapToPhoneComponentImpl wires every provider.
 * Values from the module (Context, Json, WorkManager, KiC client) feed the intermediate holder
 * classes, and those holders are wrapped in fixed-instance factories. Every accessor except
 * provideKernelAppChecker therefore returns one object built during construction, while values
 * behind DoubleCheck are created lazily once and then shared by all their consumers.
 */
package io.mpos.taptophone.di;

import android.content.Context;

import androidx.work.WorkManager;

import com.visa.kic.sdk.connector.service.IKiCThinClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.mpos.taptophone.obfuscated.ActionMarker;
import io.mpos.taptophone.obfuscated.CardSessionHolder;
import io.mpos.taptophone.obfuscated.Command;
import io.mpos.taptophone.obfuscated.CommandWrapper;
import io.mpos.taptophone.obfuscated.ContextBoundFactory;
import io.mpos.taptophone.obfuscated.KicStartupSchedulerFactory;
import io.mpos.taptophone.obfuscated.DefaultMarker;
import io.mpos.taptophone.obfuscated.Dependency;
import io.mpos.taptophone.obfuscated.EmptyHolder;
import io.mpos.taptophone.obfuscated.EmptyHolderContainer;
import io.mpos.taptophone.obfuscated.EmptyMarker;
import io.mpos.taptophone.obfuscated.EmptyMarker2;
import io.mpos.taptophone.obfuscated.EventWrapper;
import io.mpos.taptophone.obfuscated.EventWrapperType;
import io.mpos.taptophone.obfuscated.KernelAppChecker;
import io.mpos.taptophone.obfuscated.KicStartupScheduler;
import io.mpos.taptophone.obfuscated.LocaleProvider;
import io.mpos.taptophone.obfuscated.Marker;
import io.mpos.taptophone.obfuscated.MetricsGateway;
import io.mpos.taptophone.obfuscated.NoOpCallbacks;
import io.mpos.taptophone.obfuscated.NoOpReceiptListener;
import io.mpos.taptophone.obfuscated.NoOpTerminalStatusListener;
import io.mpos.taptophone.obfuscated.PlaceholderUa;
import io.mpos.taptophone.obfuscated.ProviderHolder;
import io.mpos.taptophone.obfuscated.ProviderHolder2;
import io.mpos.taptophone.obfuscated.ProviderHolder3;
import io.mpos.taptophone.obfuscated.ProviderQuad;
import io.mpos.taptophone.obfuscated.ProviderSet;
import io.mpos.taptophone.obfuscated.ProviderSetHolder;
import io.mpos.taptophone.obfuscated.ReceiptListener;
import io.mpos.taptophone.obfuscated.ScreenEvent;
import io.mpos.taptophone.obfuscated.Sentinel;
import io.mpos.taptophone.obfuscated.SentinelHolder;
import io.mpos.taptophone.obfuscated.SessionWrapper;
import io.mpos.taptophone.obfuscated.SharedHolder;
import io.mpos.taptophone.obfuscated.SharedInstanceHolder;
import io.mpos.taptophone.obfuscated.StateMarker;
import io.mpos.taptophone.obfuscated.StatusMarker;
import io.mpos.taptophone.obfuscated.TapToPhoneFeatureDependencies;
import io.mpos.taptophone.obfuscated.KicGatewayFactory;
import io.mpos.taptophone.obfuscated.TerminalStatusListener;
import io.mpos.taptophone.obfuscated.TransactionListener;
import io.mpos.taptophone.obfuscated.TransactionListenerAdapter;
import io.mpos.taptophone.obfuscated.UaHolder;
import io.mpos.taptophone.obfuscated.UiEvent;
import io.mpos.taptophone.obfuscated.MetricsGatewayFactory;

import kotlinx.serialization.json.Json;

@DaggerGenerated
public final class DaggerTapToPhoneComponent {
  /**
   * The private constructor leaves builder() as the only way in.
   */
  private DaggerTapToPhoneComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so separate chains produce independent components, each
   * with its own DoubleCheck caches.
   */
  public static TapToPhoneComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements TapToPhoneComponent.Builder {
    /**
     * Stays null until tapToPhoneModule() is called, and build() refuses a builder left in that
     * state.
     */
    private TapToPhoneModule tapToPhoneModule;

    private Builder() {
    }

    @Override
    public Builder tapToPhoneModule(TapToPhoneModule tapToPhoneModule) {
      // A null module fails here with NullPointerException rather than later inside the graph.
      this.tapToPhoneModule = Preconditions.checkNotNull(tapToPhoneModule);
      return this;
    }

    @Override
    public TapToPhoneComponent build() {
      // Throws IllegalStateException when no module was set, so a component never exists without
      // its module.
      Preconditions.checkBuilderRequirement(tapToPhoneModule, TapToPhoneModule.class);
      // The builder keeps its module, so a second build() gives a second component with the same
      // module but separate cached singletons.
      return new TapToPhoneComponentImpl(tapToPhoneModule);
    }
  }

  public static final class TapToPhoneComponentImpl implements TapToPhoneComponent {
    /**
     * Read only by provideKernelAppChecker, which takes the Context straight from the module
     * instead of through a provider.
     */
    private final TapToPhoneModule tapToPhoneModule;

    private final TapToPhoneComponentImpl tapToPhoneComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck, so each get() calls the module's provideContext again and checks
     * the result for null.
     */
    Provider<Context> provideContextProvider;

    Provider<LocaleProvider> deviceGatewayImplProvider;

    Provider<WorkManager> provideWorkManagerProvider;

    Provider<MetricsGateway> metricsGatewayImplProvider;

    /**
     * Not a Provider. It is one dependency holder built in initialize and then wrapped in
     * TransactionListenerAdapter.
     */
    TapToPhoneFeatureDependencies tapToPhoneFeatureProvider;

    Provider<TransactionListener> tapToPhoneFeatureFactoryProvider;

    Provider<Json> provideJsonProvider;

    ProviderHolder enrollmentServerGatewayImplProvider;

    Provider<StateMarker> enrollmentServerGatewayFactoryProvider;

    ProviderHolder2 paymentServerGatewayImplProvider;

    Provider<Command> paymentServerGatewayFactoryProvider;

    Provider<IKiCThinClient> provideKiCConnectorProvider;

    Provider<KicStartupScheduler> androidWorkManagerPeriodicKicAttestationSchedulerProvider;

    Provider<ScreenEvent> bindAttestationSchedulerProvider;

    ProviderQuad mpocGatewayImplProvider;

    Provider<ActionMarker> kicGatewayFactoryProvider;

    ProviderHolder3 tapToPhoneProviderImplProvider;

    Provider<EventWrapperType> tapToPhoneProviderFactoryProvider;

    ProviderSet mpocStarterProvider;

    Provider<Dependency> mpocStarterFactoryProvider;

    EmptyMarker providerAwareServiceProvider;

    Provider<ReceiptListener> provideAwareServiceFactoryProvider;

    EmptyHolder dataSourceGatewayImplProvider;

    Provider<StatusMarker> merchantGatewayFactoryProvider;

    PlaceholderUa merchantDataSourceProvider;

    Provider<UiEvent> merchantDataSourceFactoryProvider;

    Sentinel authGatewayImplProvider;

    Provider<Marker> authGatewayFactoryProvider;

    EmptyMarker2 readerServerGatewayImplProvider;

    Provider<TerminalStatusListener> readerServerGatewayFactoryProvider;

    /**
     * initialize must run before initialize2 because initialize2 reads merchantDataSourceProvider,
     * which initialize sets last. Swapping the two calls would hand null to SessionWrapper.
     */
    TapToPhoneComponentImpl(TapToPhoneModule tapToPhoneModuleParam) {
      this.tapToPhoneModule = tapToPhoneModuleParam;
      initialize(tapToPhoneModuleParam);
      initialize2(tapToPhoneModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final TapToPhoneModule tapToPhoneModuleParam) {
      // Fields are assigned in dependency order. Each constructor below captures the provider
      // references as they stand at that moment, so moving a line above the one it depends on
      // would capture null.
      this.provideContextProvider = TapToPhoneModule_ProvideContextFactory.create(tapToPhoneModuleParam);
      // No DoubleCheck here, so no caching is added for LocaleProvider values.
      this.deviceGatewayImplProvider = new ContextBoundFactory(provideContextProvider);
      // DoubleCheck creates the WorkManager on the first get() and returns that same instance
      // afterwards, with thread-safe lazy initialisation.
      this.provideWorkManagerProvider = DoubleCheck.provider(TapToPhoneModule_ProvideWorkManagerFactory.create(tapToPhoneModuleParam, provideContextProvider));
      // Receives the shared WorkManager above, and is itself cached once per component.
      this.metricsGatewayImplProvider = DoubleCheck.provider(new MetricsGatewayFactory(provideWorkManagerProvider));
      this.tapToPhoneFeatureProvider = new TapToPhoneFeatureDependencies(deviceGatewayImplProvider, metricsGatewayImplProvider);
      // InstanceFactory wraps an already-built object, so provideTapToPhoneFeatureFactory returns
      // this same adapter on every call.
      this.tapToPhoneFeatureFactoryProvider = InstanceFactory.create(new TransactionListenerAdapter(tapToPhoneFeatureProvider));
      // A single cached Json is shared by ProviderHolder, ProviderHolder2 and ProviderQuad.
      this.provideJsonProvider = DoubleCheck.provider(TapToPhoneModule_ProvideJsonFactory.create(tapToPhoneModuleParam));
      this.enrollmentServerGatewayImplProvider = new ProviderHolder(provideJsonProvider);
      this.enrollmentServerGatewayFactoryProvider = InstanceFactory.create(new CardSessionHolder(enrollmentServerGatewayImplProvider));
      this.paymentServerGatewayImplProvider = new ProviderHolder2(provideJsonProvider);
      this.paymentServerGatewayFactoryProvider = InstanceFactory.create(new CommandWrapper(paymentServerGatewayImplProvider));
      // The KiC client is cached once and reused by ProviderQuad, ProviderSet and
      // provideKernelAppChecker.
      this.provideKiCConnectorProvider = DoubleCheck.provider(TapToPhoneModule_ProvideKiCConnectorFactory.create(tapToPhoneModuleParam));
      this.androidWorkManagerPeriodicKicAttestationSchedulerProvider = new KicStartupSchedulerFactory(provideContextProvider);
      // The raw cast lets the KicStartupSchedulerFactory provider stand where a Provider<ScreenEvent> is
      // expected, which is why unchecked warnings are suppressed. DoubleCheck makes it produce one
      // shared scheduler.
      this.bindAttestationSchedulerProvider = DoubleCheck.provider((Provider) androidWorkManagerPeriodicKicAttestationSchedulerProvider);
      // ProviderQuad and ProviderSet both take bindAttestationSchedulerProvider, so they observe
      // the same scheduler instance.
      this.mpocGatewayImplProvider = new ProviderQuad(provideContextProvider, provideKiCConnectorProvider, provideJsonProvider, bindAttestationSchedulerProvider);
      this.kicGatewayFactoryProvider = InstanceFactory.create(new KicGatewayFactory(mpocGatewayImplProvider));
      this.tapToPhoneProviderImplProvider = new ProviderHolder3(provideContextProvider);
      this.tapToPhoneProviderFactoryProvider = InstanceFactory.create(new EventWrapper(tapToPhoneProviderImplProvider));
      this.mpocStarterProvider = new ProviderSet(provideContextProvider, provideKiCConnectorProvider, bindAttestationSchedulerProvider);
      this.mpocStarterFactoryProvider = InstanceFactory.create(new ProviderSetHolder(mpocStarterProvider));
      // Ready-made INSTANCE objects are stored directly, so no factory is constructed for these
      // fields.
      this.providerAwareServiceProvider = EmptyHolderContainer.INSTANCE;
      this.provideAwareServiceFactoryProvider = InstanceFactory.create(new NoOpReceiptListener());
      this.dataSourceGatewayImplProvider = SharedHolder.INSTANCE;
      this.merchantGatewayFactoryProvider = InstanceFactory.create(new NoOpCallbacks());
      this.merchantDataSourceProvider = UaHolder.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final TapToPhoneModule tapToPhoneModuleParam) {
      // Depends on merchantDataSourceProvider from the end of initialize.
      this.merchantDataSourceFactoryProvider = InstanceFactory.create(new SessionWrapper(merchantDataSourceProvider));
      this.authGatewayImplProvider = SentinelHolder.INSTANCE;
      this.authGatewayFactoryProvider = InstanceFactory.create(new DefaultMarker());
      this.readerServerGatewayImplProvider = SharedInstanceHolder.INSTANCE;
      this.readerServerGatewayFactoryProvider = InstanceFactory.create(new NoOpTerminalStatusListener());
    }

    @Override
    public TransactionListener provideTapToPhoneFeatureFactory() {
      // Returns the object fixed during construction, identical on each call.
      return tapToPhoneFeatureFactoryProvider.get();
    }

    @Override
    public StateMarker provideEnrollmentServerGatewayFactory() {
      return enrollmentServerGatewayFactoryProvider.get();
    }

    @Override
    public Command providePaymentServerGatewayFactory() {
      return paymentServerGatewayFactoryProvider.get();
    }

    @Override
    public ActionMarker provideKicGatewayFactory() {
      return kicGatewayFactoryProvider.get();
    }

    @Override
    public EventWrapperType provideTapToPhoneProviderFactory() {
      return tapToPhoneProviderFactoryProvider.get();
    }

    @Override
    public Dependency provideMpocStarter() {
      return mpocStarterFactoryProvider.get();
    }

    @Override
    public ReceiptListener provideAwareServiceFactory() {
      return provideAwareServiceFactoryProvider.get();
    }

    @Override
    public StatusMarker provideMerchantGatewayFactory() {
      return merchantGatewayFactoryProvider.get();
    }

    @Override
    public UiEvent provideMerchantDataSourceFactory() {
      return merchantDataSourceFactoryProvider.get();
    }

    @Override
    public Marker provideAuthGatewayFactory() {
      return authGatewayFactoryProvider.get();
    }

    @Override
    public TerminalStatusListener provideReaderServerGatewayFactory() {
      return readerServerGatewayFactoryProvider.get();
    }

    @Override
    public KernelAppChecker provideKernelAppChecker() {
      // Unlike the other accessors, this builds a new KernelAppChecker on every call. The KiC
      // client is the shared cached one. The Context comes straight from the module and fails with
      // NullPointerException if the module returns null.
      return new KernelAppChecker(provideKiCConnectorProvider.get(), TapToPhoneModule_ProvideContextFactory.provideContext(tapToPhoneModule));
    }
  }
}
