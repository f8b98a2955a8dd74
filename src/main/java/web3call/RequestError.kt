package web3call

/**
 * Why a DApp request could not be read (EIP-1193 error code and message).
 */
class RequestError(val code: Int, val message: String)
