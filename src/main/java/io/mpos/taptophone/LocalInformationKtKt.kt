/*
 * Builds LocalInformation messages through the Dsl: localInformation starts from an empty builder
 * and copy from this message's builder, and both run the block and then build.
 */
package io.mpos.taptophone

@kotlin.jvm.JvmName("-initializelocalInformation")
@kotlin.jvm.JvmSynthetic
public inline fun localInformation(block: io.mpos.taptophone.LocalInformationKt.Dsl.() -> kotlin.Unit): io.mpos.taptophone.LocalInformationOuterClass.LocalInformation =
  io.mpos.taptophone.LocalInformationKt.Dsl._create(io.mpos.taptophone.LocalInformationOuterClass.LocalInformation.newBuilder()).apply { block() }._build()
/**
 * The receiver stays unchanged, and fields the block does not touch keep their values in the
 * result.
 */
public inline fun io.mpos.taptophone.LocalInformationOuterClass.LocalInformation.copy(block: io.mpos.taptophone.LocalInformationKt.Dsl.() -> kotlin.Unit): io.mpos.taptophone.LocalInformationOuterClass.LocalInformation =
  io.mpos.taptophone.LocalInformationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
