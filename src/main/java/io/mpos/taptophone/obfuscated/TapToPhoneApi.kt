/*
 * Declares the Retrofit endpoints for finalizing or voiding a transaction session and for
 * registering a merchant's voided transactions. Each call suspends and returns the raw Response,
 * so callers check the HTTP status and body themselves; error codes do not throw.
 */
package io.mpos.taptophone.obfuscated

import io.mpos.network.impl.schema.TransactionSessionResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Api definition for Retrofit. Uses kotlin suspend APIs.
 */
internal interface TapToPhoneApi {

  /**
   * Finalizes the given `TransactionSession`.
   */
  @Headers("Accept-Type: application/json")
  @POST("v2.1/transactionSessions/{sessionId}/finalize")
  suspend fun finalizeTransaction(
    @Path("sessionId") sessionId: String,
    @Body finalizeTransaction: FinalizeTransactionRequestDto,
    @Query("fields[]") fields: List<String>,
  ): Response<TransactionSessionResponseDTO>

  /**
   * Voids the session named by sessionId. As with finalize, each item in fields is sent as its own
   * fields[] query parameter.
   */
  @Headers("Accept-Type: application/json")
  @POST("v2.1/transactionSessions/{sessionId}/void")
  suspend fun voidTransaction(
    @Path("sessionId") sessionId: String,
    @Body requestBody: VoidRequestBody,
    @Query("fields[]") fields: List<String>,
  ): Response<TransactionSessionResponseDTO>

  /**
   * Keyed by merchant rather than by session; Response<Unit> carries only the status and headers,
   * with no parsed body.
   */
  @Headers("Accept-Type: application/json")
  @POST("v1/tap2phone/{merchantIdentifier}/voidedTransactions")
  suspend fun registerVoidedTransactions(
    @Path("merchantIdentifier") merchantIdentifier: String,
    @Body registerAndVoidRequestBody: RegisterAndVoidRequestDto,
  ): Response<Unit>
}
