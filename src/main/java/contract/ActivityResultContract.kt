package contract

import android.content.Context
import android.content.Intent

/**
 * An intent-based contract for launching an activity for result.
 *
 * Each contract implementation consists of three components:
 *
 * 1. An input type, specified as a type parameter [I].
 * 2. An output type, specified as a type parameter [O].
 * 3. The actual contract, which describes how to construct an [Intent] out of an [I] and parse
 * an [O] from the result [Intent].
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Can be overridden to provide a synchronous result for this
     * [ActivityResultContract] call. Returns null by default.
     *
     * @param context a context to use. This may be an [android.app.Activity].
     * @param input the input of the call.
     * @return null or the result of the call wrapped in the [ContractResult] wrapper.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): ContractResult<O>? {
        // Null means this call has no synchronous result. A non-null ContractResult counts as a
        // result even when its value is null, since O may itself be nullable and the wrapper keeps
        // that apart from "no result".
        return null
    }

    /**
     * Create an intent that can be used to start an Activity for result.
     *
     * @param context a context to use during creation. This may be an [android.app.Activity].
     * @param input the input of the call.
     * @return the intent to launch.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Convert result obtained from [android.app.Activity.onActivityResult] to [O].
     *
     * @param resultCode the result code.
     * @param intent the returned intent.
     * @return the parsed output.
     */
    abstract fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): O

    /**
     * Wrapper for a synchronous result.
     *
     * @param T the type of the wrapped value
     */
    class ContractResult<T> (
        val value: T
    )
}
