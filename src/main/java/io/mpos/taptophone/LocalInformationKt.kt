/*
 * Provides a Kotlin builder DSL for the LocalInformation protobuf message. Dsl wraps one
 * LocalInformation builder and forwards every property read, write and clear straight to it, so
 * the builder is the only state and each change takes effect at once. Repeated fields appear as
 * DslList values, and extension functions typed on each list's proxy class append, replace or
 * clear items through the builder. Callers get a Dsl from _create, apply their edits, then call
 * _build to get the immutable message; edits made after _build do not change a message already
 * built.
 */
package io.mpos.taptophone

public object LocalInformationKt {
  /**
   * The private constructor means instances come only from _create, so each Dsl is bound to the
   * builder passed there.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: LocalInformationOuterClass.LocalInformation.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline functions localInformation and copy call this internal
       * factory, because public inline bodies may only reference public or PublishedApi members;
       * JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: LocalInformationOuterClass.LocalInformation.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns a message holding every edit applied to the builder up to this call.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): LocalInformationOuterClass.LocalInformation = _builder.build()

    /**
     * The getter and setter pass straight through to the builder, and JvmName fixes the JVM method
     * names as getMerchantId and setMerchantId.
     */
    public var merchantId: kotlin.String
      @JvmName("getMerchantId")
      get() = _builder.getMerchantId()
      @JvmName("setMerchantId")
      set(value) {
        _builder.setMerchantId(value)
      }
    /**
     * Resets the field to its protobuf default, not to any earlier value.
     */
    public fun clearMerchantId() {
      _builder.clearMerchantId()
    }

    /**
     * Uses the same pass-through pattern as merchantId; clearDeviceEnrolled sets it back to false.
     */
    public var deviceEnrolled: kotlin.Boolean
      @JvmName("getDeviceEnrolled")
      get() = _builder.getDeviceEnrolled()
      @JvmName("setDeviceEnrolled")
      set(value) {
        _builder.setDeviceEnrolled(value)
      }
    public fun clearDeviceEnrolled() {
      _builder.clearDeviceEnrolled()
    }

    public var enrolledImei: kotlin.String
      @JvmName("getEnrolledImei")
      get() = _builder.getEnrolledImei()
      @JvmName("setEnrolledImei")
      set(value) {
        _builder.setEnrolledImei(value)
      }
    public fun clearEnrolledImei() {
      _builder.clearEnrolledImei()
    }

     /**
      * Each read wraps the builder's current schemes list in a new DslList. Edits go through the
      * extension functions below, which call the builder.
      */
     public val schemes: com.google.protobuf.kotlin.DslList<LocalInformationOuterClass.Scheme, SchemesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSchemesList()
      )
    /**
     * @param value The schemes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addSchemes")
    public fun com.google.protobuf.kotlin.DslList<LocalInformationOuterClass.Scheme, SchemesProxy>.add(value: LocalInformationOuterClass.Scheme) {
      // Appends one scheme after any already present, so two adds give a list of size 2 in call
      // order.
      _builder.addSchemes(value)
    }
    /**
     * @param value The schemes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignSchemes")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<LocalInformationOuterClass.Scheme, SchemesProxy>.plusAssign(value: LocalInformationOuterClass.Scheme) {
      // Makes schemes += value call add. An inline function with no lambda parameters would raise
      // a warning, which the NOTHING_TO_INLINE suppression silences.
      add(value)
    }
    /**
     * @param values The schemes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllSchemes")
    public fun com.google.protobuf.kotlin.DslList<LocalInformationOuterClass.Scheme, SchemesProxy>.addAll(values: kotlin.collections.Iterable<LocalInformationOuterClass.Scheme>) {
      // Appends every element of values in iteration order; an empty iterable leaves the list
      // unchanged.
      _builder.addAllSchemes(values)
    }
    /**
     * @param values The schemes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllSchemes")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<LocalInformationOuterClass.Scheme, SchemesProxy>.plusAssign(values: kotlin.collections.Iterable<LocalInformationOuterClass.Scheme>) {
      // This Iterable overload of += makes schemes += listOf(a, b) append both through addAll.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The schemes to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setSchemes")
    public operator fun com.google.protobuf.kotlin.DslList<LocalInformationOuterClass.Scheme, SchemesProxy>.set(index: kotlin.Int, value: LocalInformationOuterClass.Scheme) {
      // Replaces an existing element and never grows the list. With two schemes, index 2 is out of
      // range, so add must be used instead.
      _builder.setSchemes(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearSchemes")
    public fun com.google.protobuf.kotlin.DslList<LocalInformationOuterClass.Scheme, SchemesProxy>.clear() {
      // Removes all schemes from the builder; later reads of schemes see an empty list.
      _builder.clearSchemes()
    }


     /**
      * Follows the same pattern as schemes, over strings; += with a single String or with an
      * Iterable of String picks the matching overload below.
      */
     public val currencies: com.google.protobuf.kotlin.DslList<kotlin.String, CurrenciesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCurrenciesList()
      )
    /**
     * @param value The currencies to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addCurrencies")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, CurrenciesProxy>.add(value: kotlin.String) {
      // Appends one currency string to the end of the builder's list.
      _builder.addCurrencies(value)
    }
    /**
     * @param value The currencies to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignCurrencies")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, CurrenciesProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The currencies to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllCurrencies")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, CurrenciesProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllCurrencies(values)
    }
    /**
     * @param values The currencies to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllCurrencies")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, CurrenciesProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The currencies to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setCurrencies")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, CurrenciesProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Overwrites the currency at index; like setSchemes, it does not grow the list.
      _builder.setCurrencies(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("setCurrencies")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, CurrenciesProxy>.clear() {
      _builder.clearCurrencies()
    }


     /**
      * Uses the same add, +=, set and clear pattern as schemes, for Button elements.
      */
     public val supportedButtons: com.google.protobuf.kotlin.DslList<LocalInformationOuterClass.Button, SupportedButtonsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSupportedButtonsList()
      )
    /**
     * @param value The supportedButtons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addSupportedButtons")
    public fun com.google.protobuf.kotlin.DslList<LocalInformationOuterClass.Button, SupportedButtonsProxy>.add(value: LocalInformationOuterClass.Button) {
      _builder.addSupportedButtons(value)
    }
    /**
     * @param value The supportedButtons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignSupportedButtons")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<LocalInformationOuterClass.Button, SupportedButtonsProxy>.plusAssign(value: LocalInformationOuterClass.Button) {
      add(value)
    }
    /**
     * @param values The supportedButtons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllSupportedButtons")
    public fun com.google.protobuf.kotlin.DslList<LocalInformationOuterClass.Button, SupportedButtonsProxy>.addAll(values: kotlin.collections.Iterable<LocalInformationOuterClass.Button>) {
      _builder.addAllSupportedButtons(values)
    }
    /**
     * @param values The supportedButtons to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllSupportedButtons")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<LocalInformationOuterClass.Button, SupportedButtonsProxy>.plusAssign(values: kotlin.collections.Iterable<LocalInformationOuterClass.Button>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The supportedButtons to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setSupportedButtons")
    public operator fun com.google.protobuf.kotlin.DslList<LocalInformationOuterClass.Button, SupportedButtonsProxy>.set(index: kotlin.Int, value: LocalInformationOuterClass.Button) {
      _builder.setSupportedButtons(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearSupportedButtons")
    public fun com.google.protobuf.kotlin.DslList<LocalInformationOuterClass.Button, SupportedButtonsProxy>.clear() {
      _builder.clearSupportedButtons()
    }


    /**
     * A plain string field with the same pass-through getter, setter and clear as merchantId.
     */
    public var vacDeviceId: kotlin.String
      @JvmName("getVacDeviceId")
      get() = _builder.getVacDeviceId()
      @JvmName("setVacDeviceId")
      set(value) {
        _builder.setVacDeviceId(value)
      }
    public fun clearVacDeviceId() {
      _builder.clearVacDeviceId()
    }

    /**
     * These three proxy classes have private constructors and no members and serve only as the
     * second type argument of DslList. Each field's extension functions therefore apply only to
     * that field's list, while JvmName keeps their erased JVM signatures distinct.
     */
    public class CurrenciesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class SchemesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class SupportedButtonsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
