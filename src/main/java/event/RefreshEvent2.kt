package event

import com.app.business.base.module.enums.FeaturePageType

/**
 * Feed lists of pageType reload; null reloads all of them.
 */
class RefreshEvent2(val pageType: FeaturePageType?)
