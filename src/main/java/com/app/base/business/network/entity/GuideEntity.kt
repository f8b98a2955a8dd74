/*
 * Serializable data class of four constructor properties, so it gains equals, hashCode and copy.
 */
package com.app.base.business.network.entity

import java.io.Serializable

data class GuideEntity(var index: Int, var iconId: Int, var title: String, var content: String) :
    Serializable
