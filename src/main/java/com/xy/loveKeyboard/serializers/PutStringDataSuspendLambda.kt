// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Edit block that stores [value] as a string preference under [key]. */
internal class PutStringDataSuspendLambda(
    val key: String,
    val value: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * The MutablePreferences this instance edits, assigned only by create.
     */
    var receiver: Any? = null
    var label: Int = 0

    /**
     * Puts value under stringPreferencesKey(key), overwriting e.g. "old" with "new", and returns
     * Unit without suspending.
     */
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        if (label != 0)
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        // Rethrows a failure handed in, ahead of the write.
        `$result`.getOrThrow()
        (receiver as MutablePreferences)[stringPreferencesKey(key)] = value
        return Unit
    }

    override fun create(it: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies key and value into a new instance tied to completion, then attaches the
        // preferences as receiver.
        val copy = PutStringDataSuspendLambda(key, value, completion as Continuation<Any?>)
        copy.receiver = it
        return copy as Continuation<Unit>
    }

    /**
     * Entry point for each edit: a bound copy is made and run at once with a successful Unit
     * result.
     */
    override fun invoke(preferences: MutablePreferences, continuation: Continuation<Unit>): Any? =
        (create(preferences, continuation) as PutStringDataSuspendLambda).invokeSuspend(Result.success(Unit))
}
