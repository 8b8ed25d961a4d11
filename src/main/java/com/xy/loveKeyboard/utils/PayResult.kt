/*
 * Wraps the raw payment map, lazily reading resultStatus, result and memo on first access; a
 * missing key yields null.
 */
package com.xy.loveKeyboard.utils

class PayResult(private val rawResult: Map<String, String>) {


    private val resultStatusLazy = lazy<String?> {
        rawResult["resultStatus"]
    }

    private val resultLazy = lazy<String?> {
        rawResult["result"]

    }


    private val memoLazy = lazy<String?> {
        rawResult["memo"]
    }


    val memo by memoLazy

    val result by resultLazy

    val resultStatus by resultStatusLazy


}
