package pagetype

import com.app.business.base.module.enums.FeaturePageType

/**
 * Turns the page-type code passed between screens back into its FeaturePageType.
 */
object PageTypeMapper {

    /** An unknown code is the public feed. */
    fun fromCode(code: Int): FeaturePageType = FeaturePageType.values().firstOrNull { it.code == code } ?: FeaturePageType.PUBLIC
}
