/*
 * Unchecked exception that carries an arbitrary payload in its data field.
 */
package io.mpos.taptophone.obfuscated

class DataWrapperException(@JvmField val data: Any) : RuntimeException()
