// Stand-in for the utility library, which can't be had here: Base64 (standard alphabet, with
// padding) through java.util.Base64.
package com.visa.utils

import java.util.Base64

class Base64DecodingException(message: String, cause: Throwable? = null) : Exception(message, cause)

fun ByteArray.encodeBase64(): String = Base64.getEncoder().encodeToString(this)

/**
 * Throws [Base64DecodingException] when the text is not valid Base64.
 */
fun String.decodeBase64(): ByteArray =
    try {
        Base64.getDecoder().decode(this)
    } catch (e: IllegalArgumentException) {
        throw Base64DecodingException("Invalid Base64 input: ${e.message}", e)
    }
