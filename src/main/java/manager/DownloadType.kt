/*
 * Maps each download kind to its folder name and file suffix.
 */
package manager

/**
 * Kinds of files UpdateManager downloads, each kept in its own folder.
 */
enum class DownloadType(val dir: String, val suffix: String) {
    APK("apk", ".apk")
}
