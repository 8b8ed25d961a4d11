/*
 * Declares Proto DataStore properties on Context that keep a Token in token.pb and a LoginUserInfo
 * in userInfo.pb, each through its own serializer. Each store's data is exposed as a Flow that
 * turns read IOExceptions into the type's default instance and rethrows any other error.
 */
package com.xy.loveKeyboard.serializers

import android.content.Context
import android.util.Log

import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

import com.xy.loveKeyboard.LoginUserInfo
import com.xy.loveKeyboard.Token

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

val Context.tokenStore: DataStore<Token> by dataStore(
    fileName = "token.pb",
    serializer = TokenSerializer
)

val Context.tokenFlow: Flow<Token>
    get() = tokenStore.data
        .catch {
            // After an IOException the flow emits the default Token and ends, so collectors cannot
            // tell it from an empty store.
            if (it is IOException) {
                Log.e("Seven", "Error reading sort order preferences.", it)
                emit(Token.getDefaultInstance())
            } else {
                throw it
            }
        }
val Context.userInfoStore: DataStore<LoginUserInfo> by dataStore(
    fileName = "userInfo.pb",
    serializer = UserInfoSerializer
)

val Context.userInfoFlow: Flow<LoginUserInfo>
    get() = userInfoStore.data
        .catch {
            // Same fallback as tokenFlow, using the default LoginUserInfo.
            if (it is IOException) {
                Log.e("Seven", "Error reading sort order preferences.", it)
                emit(LoginUserInfo.getDefaultInstance())
            } else {
                throw it
            }
        }
