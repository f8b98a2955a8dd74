/*
 * Tells the signer which signing method a request needs.
 */
package sign

/**
 * What a sign request asks for; SIGN_ERROR marks a request whose data cannot be signed.
 */
enum class SignType {
    SIGN_MESSAGE,
    SIGN_PERSONAL_MESSAGE,
    SIGN_TYPED_MESSAGE,
    SIGN_ERROR
}
