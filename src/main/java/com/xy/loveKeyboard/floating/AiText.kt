/*
 * Pairs a numeric id with a piece of AI text content.
 */
package com.xy.loveKeyboard.floating

data class AiText(
    val id: Int,
    val content: String
)
