/*
 * Read-only view of the four Token fields, shared by Token and its Builder; each string field can
 * be read as text or as UTF-8 bytes.
 */
package com.xy.loveKeyboard;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface TokenOrBuilder
  extends MessageLiteOrBuilder
{
  public abstract boolean getAgreementPrivacy();
  
  public abstract String getDeviceId();
  
  public abstract ByteString getDeviceIdBytes();
  
  public abstract String getOrderId();
  
  public abstract ByteString getOrderIdBytes();
  
  public abstract String getToken();
  
  public abstract ByteString getTokenBytes();
}
