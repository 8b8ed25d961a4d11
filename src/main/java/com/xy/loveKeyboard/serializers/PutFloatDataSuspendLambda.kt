// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Edit block that stores [value] as a float preference under [key]. */
internal class PutFloatDataSuspendLambda(
    val key: String,
    val value: Float,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * Receives the MutablePreferences passed to invoke, assigned in create on the new copy.
     */
    var receiver: Any? = null
    var label: Int = 0

    /**
     * Stores value as a float under floatPreferencesKey(key), replacing any float already there,
     * e.g. 0.5f overwritten by 0.75f.
     */
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        if (label != 0)
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        // Resuming with a failed Result throws here, so the preferences stay untouched.
        `$result`.getOrThrow()
        (receiver as MutablePreferences)[floatPreferencesKey(key)] = value
        return Unit
    }

    override fun create(it: Any?, completion: Continuation<*>): Continuation<Unit> {
        // key and value are copied into a new instance bound to completion, so separate edits do
        // not share a receiver.
        val copy = PutFloatDataSuspendLambda(key, value, completion as Continuation<Any?>)
        copy.receiver = it
        return copy as Continuation<Unit>
    }

    /**
     * The returned Unit comes straight from invokeSuspend, since the block has no suspension
     * point.
     */
    override fun invoke(preferences: MutablePreferences, continuation: Continuation<Unit>): Any? =
        (create(preferences, continuation) as PutFloatDataSuspendLambda).invokeSuspend(Result.success(Unit))
}
