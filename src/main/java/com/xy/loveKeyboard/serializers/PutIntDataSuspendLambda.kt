// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Edit block that stores [value] as an int preference under [key]. */
internal class PutIntDataSuspendLambda(
    val key: String,
    val value: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * Set by create to the MutablePreferences of the current edit; invokeSuspend reads it through
     * a cast.
     */
    var receiver: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        if (label != 0)
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        // A failure passed in is thrown before the write.
        `$result`.getOrThrow()
        (receiver as MutablePreferences)[intPreferencesKey(key)] = value
        // Completes without suspending; with key "k" and value 3, the int entry for "k" becomes 3
        // whatever it held before.
        return Unit
    }

    override fun create(it: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance per call holds the same key and value, so the outer object keeps no
        // per-edit state.
        val copy = PutIntDataSuspendLambda(key, value, completion as Continuation<Any?>)
        copy.receiver = it
        return copy as Continuation<Unit>
    }

    /**
     * create must run before invokeSuspend, because only create fills receiver.
     */
    override fun invoke(preferences: MutablePreferences, continuation: Continuation<Unit>): Any? =
        (create(preferences, continuation) as PutIntDataSuspendLambda).invokeSuspend(Result.success(Unit))
}
