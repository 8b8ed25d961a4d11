package com.xy.loveKeyboard.serializers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.xy.loveKeyboard.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val store = SettingsPreferencesDataStore

    @Before
    fun setUp() {
        TestBackend.startApp()
        store.clearData()
    }

    @Test
    fun putAndGetRoundTripEachTypeRefuseOthersAndClear() {
        val values = listOf<Any>(7, 8L, "s", true, 1.5f, 2.5)
        val defaults = listOf<Any>(0, 0L, "", false, 0f, 0.0)
        values.forEachIndexed { i, v -> store.putData("k$i", v) }
        assertEquals(values, defaults.mapIndexed { i, d -> store.getData("k$i", d) })
        assertThrows(IllegalArgumentException::class.java) { store.putData("k", listOf(1)) }
        assertThrows(IllegalArgumentException::class.java) { store.getData<Any?>("k", null) }
        store.clearData()
        assertEquals(defaults, defaults.mapIndexed { i, d -> store.getData("k$i", d) })
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun helpersReadAndWriteTheSameStore() = runBlocking {
        listOf(PutIntDataSuspendLambda("i", 3, null), PutLongDataSuspendLambda("l", 4L, null),
            PutStringDataSuspendLambda("s", "t", null), PutFloatDataSuspendLambda("f", 1.5f, null),
            PutDoubleDataSuspendLambda("d", 2.5, null)).forEach {
            store.dataStore.edit(it as suspend (MutablePreferences) -> Unit)
        }
        store.putData(9, "i2")
        store.putBooleanData("b", true)
        assertEquals(listOf(3, 4L, "t", 1.5f, 2.5, 9, true),
            listOf(getIntData("i", 0), store.getLongData("l", 0), store.getStringData("s", ""),
                getFloatData("f", 0f), getDoubleData("d", 0.0), store.getData("i2", 0), store.getData("b", false)))
        assertEquals(listOf(-1, "none"), listOf(getIntData("x", -1), store.getStringData("x", "none")))
        assertThrows(IllegalArgumentException::class.java) { runBlocking { store.putData(listOf(1), "x") } }
        Unit
    }
}
