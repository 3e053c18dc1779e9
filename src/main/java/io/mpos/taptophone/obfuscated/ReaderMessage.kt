package io.mpos.taptophone.obfuscated

/**
 * A message from a card reader.
 *
 * @property serialNumber The reader's serial number
 * @property readerModel The reader model
 * @property messageType The type of the message
 * @property message The message text
 */
internal data class ReaderMessage(
    val serialNumber: String,
    val readerModel: ReaderModel,
    val messageType: String,
    val message: String
) : ReaderMetrics()
