package com.xy.loveKeyboard.login

import java.io.Serializable

/**
 * 用于在登录过程中存储用户信息和token的数据类。
 * 实现Serializable接口以确保可以在不同组件之间传递此类的实例。
 *
 * @property token 用户的认证token。
 * @property userInfo 用户的基本信息，可能为null。
 */
data class LoginInfo(val token: String, val userInfo: UserInfo?) : Serializable
