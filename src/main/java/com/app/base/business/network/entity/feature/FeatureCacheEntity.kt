/*
 * Holds text content, a list of LocalMedia items, and private and reward values kept as strings
 * defaulting to "0".
 */
package com.app.base.business.network.entity.feature

import com.luck.picture.lib.entity.LocalMedia

class FeatureCacheEntity {
    var content = ""
    var img: List<LocalMedia> = arrayListOf()
    var `private`: String = "0"
    var reward: String = "0"
}
