package com.xy.loveKeyboard;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

// 登录用户信息
public final class LoginUserInfo extends
        com.google.protobuf.GeneratedMessageLite<
                LoginUserInfo, LoginUserInfo.Builder>
        implements LoginUserInfoOrBuilder {
    private LoginUserInfo() {
        uid_ = "";
        nickName_ = "";
        birthday_ = "";
        phone_ = "";
    }
    public static final int UID_FIELD_NUMBER = 1;
    private String uid_;
    public String getUid() {
        return uid_;
    }
    private void setUid(String value) {
        value.getClass();
        uid_ = value;
    }
    public com.google.protobuf.ByteString
    getUidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(uid_);
    }
    private void clearUid() {
        uid_ = getDefaultInstance().getUid();
    }
    private void setUidBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        uid_ = value.toStringUtf8();
    }
    public static final int NICKNAME_FIELD_NUMBER = 2;
    private String nickName_;
    public String getNickName() {
        return nickName_;
    }
    private void setNickName(String value) {
        value.getClass();
        nickName_ = value;
    }
    public com.google.protobuf.ByteString
    getNickNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(nickName_);
    }
    private void clearNickName() {
        nickName_ = getDefaultInstance().getNickName();
    }
    private void setNickNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        nickName_ = value.toStringUtf8();
    }
    public static final int BIRTHDAY_FIELD_NUMBER = 3;
    private String birthday_;
    public String getBirthday() {
        return birthday_;
    }
    private void setBirthday(String value) {
        value.getClass();
        birthday_ = value;
    }
    public com.google.protobuf.ByteString
    getBirthdayBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(birthday_);
    }
    private void clearBirthday() {
        birthday_ = getDefaultInstance().getBirthday();
    }
    private void setBirthdayBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        birthday_ = value.toStringUtf8();
    }
    public static final int PHONE_FIELD_NUMBER = 4;
    private String phone_;
    public String getPhone() {
        return phone_;
    }
    private void setPhone(String value) {
        value.getClass();
        phone_ = value;
    }
    public com.google.protobuf.ByteString
    getPhoneBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(phone_);
    }
    private void clearPhone() {
        phone_ = getDefaultInstance().getPhone();
    }
    private void setPhoneBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        phone_ = value.toStringUtf8();
    }
    public static final int ISFIRSTLOGIN_FIELD_NUMBER = 5;
    private boolean isfirstlogin_;
    /**
     * <pre>
     * 是否第一次登录
     * </pre>
     *
     * <code>bool isfirstlogin = 5;</code>
     */
    public boolean getIsfirstlogin() {
        return isfirstlogin_;
    }
    private void setIsfirstlogin(boolean value) {
        isfirstlogin_ = value;
    }
    private void clearIsfirstlogin() {
        isfirstlogin_ = false;
    }
    public static final int SEX_FIELD_NUMBER = 6;
    private int sex_;
    public int getSex() {
        return sex_;
    }
    private void setSex(int value) {
        sex_ = value;
    }
    private void clearSex() {
        sex_ = 0;
    }
    public static final int AGE_FIELD_NUMBER = 7;
    private int age_;
    public int getAge() {
        return age_;
    }
    private void setAge(int value) {
        age_ = value;
    }
    private void clearAge() {
        age_ = 0;
    }
    public static final int ENDVIPTIMEMILLSEC_FIELD_NUMBER = 8;
    private long endViptimeMillSec_;
    /**
     * <pre>
     * 到期毫秒时间戳
     * </pre>
     *
     * <code>int64 endViptimeMillSec = 8;</code>
     */
    public long getEndViptimeMillSec() {
        return endViptimeMillSec_;
    }
    private void setEndViptimeMillSec(long value) {
        endViptimeMillSec_ = value;
    }
    private void clearEndViptimeMillSec() {
        endViptimeMillSec_ = 0L;
    }
    public static LoginUserInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LoginUserInfo parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LoginUserInfo parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LoginUserInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LoginUserInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static LoginUserInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LoginUserInfo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LoginUserInfo parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LoginUserInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static LoginUserInfo parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LoginUserInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static LoginUserInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LoginUserInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 登录用户信息
     * </pre>
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    LoginUserInfo, Builder>
            implements LoginUserInfoOrBuilder {
        // Construct using LoginUserInfo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string uid = 1;</code>
         */
        @Override
        public String getUid() {
            return instance.getUid();
        }

        /**
         * <code>string uid = 1;</code>
         */
        public Builder setUid(String value) {
            copyOnWrite();
            instance.setUid(value);
            return this;
        }

        /**
         * <code>string uid = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getUidBytes() {
            return instance.getUidBytes();
        }

        /**
         * <code>string uid = 1;</code>
         */
        public Builder clearUid() {
            copyOnWrite();
            instance.clearUid();
            return this;
        }

        /**
         * <code>string uid = 1;</code>
         */
        public Builder setUidBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUidBytes(value);
            return this;
        }

        /**
         * <code>string nickName = 2;</code>
         */
        @Override
        public String getNickName() {
            return instance.getNickName();
        }

        /**
         * <code>string nickName = 2;</code>
         */
        public Builder setNickName(String value) {
            copyOnWrite();
            instance.setNickName(value);
            return this;
        }

        /**
         * <code>string nickName = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getNickNameBytes() {
            return instance.getNickNameBytes();
        }

        /**
         * <code>string nickName = 2;</code>
         */
        public Builder clearNickName() {
            copyOnWrite();
            instance.clearNickName();
            return this;
        }

        /**
         * <code>string nickName = 2;</code>
         */
        public Builder setNickNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNickNameBytes(value);
            return this;
        }

        /**
         * <code>string birthday = 3;</code>
         */
        @Override
        public String getBirthday() {
            return instance.getBirthday();
        }

        /**
         * <code>string birthday = 3;</code>
         */
        public Builder setBirthday(String value) {
            copyOnWrite();
            instance.setBirthday(value);
            return this;
        }

        /**
         * <code>string birthday = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getBirthdayBytes() {
            return instance.getBirthdayBytes();
        }

        /**
         * <code>string birthday = 3;</code>
         */
        public Builder clearBirthday() {
            copyOnWrite();
            instance.clearBirthday();
            return this;
        }

        /**
         * <code>string birthday = 3;</code>
         */
        public Builder setBirthdayBytes(
                ByteString value) {
            copyOnWrite();
            instance.setBirthdayBytes(value);
            return this;
        }

        /**
         * <code>string phone = 4;</code>
         */
        @Override
        public String getPhone() {
            return instance.getPhone();
        }

        /**
         * <code>string phone = 4;</code>
         */
        public Builder setPhone(String value) {
            copyOnWrite();
            instance.setPhone(value);
            return this;
        }

        /**
         * <code>string phone = 4;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getPhoneBytes() {
            return instance.getPhoneBytes();
        }

        /**
         * <code>string phone = 4;</code>
         */
        public Builder clearPhone() {
            copyOnWrite();
            instance.clearPhone();
            return this;
        }

        /**
         * <code>string phone = 4;</code>
         */
        public Builder setPhoneBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPhoneBytes(value);
            return this;
        }

        /**
         * <pre>
         * 是否第一次登录
         * </pre>
         *
         * <code>bool isfirstlogin = 5;</code>
         */
        @Override
        public boolean getIsfirstlogin() {
            return instance.getIsfirstlogin();
        }

        /**
         * <pre>
         * 是否第一次登录
         * </pre>
         *
         * <code>bool isfirstlogin = 5;</code>
         */
        public Builder setIsfirstlogin(boolean value) {
            copyOnWrite();
            instance.setIsfirstlogin(value);
            return this;
        }

        /**
         * <pre>
         * 是否第一次登录
         * </pre>
         *
         * <code>bool isfirstlogin = 5;</code>
         */
        public Builder clearIsfirstlogin() {
            copyOnWrite();
            instance.clearIsfirstlogin();
            return this;
        }

        /**
         * <code>int32 sex = 6;</code>
         */
        @Override
        public int getSex() {
            return instance.getSex();
        }

        /**
         * <code>int32 sex = 6;</code>
         */
        public Builder setSex(int value) {
            copyOnWrite();
            instance.setSex(value);
            return this;
        }

        /**
         * <code>int32 sex = 6;</code>
         */
        public Builder clearSex() {
            copyOnWrite();
            instance.clearSex();
            return this;
        }

        /**
         * <code>int32 age = 7;</code>
         */
        @Override
        public int getAge() {
            return instance.getAge();
        }

        /**
         * <code>int32 age = 7;</code>
         */
        public Builder setAge(int value) {
            copyOnWrite();
            instance.setAge(value);
            return this;
        }

        /**
         * <code>int32 age = 7;</code>
         */
        public Builder clearAge() {
            copyOnWrite();
            instance.clearAge();
            return this;
        }

        /**
         * <pre>
         * 到期毫秒时间戳
         * </pre>
         *
         * <code>int64 endViptimeMillSec = 8;</code>
         */
        @Override
        public long getEndViptimeMillSec() {
            return instance.getEndViptimeMillSec();
        }

        /**
         * <pre>
         * 到期毫秒时间戳
         * </pre>
         *
         * <code>int64 endViptimeMillSec = 8;</code>
         */
        public Builder setEndViptimeMillSec(long value) {
            copyOnWrite();
            instance.setEndViptimeMillSec(value);
            return this;
        }

        /**
         * <pre>
         * 到期毫秒时间戳
         * </pre>
         *
         * <code>int64 endViptimeMillSec = 8;</code>
         */
        public Builder clearEndViptimeMillSec() {
            copyOnWrite();
            instance.clearEndViptimeMillSec();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LoginUserInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "uid_",
                        "nickName_",
                        "birthday_",
                        "phone_",
                        "isfirstlogin_",
                        "sex_",
                        "age_",
                        "endViptimeMillSec_",
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003" +
                                "\u0208\u0004\u0208\u0005\u0007\u0006\u0004\u0007\u0004\b\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<LoginUserInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (LoginUserInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LoginUserInfo>(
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
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final LoginUserInfo DEFAULT_INSTANCE;

    static {
        LoginUserInfo defaultInstance = new LoginUserInfo();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LoginUserInfo.class, defaultInstance);
    }

    public static LoginUserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LoginUserInfo> PARSER;

    public static com.google.protobuf.Parser<LoginUserInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
