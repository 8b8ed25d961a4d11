package com.xy.loveKeyboard

import android.content.ComponentName
import android.content.pm.PackageManager
import backend.KeyboardBackend
import com.blankj.utilcode.util.UtilsFileProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** One backend replacement for the whole test run; the app reaches it through its setting. */
object TestBackend {
    val server: KeyboardBackend by lazy {
        KeyboardBackend.start(0).also { System.setProperty("keyboard.api.baseUrl", it.baseUrl()) }
    }

    /** What Android does at start and Robolectric leaves out: the manifest's provider runs. */
    fun startApp(): KeyboardBackend {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getProviderInfo(
            ComponentName(app, UtilsFileProvider::class.java), PackageManager.GET_META_DATA)
        Robolectric.buildContentProvider(UtilsFileProvider::class.java).create(info)
        return server
    }
}
