/*
 * Plain mutable holder that EmojiRepository builds from RmChatEmoji rows and uses to write
 * positions back.
 */
package emoji

/**
 * One of the user's favourite GIF stickers: its id on the server, the GIF's address, its size and its
 * place in the user's order. An id of 0 marks no sticker (the lists' "add" tile).
 */
class EmojiGifItem {
    var id: Long = 0
    var path: String = ""
    var width: Int = 0
    var height: Int = 0
    var sort: Int = 0
}
