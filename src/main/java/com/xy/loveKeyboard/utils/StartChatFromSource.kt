/*
 * Defines five fixed constants, whose declaration order sets their ordinal values.
 */
package com.xy.loveKeyboard.utils

enum class StartChatFromSource {
    UserDetail,
    ChatList,
    Moments,
    Service001,
    Recommend;
}
