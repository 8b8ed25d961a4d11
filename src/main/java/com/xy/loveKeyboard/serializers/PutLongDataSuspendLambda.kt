// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Edit block that stores [value] as a long preference under [key]. */
internal class PutLongDataSuspendLambda(
    val key: String,
    val value: Long,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * Per-edit MutablePreferences, filled in by create; it stays null on an instance that only
     * carries key and value.
     */
    var receiver: Any? = null
    /**
     * No state besides 0 is handled; invokeSuspend rejects other values.
     */
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        if (label != 0)
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        // Surfaces a failed Result as its exception, so no long is written.
        `$result`.getOrThrow()
        (receiver as MutablePreferences)[longPreferencesKey(key)] = value
        // Finishes synchronously; a value of 10L under key replaces an earlier 5L.
        return Unit
    }

    override fun create(it: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = PutLongDataSuspendLambda(key, value, completion as Continuation<Any?>)
        copy.receiver = it
        return copy as Continuation<Unit>
    }

    /**
     * Builds the bound copy through create, then runs it with success, so the write happens during
     * this call.
     */
    override fun invoke(preferences: MutablePreferences, continuation: Continuation<Unit>): Any? =
        (create(preferences, continuation) as PutLongDataSuspendLambda).invokeSuspend(Result.success(Unit))
}
