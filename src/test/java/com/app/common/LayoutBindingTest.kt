package com.app.common

import android.app.Application
import android.view.LayoutInflater
import com.app.common.databinding.BasePageBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The resource table, R and a first-commit binding class work together end to end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {
    @Test
    fun basePageInflatesWithItsIncludedStateLayouts() {
        val context = RuntimeEnvironment.getApplication()
        val binding = BasePageBinding.inflate(LayoutInflater.from(context))
        assertSame(binding.fBasePage, binding.root)
        // The included state layouts are bound through their own bindings, under the include's id.
        assertEquals(R.id.emptyLayout, binding.emptyLayout.root.id)
        assertEquals(R.id.loadingLayout, binding.loadingLayout.root.id)
    }
}
