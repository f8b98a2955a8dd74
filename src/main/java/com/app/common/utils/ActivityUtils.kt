/*
 * Process-wide registry of FragmentActivity instances in order of addition, used to find the
 * newest one and to finish some or all of them. The single instance is reached through get().
 */
package com.app.common.utils

import androidx.fragment.app.FragmentActivity
import java.util.Stack

/**
 * The stack of open activities: BtActivity adds itself when created and removes itself when
 * destroyed.
 */
class ActivityUtils private constructor() {
    private val activities = Stack<FragmentActivity>()

    fun addActivity(activity: FragmentActivity) {
        // Duplicates are skipped, so an activity sits on the stack at most once.
        if (!activities.contains(activity)) activities.add(activity)
    }

    fun remove(activity: FragmentActivity) {
        activities.remove(activity)
    }

    /**
     * The most recently opened activity that is still on the stack, or null when none is.
     */
    fun topActivity(): FragmentActivity? = if (activities.isEmpty()) null else activities.lastElement()

    /**
     * Finishes every open activity whose class name equals className.
     */
    fun finishActivity(className: String) {
        // filter copies the matches first, so removing from the stack while finishing does not
        // disturb the iteration.
        activities.filter { it.javaClass.name == className }.forEach {
            activities.remove(it)
            it.finish()
        }
    }

    fun finishAllActivity() {
        // The copy is taken and the stack cleared before any finish call, so a remove made during
        // finishing works on an empty stack.
        val all = ArrayList(activities)
        activities.clear()
        all.forEach { it.finish() }
    }

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls share one instance.
         */
        private val instance: ActivityUtils by lazy { ActivityUtils() }

        @JvmStatic
        fun get(): ActivityUtils = instance
    }
}
