package event

/**
 * A search for keyword.
 */
class SearchKeywordEvent(val keyword: String)
