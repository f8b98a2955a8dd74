/*
 * Plain holders that a JSON parser fills from chain-proxy replies. RpcResult is the envelope, and
 * each subclass fixes the result type for one eth_ method. Callers read result and fall back to
 * error when result is missing.
 */
package rpc

/**
 * A JSON-RPC 2.0 answer of the chain proxy (third_party/chainbase/chain_api): the result, or the
 * error when the call failed.
 */
open class RpcResult<T> {
    var jsonrpc: String = "2.0"
    var id: Long = 0
    /**
     * Null when the call failed, and also when the node has nothing to return, such as for an
     * unknown transaction hash.
     */
    var result: T? = null
    var error: RpcError? = null
}

class RpcError {
    var code: Int = 0
    var message: String = ""
}

/** eth_call: the hex return data. */
class EthCallResult : RpcResult<String>()

/** eth_estimateGas: the gas limit as a hex quantity. */
class EthEstimateGasResult : RpcResult<String>()

/** eth_gasPrice: the gas price in wei as a hex quantity. */
class GasPriceResult : RpcResult<String>()

/** eth_getTransactionCount: the nonce as a hex quantity. */
class TransactionCountResult : RpcResult<String>()

/** eth_sendRawTransaction: the transaction hash. */
class SendTransactionResult : RpcResult<String>()

/** eth_getTransactionByHash: the transaction, null while unknown. */
class TransactionByHashResult : RpcResult<TransactionByHashResult.Transaction>() {
    class Transaction {
        var hash: String = ""
        var nonce: String = ""
        /**
         * blockHash, blockNumber and transactionIndex stay null while the transaction is pending,
         * and to is null for a contract creation.
         */
        var blockHash: String? = null
        var blockNumber: String? = null
        var transactionIndex: String? = null
        var from: String = ""
        var to: String? = null
        var value: String = ""
        var gas: String = ""
        var gasPrice: String = ""
        var input: String = ""
    }
}

/** The block tag of a state query. */
enum class BlockParameterName(val value: String) {
    /**
     * value is the exact tag text sent in the request, so PENDING goes out as "pending".
     */
    EARLIEST("earliest"),
    LATEST("latest"),
    PENDING("pending")
}
