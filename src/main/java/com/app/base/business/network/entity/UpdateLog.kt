/*
 * Holds a version string, a time string and a non-null list of strings, all starting empty.
 */
package com.app.base.business.network.entity

import java.util.ArrayList

class UpdateLog {
    var version = ""
    var time = ""
    var list: List<String> =ArrayList()
}
