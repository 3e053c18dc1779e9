/*
 * Single-method interface that supplies the merchant id.
 */
package io.mpos.taptophone.obfuscated;

/**
 * The auth gateway of the feature: the merchant the host app is signed in as.
 */
public interface AuthGateway {
    String getMerchantId();
}
