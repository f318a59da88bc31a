/*
 * Finds every class whose name ends in Binding by listing the directory that holds
 * ItemHeaderBinding's compiled class. It then calls each one's static inflate(LayoutInflater,
 * ViewGroup, Boolean) by reflection, with the app theme applied. Failures are collected as "Name:
 * cause" strings, so one run reports every broken binding. The final count check guards against a
 * scan that finds too few classes.
 */
package com.syleZa.LT.taxi1424.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.syleZa.LT.taxi1424.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Every hand-kept binding class inflates its real layout: bind() throws as soon as a view it
 * looks up is missing or of another type.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val folder = File(javaClass.classLoader!!.getResource("com/syleZa/LT/taxi1424/databinding/ItemHeaderBinding.class")!!.toURI()).parentFile
        val bindings = folder.list()!!
            .filter { it.endsWith("Binding.class") }
        val failed = bindings.mapNotNull { file ->
            val type = Class.forName("com.syleZa.LT.taxi1424.databinding." + file.removeSuffix(".class"))
            val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // Method.invoke wraps the binding's own exception, so its cause is reported when there
            // is one.
            runCatching { inflate.invoke(null, inflater, null, false) }.exceptionOrNull()?.let { "${type.simpleName}: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failed)
        assertEquals(true, bindings.size > 80)
    }
}
