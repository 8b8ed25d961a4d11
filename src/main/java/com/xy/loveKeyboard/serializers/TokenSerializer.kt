/*
 * Turns stored bytes into a Token proto and back for a DataStore, with the default Token used when
 * nothing has been stored.
 */
package com.xy.loveKeyboard.serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.xy.loveKeyboard.Token
import java.io.InputStream
import java.io.OutputStream

object TokenSerializer : Serializer<Token> {
    override val defaultValue: Token
        get() = Token.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): Token {
        try {
            return Token.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Malformed bytes become a CorruptionException, so DataStore reports corruption
            // instead of a generic read error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: Token, output: OutputStream) = t.writeTo(output)
}
