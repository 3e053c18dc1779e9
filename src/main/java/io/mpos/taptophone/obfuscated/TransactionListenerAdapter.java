package io.mpos.taptophone.obfuscated;

/**
 * Implements TransactionListener by keeping the feature dependencies object passed to the
 * constructor; the shown class defines no methods.
 */
public final class TransactionListenerAdapter implements TransactionListener {
    public final TapToPhoneFeatureDependencies delegate;

    public TransactionListenerAdapter(TapToPhoneFeatureDependencies tapToPhoneFeatureDependencies) {
        this.delegate = tapToPhoneFeatureDependencies;
    }
}
