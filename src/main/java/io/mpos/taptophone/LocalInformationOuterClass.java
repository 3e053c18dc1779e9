package io.mpos.taptophone;

public final class LocalInformationOuterClass {
  private LocalInformationOuterClass() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code Scheme}
   */
  public enum Scheme
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>VISA = 0;</code>
     */
    VISA(0),
    /**
     * <code>MASTERCARD = 1;</code>
     */
    MASTERCARD(1),
    /**
     * <code>AMERICAN_EXPRESS = 2;</code>
     */
    AMERICAN_EXPRESS(2),
    /**
     * <code>DISCOVER = 3;</code>
     */
    DISCOVER(3),
    /**
     * <code>DINERS = 4;</code>
     */
    DINERS(4),
    /**
     * <code>JCB = 5;</code>
     */
    JCB(5),
    /**
     * <code>MEEZA = 6;</code>
     */
    MEEZA(6),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>VISA = 0;</code>
     */
    public static final int VISA_VALUE = 0;
    /**
     * <code>MASTERCARD = 1;</code>
     */
    public static final int MASTERCARD_VALUE = 1;
    /**
     * <code>AMERICAN_EXPRESS = 2;</code>
     */
    public static final int AMERICAN_EXPRESS_VALUE = 2;
    /**
     * <code>DISCOVER = 3;</code>
     */
    public static final int DISCOVER_VALUE = 3;
    /**
     * <code>DINERS = 4;</code>
     */
    public static final int DINERS_VALUE = 4;
    /**
     * <code>JCB = 5;</code>
     */
    public static final int JCB_VALUE = 5;
    /**
     * <code>MEEZA = 6;</code>
     */
    public static final int MEEZA_VALUE = 6;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Scheme valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Scheme forNumber(int value) {
      switch (value) {
        case 0: return VISA;
        case 1: return MASTERCARD;
        case 2: return AMERICAN_EXPRESS;
        case 3: return DISCOVER;
        case 4: return DINERS;
        case 5: return JCB;
        case 6: return MEEZA;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Scheme>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Scheme> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Scheme>() {
            public Scheme findValueByNumber(int number) {
              return Scheme.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return SchemeVerifier.INSTANCE;
    }

    public static final class SchemeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SchemeVerifier();
            private SchemeVerifier() {}
            @java.lang.Override
            public boolean isInRange(int number) {
              return Scheme.forNumber(number) != null;
            }
          };

    private final int value;

    private Scheme(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code Button}
   */
  public enum Button
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>Cancel = 0;</code>
     */
    Cancel(0),
    /**
     * <code>PayByLink = 1;</code>
     */
    PayByLink(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Cancel = 0;</code>
     */
    public static final int Cancel_VALUE = 0;
    /**
     * <code>PayByLink = 1;</code>
     */
    public static final int PayByLink_VALUE = 1;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Button valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Button forNumber(int value) {
      switch (value) {
        case 0: return Cancel;
        case 1: return PayByLink;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Button>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Button> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Button>() {
            public Button findValueByNumber(int number) {
              return Button.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ButtonVerifier.INSTANCE;
    }

    public static final class ButtonVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ButtonVerifier();
            private ButtonVerifier() {}
            @java.lang.Override
            public boolean isInRange(int number) {
              return Button.forNumber(number) != null;
            }
          };

    private final int value;

    private Button(int value) {
      this.value = value;
    }
  }

  public interface LocalInformationOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string merchant_id = 1;</code>
     * @return The merchantId.
     */
    java.lang.String getMerchantId();
    /**
     * <code>string merchant_id = 1;</code>
     * @return The bytes for merchantId.
     */
    com.google.protobuf.ByteString
        getMerchantIdBytes();

    /**
     * <code>bool device_enrolled = 2;</code>
     * @return The deviceEnrolled.
     */
    boolean getDeviceEnrolled();

    /**
     * <code>string enrolled_imei = 3;</code>
     * @return The enrolledImei.
     */
    java.lang.String getEnrolledImei();
    /**
     * <code>string enrolled_imei = 3;</code>
     * @return The bytes for enrolledImei.
     */
    com.google.protobuf.ByteString
        getEnrolledImeiBytes();

    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @return A list containing the schemes.
     */
    java.util.List<io.mpos.taptophone.LocalInformationOuterClass.Scheme> getSchemesList();
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @return The count of schemes.
     */
    int getSchemesCount();
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @param index The index of the element to return.
     * @return The schemes at the given index.
     */
    io.mpos.taptophone.LocalInformationOuterClass.Scheme getSchemes(int index);
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @return A list containing the enum numeric values on the wire for schemes.
     */
    java.util.List<java.lang.Integer>
    getSchemesValueList();
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of schemes at the given index.
     */
    int getSchemesValue(int index);

    /**
     * <code>repeated string currencies = 5;</code>
     * @return A list containing the currencies.
     */
    java.util.List<java.lang.String>
        getCurrenciesList();
    /**
     * <code>repeated string currencies = 5;</code>
     * @return The count of currencies.
     */
    int getCurrenciesCount();
    /**
     * <code>repeated string currencies = 5;</code>
     * @param index The index of the element to return.
     * @return The currencies at the given index.
     */
    java.lang.String getCurrencies(int index);
    /**
     * <code>repeated string currencies = 5;</code>
     * @param index The index of the value to return.
     * @return The bytes of the currencies at the given index.
     */
    com.google.protobuf.ByteString
        getCurrenciesBytes(int index);

    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @return A list containing the supportedButtons.
     */
    java.util.List<io.mpos.taptophone.LocalInformationOuterClass.Button> getSupportedButtonsList();
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @return The count of supportedButtons.
     */
    int getSupportedButtonsCount();
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @param index The index of the element to return.
     * @return The supportedButtons at the given index.
     */
    io.mpos.taptophone.LocalInformationOuterClass.Button getSupportedButtons(int index);
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @return A list containing the enum numeric values on the wire for supportedButtons.
     */
    java.util.List<java.lang.Integer>
    getSupportedButtonsValueList();
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of supportedButtons at the given index.
     */
    int getSupportedButtonsValue(int index);

    /**
     * <code>string vac_device_id = 7;</code>
     * @return The vacDeviceId.
     */
    java.lang.String getVacDeviceId();
    /**
     * <code>string vac_device_id = 7;</code>
     * @return The bytes for vacDeviceId.
     */
    com.google.protobuf.ByteString
        getVacDeviceIdBytes();
  }
  /**
   * Protobuf type {@code LocalInformation}
   */
  public  static final class LocalInformation extends
      com.google.protobuf.GeneratedMessageLite<
          LocalInformation, LocalInformation.Builder> implements
      LocalInformationOrBuilder {
    private LocalInformation() {
      merchantId_ = "";
      enrolledImei_ = "";
      schemes_ = emptyIntList();
      currencies_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
      supportedButtons_ = emptyIntList();
      vacDeviceId_ = "";
    }
    public static final int MERCHANT_ID_FIELD_NUMBER = 1;
    private java.lang.String merchantId_;
    /**
     * <code>string merchant_id = 1;</code>
     * @return The merchantId.
     */
    @java.lang.Override
    public java.lang.String getMerchantId() {
      return merchantId_;
    }
    /**
     * <code>string merchant_id = 1;</code>
     * @return The bytes for merchantId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMerchantIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(merchantId_);
    }
    /**
     * <code>string merchant_id = 1;</code>
     * @param value The merchantId to set.
     */
    private void setMerchantId(
        java.lang.String value) {
      value.getClass(); // null check
  
      merchantId_ = value;
    }
    /**
     * <code>string merchant_id = 1;</code>
     */
    private void clearMerchantId() {

      merchantId_ = getDefaultInstance().getMerchantId();
    }
    /**
     * <code>string merchant_id = 1;</code>
     * @param value The bytes for merchantId to set.
     */
    private void setMerchantIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      merchantId_ = value.toStringUtf8();
      
    }

    public static final int DEVICE_ENROLLED_FIELD_NUMBER = 2;
    private boolean deviceEnrolled_;
    /**
     * <code>bool device_enrolled = 2;</code>
     * @return The deviceEnrolled.
     */
    @java.lang.Override
    public boolean getDeviceEnrolled() {
      return deviceEnrolled_;
    }
    /**
     * <code>bool device_enrolled = 2;</code>
     * @param value The deviceEnrolled to set.
     */
    private void setDeviceEnrolled(boolean value) {
      
      deviceEnrolled_ = value;
    }
    /**
     * <code>bool device_enrolled = 2;</code>
     */
    private void clearDeviceEnrolled() {
      
      deviceEnrolled_ = false;
    }

    public static final int ENROLLED_IMEI_FIELD_NUMBER = 3;
    private java.lang.String enrolledImei_;
    /**
     * <code>string enrolled_imei = 3;</code>
     * @return The enrolledImei.
     */
    @java.lang.Override
    public java.lang.String getEnrolledImei() {
      return enrolledImei_;
    }
    /**
     * <code>string enrolled_imei = 3;</code>
     * @return The bytes for enrolledImei.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getEnrolledImeiBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(enrolledImei_);
    }
    /**
     * <code>string enrolled_imei = 3;</code>
     * @param value The enrolledImei to set.
     */
    private void setEnrolledImei(
        java.lang.String value) {
      value.getClass(); // null check
  
      enrolledImei_ = value;
    }
    /**
     * <code>string enrolled_imei = 3;</code>
     */
    private void clearEnrolledImei() {

      enrolledImei_ = getDefaultInstance().getEnrolledImei();
    }
    /**
     * <code>string enrolled_imei = 3;</code>
     * @param value The bytes for enrolledImei to set.
     */
    private void setEnrolledImeiBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      enrolledImei_ = value.toStringUtf8();
      
    }

    public static final int SCHEMES_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.IntList schemes_;
    private static final com.google.protobuf.Internal.IntListAdapter.IntConverter<
        Scheme> schemes_converter_ =
            new com.google.protobuf.Internal.IntListAdapter.IntConverter<
                Scheme>() {
              @java.lang.Override
              public Scheme convert(int from) {
                Scheme result = Scheme.forNumber(from);
                return result == null ? Scheme.UNRECOGNIZED : result;
              }
            };
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @return A list containing the schemes.
     */
    @java.lang.Override
    public java.util.List<io.mpos.taptophone.LocalInformationOuterClass.Scheme> getSchemesList() {
      return new com.google.protobuf.Internal.IntListAdapter<
          Scheme>(schemes_, schemes_converter_);
    }
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @return The count of schemes.
     */
    @java.lang.Override
    public int getSchemesCount() {
      return schemes_.size();
    }
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @param index The index of the element to return.
     * @return The schemes at the given index.
     */
    @java.lang.Override
    public io.mpos.taptophone.LocalInformationOuterClass.Scheme getSchemes(int index) {
      return schemes_converter_.convert(schemes_.getInt(index));
    }
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @return A list containing the enum numeric values on the wire for schemes.
     */
    @java.lang.Override
    public java.util.List<java.lang.Integer>
        getSchemesValueList() {
      return schemes_;
    }
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of schemes at the given index.
     */
    @java.lang.Override
    public int getSchemesValue(int index) {
      return schemes_.getInt(index);
    }
    private int schemesMemoizedSerializedSize;
    private void ensureSchemesIsMutable() {
      com.google.protobuf.Internal.IntList tmp = schemes_;
      if (!tmp.isModifiable()) {
        schemes_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @param value The schemes to set.
     */
    private void setSchemes(
        int index, Scheme value) {
      value.getClass(); // null check
  ensureSchemesIsMutable();
      schemes_.setInt(index, value.getNumber());
    }
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @param value The schemes to add.
     */
    private void addSchemes(Scheme value) {
      value.getClass(); // null check
  ensureSchemesIsMutable();
      schemes_.addInt(value.getNumber());
    }
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @param values The schemes to add.
     */
    private void addAllSchemes(
        java.lang.Iterable<? extends Scheme> values) {
      ensureSchemesIsMutable();
      for (Scheme value : values) {
        schemes_.addInt(value.getNumber());
      }
    }
    /**
     * <code>repeated Scheme schemes = 4;</code>
     */
    private void clearSchemes() {
      schemes_ = emptyIntList();
    }
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @param index The index to set the value at.
     * @param value The enum numeric value on the wire for schemes to set.
     */
    private void setSchemesValue(
        int index, int value) {
      ensureSchemesIsMutable();
      schemes_.setInt(index, value);
    }
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @param value The enum numeric value on the wire for schemes to add.
     */
    private void addSchemesValue(int value) {
      ensureSchemesIsMutable();
      schemes_.addInt(value);
    }
    /**
     * <code>repeated Scheme schemes = 4;</code>
     * @param values The enum numeric value on the wire for schemes to add.
     */
    private void addAllSchemesValue(
        java.lang.Iterable<java.lang.Integer> values) {
      ensureSchemesIsMutable();
      for (int value : values) {
        schemes_.addInt(value);
      }
    }

    public static final int CURRENCIES_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> currencies_;
    /**
     * <code>repeated string currencies = 5;</code>
     * @return A list containing the currencies.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getCurrenciesList() {
      return currencies_;
    }
    /**
     * <code>repeated string currencies = 5;</code>
     * @return The count of currencies.
     */
    @java.lang.Override
    public int getCurrenciesCount() {
      return currencies_.size();
    }
    /**
     * <code>repeated string currencies = 5;</code>
     * @param index The index of the element to return.
     * @return The currencies at the given index.
     */
    @java.lang.Override
    public java.lang.String getCurrencies(int index) {
      return currencies_.get(index);
    }
    /**
     * <code>repeated string currencies = 5;</code>
     * @param index The index of the value to return.
     * @return The bytes of the currencies at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCurrenciesBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          currencies_.get(index));
    }
    private void ensureCurrenciesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = currencies_;
      if (!tmp.isModifiable()) {
        currencies_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated string currencies = 5;</code>
     * @param index The index to set the value at.
     * @param value The currencies to set.
     */
    private void setCurrencies(
        int index, java.lang.String value) {
      value.getClass(); // null check
  ensureCurrenciesIsMutable();
      currencies_.set(index, value);
    }
    /**
     * <code>repeated string currencies = 5;</code>
     * @param value The currencies to add.
     */
    private void addCurrencies(
        java.lang.String value) {
      value.getClass(); // null check
  ensureCurrenciesIsMutable();
      currencies_.add(value);
    }
    /**
     * <code>repeated string currencies = 5;</code>
     * @param values The currencies to add.
     */
    private void addAllCurrencies(
        java.lang.Iterable<java.lang.String> values) {
      ensureCurrenciesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, currencies_);
    }
    /**
     * <code>repeated string currencies = 5;</code>
     */
    private void clearCurrencies() {
      currencies_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <code>repeated string currencies = 5;</code>
     * @param value The bytes of the currencies to add.
     */
    private void addCurrenciesBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureCurrenciesIsMutable();
      currencies_.add(value.toStringUtf8());
    }

    public static final int SUPPORTEDBUTTONS_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.IntList supportedButtons_;
    private static final com.google.protobuf.Internal.IntListAdapter.IntConverter<
        Button> supportedButtons_converter_ =
            new com.google.protobuf.Internal.IntListAdapter.IntConverter<
                Button>() {
              @java.lang.Override
              public Button convert(int from) {
                Button result = Button.forNumber(from);
                return result == null ? Button.UNRECOGNIZED : result;
              }
            };
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @return A list containing the supportedButtons.
     */
    @java.lang.Override
    public java.util.List<io.mpos.taptophone.LocalInformationOuterClass.Button> getSupportedButtonsList() {
      return new com.google.protobuf.Internal.IntListAdapter<
          Button>(supportedButtons_, supportedButtons_converter_);
    }
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @return The count of supportedButtons.
     */
    @java.lang.Override
    public int getSupportedButtonsCount() {
      return supportedButtons_.size();
    }
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @param index The index of the element to return.
     * @return The supportedButtons at the given index.
     */
    @java.lang.Override
    public io.mpos.taptophone.LocalInformationOuterClass.Button getSupportedButtons(int index) {
      return supportedButtons_converter_.convert(supportedButtons_.getInt(index));
    }
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @return A list containing the enum numeric values on the wire for supportedButtons.
     */
    @java.lang.Override
    public java.util.List<java.lang.Integer>
        getSupportedButtonsValueList() {
      return supportedButtons_;
    }
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of supportedButtons at the given index.
     */
    @java.lang.Override
    public int getSupportedButtonsValue(int index) {
      return supportedButtons_.getInt(index);
    }
    private int supportedButtonsMemoizedSerializedSize;
    private void ensureSupportedButtonsIsMutable() {
      com.google.protobuf.Internal.IntList tmp = supportedButtons_;
      if (!tmp.isModifiable()) {
        supportedButtons_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @param value The supportedButtons to set.
     */
    private void setSupportedButtons(
        int index, Button value) {
      value.getClass(); // null check
  ensureSupportedButtonsIsMutable();
      supportedButtons_.setInt(index, value.getNumber());
    }
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @param value The supportedButtons to add.
     */
    private void addSupportedButtons(Button value) {
      value.getClass(); // null check
  ensureSupportedButtonsIsMutable();
      supportedButtons_.addInt(value.getNumber());
    }
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @param values The supportedButtons to add.
     */
    private void addAllSupportedButtons(
        java.lang.Iterable<? extends Button> values) {
      ensureSupportedButtonsIsMutable();
      for (Button value : values) {
        supportedButtons_.addInt(value.getNumber());
      }
    }
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     */
    private void clearSupportedButtons() {
      supportedButtons_ = emptyIntList();
    }
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @param index The index to set the value at.
     * @param value The enum numeric value on the wire for supportedButtons to set.
     */
    private void setSupportedButtonsValue(
        int index, int value) {
      ensureSupportedButtonsIsMutable();
      supportedButtons_.setInt(index, value);
    }
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @param value The enum numeric value on the wire for supportedButtons to add.
     */
    private void addSupportedButtonsValue(int value) {
      ensureSupportedButtonsIsMutable();
      supportedButtons_.addInt(value);
    }
    /**
     * <code>repeated Button supportedButtons = 6;</code>
     * @param values The enum numeric value on the wire for supportedButtons to add.
     */
    private void addAllSupportedButtonsValue(
        java.lang.Iterable<java.lang.Integer> values) {
      ensureSupportedButtonsIsMutable();
      for (int value : values) {
        supportedButtons_.addInt(value);
      }
    }

    public static final int VAC_DEVICE_ID_FIELD_NUMBER = 7;
    private java.lang.String vacDeviceId_;
    /**
     * <code>string vac_device_id = 7;</code>
     * @return The vacDeviceId.
     */
    @java.lang.Override
    public java.lang.String getVacDeviceId() {
      return vacDeviceId_;
    }
    /**
     * <code>string vac_device_id = 7;</code>
     * @return The bytes for vacDeviceId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVacDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(vacDeviceId_);
    }
    /**
     * <code>string vac_device_id = 7;</code>
     * @param value The vacDeviceId to set.
     */
    private void setVacDeviceId(
        java.lang.String value) {
      value.getClass(); // null check
  
      vacDeviceId_ = value;
    }
    /**
     * <code>string vac_device_id = 7;</code>
     */
    private void clearVacDeviceId() {

      vacDeviceId_ = getDefaultInstance().getVacDeviceId();
    }
    /**
     * <code>string vac_device_id = 7;</code>
     * @param value The bytes for vacDeviceId to set.
     */
    private void setVacDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      vacDeviceId_ = value.toStringUtf8();
      
    }

    public static io.mpos.taptophone.LocalInformationOuterClass.LocalInformation parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static io.mpos.taptophone.LocalInformationOuterClass.LocalInformation parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static io.mpos.taptophone.LocalInformationOuterClass.LocalInformation parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static io.mpos.taptophone.LocalInformationOuterClass.LocalInformation parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static io.mpos.taptophone.LocalInformationOuterClass.LocalInformation parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static io.mpos.taptophone.LocalInformationOuterClass.LocalInformation parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static io.mpos.taptophone.LocalInformationOuterClass.LocalInformation parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static io.mpos.taptophone.LocalInformationOuterClass.LocalInformation parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static io.mpos.taptophone.LocalInformationOuterClass.LocalInformation parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static io.mpos.taptophone.LocalInformationOuterClass.LocalInformation parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static io.mpos.taptophone.LocalInformationOuterClass.LocalInformation parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static io.mpos.taptophone.LocalInformationOuterClass.LocalInformation parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(io.mpos.taptophone.LocalInformationOuterClass.LocalInformation prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code LocalInformation}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          io.mpos.taptophone.LocalInformationOuterClass.LocalInformation, Builder> implements
        io.mpos.taptophone.LocalInformationOuterClass.LocalInformationOrBuilder {
      // Construct using io.mpos.taptophone.LocalInformationOuterClass.LocalInformation.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string merchant_id = 1;</code>
       * @return The merchantId.
       */
      @java.lang.Override
      public java.lang.String getMerchantId() {
        return instance.getMerchantId();
      }
      /**
       * <code>string merchant_id = 1;</code>
       * @return The bytes for merchantId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMerchantIdBytes() {
        return instance.getMerchantIdBytes();
      }
      /**
       * <code>string merchant_id = 1;</code>
       * @param value The merchantId to set.
       * @return This builder for chaining.
       */
      public Builder setMerchantId(
          java.lang.String value) {
        copyOnWrite();
        instance.setMerchantId(value);
        return this;
      }
      /**
       * <code>string merchant_id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMerchantId() {
        copyOnWrite();
        instance.clearMerchantId();
        return this;
      }
      /**
       * <code>string merchant_id = 1;</code>
       * @param value The bytes for merchantId to set.
       * @return This builder for chaining.
       */
      public Builder setMerchantIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMerchantIdBytes(value);
        return this;
      }

      /**
       * <code>bool device_enrolled = 2;</code>
       * @return The deviceEnrolled.
       */
      @java.lang.Override
      public boolean getDeviceEnrolled() {
        return instance.getDeviceEnrolled();
      }
      /**
       * <code>bool device_enrolled = 2;</code>
       * @param value The deviceEnrolled to set.
       * @return This builder for chaining.
       */
      public Builder setDeviceEnrolled(boolean value) {
        copyOnWrite();
        instance.setDeviceEnrolled(value);
        return this;
      }
      /**
       * <code>bool device_enrolled = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDeviceEnrolled() {
        copyOnWrite();
        instance.clearDeviceEnrolled();
        return this;
      }

      /**
       * <code>string enrolled_imei = 3;</code>
       * @return The enrolledImei.
       */
      @java.lang.Override
      public java.lang.String getEnrolledImei() {
        return instance.getEnrolledImei();
      }
      /**
       * <code>string enrolled_imei = 3;</code>
       * @return The bytes for enrolledImei.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getEnrolledImeiBytes() {
        return instance.getEnrolledImeiBytes();
      }
      /**
       * <code>string enrolled_imei = 3;</code>
       * @param value The enrolledImei to set.
       * @return This builder for chaining.
       */
      public Builder setEnrolledImei(
          java.lang.String value) {
        copyOnWrite();
        instance.setEnrolledImei(value);
        return this;
      }
      /**
       * <code>string enrolled_imei = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearEnrolledImei() {
        copyOnWrite();
        instance.clearEnrolledImei();
        return this;
      }
      /**
       * <code>string enrolled_imei = 3;</code>
       * @param value The bytes for enrolledImei to set.
       * @return This builder for chaining.
       */
      public Builder setEnrolledImeiBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEnrolledImeiBytes(value);
        return this;
      }

      /**
       * <code>repeated Scheme schemes = 4;</code>
       * @return A list containing the schemes.
       */
      @java.lang.Override
      public java.util.List<io.mpos.taptophone.LocalInformationOuterClass.Scheme> getSchemesList() {
        return instance.getSchemesList();
      }
      /**
       * <code>repeated Scheme schemes = 4;</code>
       * @return The count of schemes.
       */
      @java.lang.Override
      public int getSchemesCount() {
        return instance.getSchemesCount();
      }
      /**
       * <code>repeated Scheme schemes = 4;</code>
       * @param index The index of the element to return.
       * @return The schemes at the given index.
       */
      @java.lang.Override
      public io.mpos.taptophone.LocalInformationOuterClass.Scheme getSchemes(int index) {
        return instance.getSchemes(index);
      }
      /**
       * <code>repeated Scheme schemes = 4;</code>
       * @param index The index to set the value at.
       * @param value The schemes to set.
       * @return This builder for chaining.
       */
      public Builder setSchemes(
          int index, Scheme value) {
        copyOnWrite();
        instance.setSchemes(index, value);
        return this;
      }
      /**
       * <code>repeated Scheme schemes = 4;</code>
       * @param value The schemes to add.
       * @return This builder for chaining.
       */
      public Builder addSchemes(Scheme value) {
        copyOnWrite();
        instance.addSchemes(value);
        return this;
      }
      /**
       * <code>repeated Scheme schemes = 4;</code>
       * @param values The schemes to add.
       * @return This builder for chaining.
       */
      public Builder addAllSchemes(
          java.lang.Iterable<? extends Scheme> values) {
        copyOnWrite();
        instance.addAllSchemes(values);
        return this;
      }
      /**
       * <code>repeated Scheme schemes = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSchemes() {
        copyOnWrite();
        instance.clearSchemes();
        return this;
      }

      /**
       * <code>repeated Scheme schemes = 4;</code>
       * @return A list containing the enum numeric values on the wire for schemes.
       */
      @java.lang.Override
      public java.util.List<java.lang.Integer>
          getSchemesValueList() {
        return java.util.Collections.unmodifiableList(
            instance.getSchemesValueList());
      }
      /**
       * <code>repeated Scheme schemes = 4;</code>
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of schemes at the given index.
       */
      @java.lang.Override
      public int getSchemesValue(int index) {
        return instance.getSchemesValue(index);
      }
      /**
       * <code>repeated Scheme schemes = 4;</code>
       * @param index The index to set the value at.
       * @param value The schemes to set.
       * @return This builder for chaining.
       */
      public Builder setSchemesValue(
          int index, int value) {
        copyOnWrite();
        instance.setSchemesValue(index, value);
        return this;
      }
      /**
       * <code>repeated Scheme schemes = 4;</code>
       * @param value The enum numeric value on the wire for schemes to add.
       * @return This builder for chaining.
       */
      public Builder addSchemesValue(int value) {
        copyOnWrite();
        instance.addSchemesValue(value);
        return this;
      }
      /**
       * <code>repeated Scheme schemes = 4;</code>
       * @param values The enum numeric values on the wire for schemes to add.
       * @return This builder for chaining.
       */
      public Builder addAllSchemesValue(
          java.lang.Iterable<java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllSchemesValue(values);
        return this;
      }

      /**
       * <code>repeated string currencies = 5;</code>
       * @return A list containing the currencies.
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getCurrenciesList() {
        return java.util.Collections.unmodifiableList(
            instance.getCurrenciesList());
      }
      /**
       * <code>repeated string currencies = 5;</code>
       * @return The count of currencies.
       */
      @java.lang.Override
      public int getCurrenciesCount() {
        return instance.getCurrenciesCount();
      }
      /**
       * <code>repeated string currencies = 5;</code>
       * @param index The index of the element to return.
       * @return The currencies at the given index.
       */
      @java.lang.Override
      public java.lang.String getCurrencies(int index) {
        return instance.getCurrencies(index);
      }
      /**
       * <code>repeated string currencies = 5;</code>
       * @param index The index of the value to return.
       * @return The bytes of the currencies at the given index.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCurrenciesBytes(int index) {
        return instance.getCurrenciesBytes(index);
      }
      /**
       * <code>repeated string currencies = 5;</code>
       * @param index The index to set the value at.
       * @param value The currencies to set.
       * @return This builder for chaining.
       */
      public Builder setCurrencies(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setCurrencies(index, value);
        return this;
      }
      /**
       * <code>repeated string currencies = 5;</code>
       * @param value The currencies to add.
       * @return This builder for chaining.
       */
      public Builder addCurrencies(
          java.lang.String value) {
        copyOnWrite();
        instance.addCurrencies(value);
        return this;
      }
      /**
       * <code>repeated string currencies = 5;</code>
       * @param values The currencies to add.
       * @return This builder for chaining.
       */
      public Builder addAllCurrencies(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllCurrencies(values);
        return this;
      }
      /**
       * <code>repeated string currencies = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrencies() {
        copyOnWrite();
        instance.clearCurrencies();
        return this;
      }
      /**
       * <code>repeated string currencies = 5;</code>
       * @param value The bytes of the currencies to add.
       * @return This builder for chaining.
       */
      public Builder addCurrenciesBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addCurrenciesBytes(value);
        return this;
      }

      /**
       * <code>repeated Button supportedButtons = 6;</code>
       * @return A list containing the supportedButtons.
       */
      @java.lang.Override
      public java.util.List<io.mpos.taptophone.LocalInformationOuterClass.Button> getSupportedButtonsList() {
        return instance.getSupportedButtonsList();
      }
      /**
       * <code>repeated Button supportedButtons = 6;</code>
       * @return The count of supportedButtons.
       */
      @java.lang.Override
      public int getSupportedButtonsCount() {
        return instance.getSupportedButtonsCount();
      }
      /**
       * <code>repeated Button supportedButtons = 6;</code>
       * @param index The index of the element to return.
       * @return The supportedButtons at the given index.
       */
      @java.lang.Override
      public io.mpos.taptophone.LocalInformationOuterClass.Button getSupportedButtons(int index) {
        return instance.getSupportedButtons(index);
      }
      /**
       * <code>repeated Button supportedButtons = 6;</code>
       * @param index The index to set the value at.
       * @param value The supportedButtons to set.
       * @return This builder for chaining.
       */
      public Builder setSupportedButtons(
          int index, Button value) {
        copyOnWrite();
        instance.setSupportedButtons(index, value);
        return this;
      }
      /**
       * <code>repeated Button supportedButtons = 6;</code>
       * @param value The supportedButtons to add.
       * @return This builder for chaining.
       */
      public Builder addSupportedButtons(Button value) {
        copyOnWrite();
        instance.addSupportedButtons(value);
        return this;
      }
      /**
       * <code>repeated Button supportedButtons = 6;</code>
       * @param values The supportedButtons to add.
       * @return This builder for chaining.
       */
      public Builder addAllSupportedButtons(
          java.lang.Iterable<? extends Button> values) {
        copyOnWrite();
        instance.addAllSupportedButtons(values);
        return this;
      }
      /**
       * <code>repeated Button supportedButtons = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSupportedButtons() {
        copyOnWrite();
        instance.clearSupportedButtons();
        return this;
      }

      /**
       * <code>repeated Button supportedButtons = 6;</code>
       * @return A list containing the enum numeric values on the wire for supportedButtons.
       */
      @java.lang.Override
      public java.util.List<java.lang.Integer>
          getSupportedButtonsValueList() {
        return java.util.Collections.unmodifiableList(
            instance.getSupportedButtonsValueList());
      }
      /**
       * <code>repeated Button supportedButtons = 6;</code>
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of supportedButtons at the given index.
       */
      @java.lang.Override
      public int getSupportedButtonsValue(int index) {
        return instance.getSupportedButtonsValue(index);
      }
      /**
       * <code>repeated Button supportedButtons = 6;</code>
       * @param index The index to set the value at.
       * @param value The supportedButtons to set.
       * @return This builder for chaining.
       */
      public Builder setSupportedButtonsValue(
          int index, int value) {
        copyOnWrite();
        instance.setSupportedButtonsValue(index, value);
        return this;
      }
      /**
       * <code>repeated Button supportedButtons = 6;</code>
       * @param value The enum numeric value on the wire for supportedButtons to add.
       * @return This builder for chaining.
       */
      public Builder addSupportedButtonsValue(int value) {
        copyOnWrite();
        instance.addSupportedButtonsValue(value);
        return this;
      }
      /**
       * <code>repeated Button supportedButtons = 6;</code>
       * @param values The enum numeric values on the wire for supportedButtons to add.
       * @return This builder for chaining.
       */
      public Builder addAllSupportedButtonsValue(
          java.lang.Iterable<java.lang.Integer> values) {
        copyOnWrite();
        instance.addAllSupportedButtonsValue(values);
        return this;
      }

      /**
       * <code>string vac_device_id = 7;</code>
       * @return The vacDeviceId.
       */
      @java.lang.Override
      public java.lang.String getVacDeviceId() {
        return instance.getVacDeviceId();
      }
      /**
       * <code>string vac_device_id = 7;</code>
       * @return The bytes for vacDeviceId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getVacDeviceIdBytes() {
        return instance.getVacDeviceIdBytes();
      }
      /**
       * <code>string vac_device_id = 7;</code>
       * @param value The vacDeviceId to set.
       * @return This builder for chaining.
       */
      public Builder setVacDeviceId(
          java.lang.String value) {
        copyOnWrite();
        instance.setVacDeviceId(value);
        return this;
      }
      /**
       * <code>string vac_device_id = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearVacDeviceId() {
        copyOnWrite();
        instance.clearVacDeviceId();
        return this;
      }
      /**
       * <code>string vac_device_id = 7;</code>
       * @param value The bytes for vacDeviceId to set.
       * @return This builder for chaining.
       */
      public Builder setVacDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVacDeviceIdBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new io.mpos.taptophone.LocalInformationOuterClass.LocalInformation();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "merchantId_",
              "deviceEnrolled_",
              "enrolledImei_",
              "schemes_",
              "currencies_",
              "supportedButtons_",
              "vacDeviceId_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0003\u0000\u0001\u0208\u0002" +
                "\u0007\u0003\u0208\u0004,\u0005\u021a\u0006,\u0007\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<io.mpos.taptophone.LocalInformationOuterClass.LocalInformation> parser = PARSER;
          if (parser == null) {
            synchronized (io.mpos.taptophone.LocalInformationOuterClass.LocalInformation.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<io.mpos.taptophone.LocalInformationOuterClass.LocalInformation>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      }
      throw new NullPointerException();
    }


    private static final io.mpos.taptophone.LocalInformationOuterClass.LocalInformation DEFAULT_INSTANCE;
    static {
      LocalInformation defaultInstance = new LocalInformation();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        LocalInformation.class, defaultInstance);
    }

    public static io.mpos.taptophone.LocalInformationOuterClass.LocalInformation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LocalInformation> PARSER;

    public static com.google.protobuf.Parser<LocalInformation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
