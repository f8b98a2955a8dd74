/*
 * Maps backend source codes to DAO kinds and back.
 */
package group

/**
 * The kind of a DAO group; value is the source the backend stores in GroupInfo.source and takes as the
 * DAO list's source (small groups are created with source 3).
 */
enum class GroupSourceType(val value: Int) {
    TOKEN(1),
    NFT(2),
    SMALL_GROUP(3),
    CLUB(4),
    SUB_CHANNEL(5),
    NOTICE(6);

    /**
     * The tab title of the DAO list of this kind.
     */
    fun title(): String = name

    companion object {
        /**
         * Returns null for a code with no kind, e.g. 0 or 7; values() builds a new array on each
         * call.
         */
        fun fromCode(code: Int): GroupSourceType? = values().firstOrNull { it.value == code }
    }
}
