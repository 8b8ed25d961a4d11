/*
 * Converts LoginUserInfo protos to and from their binary form for a DataStore; reads parse the
 * whole stream, writes emit the message, and an empty store yields the default instance.
 */
package com.xy.loveKeyboard.serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.xy.loveKeyboard.LoginUserInfo
import java.io.InputStream
import java.io.OutputStream

object UserInfoSerializer : Serializer<LoginUserInfo> {
    override val defaultValue: LoginUserInfo
        get() = LoginUserInfo.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): LoginUserInfo {
        try {
            return LoginUserInfo.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Invalid proto data is reported as a CorruptionException, the type DataStore treats
            // as corruption.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: LoginUserInfo, output: OutputStream) = t.writeTo(output)
}
