// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Edit block that stores [value] as a double preference under [key]. */
internal class PutDoubleDataSuspendLambda(
    val key: String,
    val value: Double,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * Holds the MutablePreferences given to invoke; create sets it, and invokeSuspend casts it
     * back.
     */
    var receiver: Any? = null
    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        if (label != 0)
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        // A failed result is rethrown here, before anything is written.
        `$result`.getOrThrow()
        (receiver as MutablePreferences)[doublePreferencesKey(key)] = value
        // Writing never suspends, so Unit returns at once; an earlier value under key, say 2.0,
        // becomes value, say 1.5.
        return Unit
    }

    override fun create(it: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A fresh instance per call keeps each edit's receiver and completion separate while
        // reusing key and value.
        val copy = PutDoubleDataSuspendLambda(key, value, completion as Continuation<Any?>)
        copy.receiver = it
        return copy as Continuation<Unit>
    }

    /**
     * Runs create and then invokeSuspend directly with a successful Unit result.
     */
    override fun invoke(preferences: MutablePreferences, continuation: Continuation<Unit>): Any? =
        (create(preferences, continuation) as PutDoubleDataSuspendLambda).invokeSuspend(Result.success(Unit))
}
