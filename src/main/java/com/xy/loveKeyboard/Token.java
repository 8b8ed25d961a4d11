/*
 * Protocol Buffers lite message with four fields: token text (field 1), order id (5), a
 * privacy-agreement flag (6) and device id (7). Callers cannot change an instance; values are set
 * through Builder, which copies the message on write and then calls the private setters and
 * clearers here. Every static parseFrom and parseDelimitedFrom overload hands the shared default
 * instance to the protobuf runtime. The runtime calls dynamicMethod to get new instances,
 * builders, the field schema and the parser.
 */
package com.xy.loveKeyboard;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Token extends GeneratedMessageLite<Token, Token.Builder>
  implements TokenOrBuilder
{
  /**
   * Wire field numbers; changing any of them breaks compatibility with data already encoded.
   */
  public static final int AGREEMENTPRIVACY_FIELD_NUMBER = 6;
  /**
   * Shared empty message created in the static block; builders and parsing start from it, and the
   * clear methods read their empty defaults from it.
   */
  private static final Token DEFAULT_INSTANCE;
  public static final int DEVICEID_FIELD_NUMBER = 7;
  public static final int ORDERID_FIELD_NUMBER = 5;
  /**
   * Created lazily in dynamicMethod; volatile so the double-checked locking there publishes a
   * fully built parser to other threads.
   */
  private static volatile Parser<Token> PARSER;
  public static final int TOKEN_FIELD_NUMBER = 1;
  private boolean agreementPrivacy_;
  /**
   * Strings start empty and never become null, because every String setter rejects null.
   */
  private String deviceId_ = "";
  private String orderId_ = "";
  private String token_ = "";
  
  /**
   * Registering the default instance lets the protobuf runtime look it up by class.
   */
  static
  {
    Token defaultInstance = new Token();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Token.class, defaultInstance);
  }
  
  /**
   * Private, so instances come only from builders, parsing or the default instance.
   */
  private Token() {}
  
  public static Builder newBuilder()
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }
  
  /**
   * Reads a varint length prefix and then that many bytes, so several messages can be read one
   * after another from the same stream.
   */
  public static Token parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static Token parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  private void setDeviceId(String value)
  {
    // Throws NullPointerException for null before the assignment, so the field keeps its old
    // value.
    value.getClass();
    deviceId_ = value;
  }
  
  private void setDeviceIdBytes(ByteString value)
  {
    // Throws on bytes that are not valid UTF-8 before the assignment, so invalid bytes are never
    // stored.
    AbstractMessageLite.checkByteStringIsUtf8(value);
    deviceId_ = value.toStringUtf8();
  }
  
  private void setOrderId(String value)
  {
    value.getClass();
    orderId_ = value;
  }
  
  private void setOrderIdBytes(ByteString value)
  {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    orderId_ = value.toStringUtf8();
  }
  
  private void setToken(String value)
  {
    value.getClass();
    token_ = value;
  }
  
  private void setTokenBytes(ByteString value)
  {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    token_ = value.toStringUtf8();
  }
  
  /**
   * Single entry point the lite runtime calls for per-type work; each case answers one
   * MethodToInvoke request.
   */
  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    case NEW_MUTABLE_INSTANCE: 
      return new Token();
    case NEW_BUILDER: 
      return new Builder();
    case BUILD_MESSAGE_INFO: 
    {
      // The names must match the field variables and keep this order, since the runtime pairs them
      // by position with the fields described in the info string.
      Object[] fieldNames = new Object[] { "token_", "orderId_", "agreementPrivacy_", "deviceId_" };
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\004\000\000\001\007\004\000\000\000\001Ȉ\005Ȉ\006\007\007Ȉ", fieldNames);
    }
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
    {
      // Double-checked locking: the unsynchronized read serves the common case, and the second
      // read inside the lock stops two threads from each creating a parser.
      Parser<Token> parser = PARSER;
      if (parser == null)
      {
        synchronized (Token.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Token>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: 
      // Always reports initialized, because the message has no required fields to check.
      return Byte.valueOf((byte)1);
    case SET_MEMOIZED_IS_INITIALIZED: 
      // Nothing to store, because the answer above is fixed.
      return null;
    default: 
      throw new UnsupportedOperationException();
    }
  }
  
  /**
   * The new builder starts with a copy of the prototype's field values.
   */
  public static Builder newBuilder(Token prototype)
  {
    return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  public static Token parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static Token parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static Token parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static Token parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static Token parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static Token parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static Token parseFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static Token parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static Token parseFrom(CodedInputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static Token parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  private void clearAgreementPrivacy()
  {
    agreementPrivacy_ = false;
  }
  
  private void clearDeviceId()
  {
    // Resets to the default instance's value, which is the empty string.
    deviceId_ = getDefaultInstance().getDeviceId();
  }
  
  private void clearOrderId()
  {
    orderId_ = getDefaultInstance().getOrderId();
  }
  
  private void clearToken()
  {
    token_ = getDefaultInstance().getToken();
  }
  
  public static Token getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static Parser<Token> parser()
  {
    // Returns the same parser object that the GET_PARSER case creates and caches.
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void setAgreementPrivacy(boolean value)
  {
    agreementPrivacy_ = value;
  }
  
  @Override
  public boolean getAgreementPrivacy()
  {
    return agreementPrivacy_;
  }
  
  @Override
  public String getDeviceId()
  {
    return deviceId_;
  }
  
  @Override
  public ByteString getDeviceIdBytes()
  {
    // Encodes the string again on each call, so every call returns a new ByteString; an empty
    // field gives an empty ByteString.
    return ByteString.copyFromUtf8(deviceId_);
  }
  
  @Override
  public String getOrderId()
  {
    return orderId_;
  }
  
  @Override
  public ByteString getOrderIdBytes()
  {
    return ByteString.copyFromUtf8(orderId_);
  }
  
  @Override
  public String getToken()
  {
    return token_;
  }
  
  @Override
  public ByteString getTokenBytes()
  {
    return ByteString.copyFromUtf8(token_);
  }
  
  /**
   * Mutable wrapper around a Token; each setter and clearer first calls copyOnWrite, so an
   * instance that may already be shared, such as one returned by build(), is copied before it is
   * changed.
   */
  public static final class Builder
    extends GeneratedMessageLite.Builder<Token, Builder>
    implements TokenOrBuilder
  {
    private Builder()
    {
      super(DEFAULT_INSTANCE);
    }
    
    public Builder clearAgreementPrivacy()
    {
      copyOnWrite();
      ((Token)instance).clearAgreementPrivacy();
      return this;
    }
    
    public Builder clearDeviceId()
    {
      copyOnWrite();
      ((Token)instance).clearDeviceId();
      return this;
    }
    
    public Builder clearOrderId()
    {
      copyOnWrite();
      ((Token)instance).clearOrderId();
      return this;
    }
    
    public Builder clearToken()
    {
      copyOnWrite();
      ((Token)instance).clearToken();
      return this;
    }
    
    @Override
    public boolean getAgreementPrivacy()
    {
      // Reads go straight to the wrapped instance without copying it.
      return instance.getAgreementPrivacy();
    }
    
    @Override
    public String getDeviceId()
    {
      return instance.getDeviceId();
    }
    
    @Override
    public ByteString getDeviceIdBytes()
    {
      return instance.getDeviceIdBytes();
    }
    
    @Override
    public String getOrderId()
    {
      return instance.getOrderId();
    }
    
    @Override
    public ByteString getOrderIdBytes()
    {
      return instance.getOrderIdBytes();
    }
    
    @Override
    public String getToken()
    {
      return instance.getToken();
    }
    
    @Override
    public ByteString getTokenBytes()
    {
      return instance.getTokenBytes();
    }
    
    public Builder setAgreementPrivacy(boolean value)
    {
      copyOnWrite();
      ((Token)instance).setAgreementPrivacy(value);
      return this;
    }
    
    public Builder setDeviceId(String value)
    {
      copyOnWrite();
      ((Token)instance).setDeviceId(value);
      return this;
    }
    
    /**
     * Like setDeviceId but takes UTF-8 bytes; invalid bytes throw after copyOnWrite, leaving the
     * builder with a copied but unchanged message.
     */
    public Builder setDeviceIdBytes(ByteString value)
    {
      copyOnWrite();
      ((Token)instance).setDeviceIdBytes(value);
      return this;
    }
    
    public Builder setOrderId(String value)
    {
      copyOnWrite();
      ((Token)instance).setOrderId(value);
      return this;
    }
    
    public Builder setOrderIdBytes(ByteString value)
    {
      copyOnWrite();
      ((Token)instance).setOrderIdBytes(value);
      return this;
    }
    
    public Builder setToken(String value)
    {
      copyOnWrite();
      ((Token)instance).setToken(value);
      return this;
    }
    
    public Builder setTokenBytes(ByteString value)
    {
      copyOnWrite();
      ((Token)instance).setTokenBytes(value);
      return this;
    }
  }
}
