package com.xy.loveKeyboard;

/**
 * Read side shared by LoginUserInfo and its Builder, so callers can take either one. String
 * getters never return null: an unset field reads as an empty string, and numeric and boolean
 * fields read as zero or false.
 */
public interface LoginUserInfoOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string uid = 1;</code>
     */
    String getUid();

    /**
     * <code>string uid = 1;</code>
     */
    com.google.protobuf.ByteString
    getUidBytes();

    /**
     * <code>string nickName = 2;</code>
     */
    String getNickName();

    /**
     * <code>string nickName = 2;</code>
     */
    com.google.protobuf.ByteString
    getNickNameBytes();

    /**
     * <code>string birthday = 3;</code>
     */
    String getBirthday();

    /**
     * <code>string birthday = 3;</code>
     */
    com.google.protobuf.ByteString
    getBirthdayBytes();

    /**
     * <code>string phone = 4;</code>
     */
    String getPhone();

    /**
     * <code>string phone = 4;</code>
     */
    com.google.protobuf.ByteString
    getPhoneBytes();

    /**
     * <pre>
     * 是否第一次登录
     * </pre>
     *
     * <code>bool isfirstlogin = 5;</code>
     */
    boolean getIsfirstlogin();

    /**
     * <code>int32 sex = 6;</code>
     */
    int getSex();

    /**
     * <code>int32 age = 7;</code>
     */
    int getAge();

    /**
     * <pre>
     * 到期毫秒时间戳
     * </pre>
     *
     * <code>int64 endViptimeMillSec = 8;</code>
     */
    long getEndViptimeMillSec();
}
