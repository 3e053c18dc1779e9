// Stand-in for the KiC thin client library, which can't be had here: the error a KiC call throws (errorMessage is often a
// status code as text).
package com.visa.kic.sdk.connector.data

class KiCSdkException(val errorMessage: String?) : Exception(errorMessage)
