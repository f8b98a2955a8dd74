/*
 * Pairs report text with a mutable check flag; equality compares both fields.
 */
package com.app.base.business.network.entity.feature

data class ReportItem(var content: String, var check: Boolean)
