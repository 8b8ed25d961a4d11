/*
 * Holds one user's profile. Serializable lets it be passed as an Intent extra.
 */
package com.xy.loveKeyboard.login

import java.io.Serializable

data class UserInfo(

    var uid: String = "",

    var nickName: String?,

    var birthday: String?,

    var sex: Int = 0,

    var age: Int = 0,

    var phone: String?,

    var isFirstLogin: Int = 0,

    var endViptimeMillSec: Long = 0,

) : Serializable
