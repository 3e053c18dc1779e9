/*
 * Supplies the merchant identifier for AuthGateway by reading it from the wrapped
 * AuthRetrofitBoundary on every call.
 */
package io.mpos.taptophone.obfuscated

import com.visa.auth.AuthRetrofitBoundary

internal class AuthMerchantIdSource(private val authBoundary: AuthRetrofitBoundary) : AuthGateway {
  override fun getMerchantId(): String = authBoundary.currentMerchantId
}
