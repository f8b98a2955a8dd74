/*
 * Wraps the chain service's endpoints as callback-style calls: most methods first build a request
 * body with ParamsUtils, either as a JSON-RPC 2.0 envelope (jsonrpc, method, params, id) or as a
 * flat key map. Each method then hands the inherited request a lambda that calls the matching
 * service method, together with the caller's scope, its success, failure and finish callbacks, and
 * a trailing false. The body is built eagerly when the method is called, while the service call
 * itself only runs inside the lambda. The one service instance is the only state the methods
 * share, and the callbacks default to no-ops.
 */
package com.app.base.business.network.request

import androidx.lifecycle.LifecycleCoroutineScope

import com.app.base.business.network.HttpRequest
import com.app.base.business.network.ParamsUtils
import com.app.base.business.network.entity.assets.AssetListEntity
import com.app.base.business.network.entity.wallet.FiatRate
import com.app.base.business.network.entity.wallet.NFTEntity
import com.app.base.business.network.entity.wallet.NFTListEntity
import com.app.base.business.network.entity.wallet.QueryTokenRate
import com.app.base.business.network.entity.wallet.TickerPrice
import com.app.base.business.network.entity.wallet.TokenViewTrading
import com.app.base.business.network.entity.wallet.TransferFee
import com.app.base.business.network.http.RetrofitFactory
import com.app.common.utils.DateUtils

import rpc.BlockParameterName

import chain.ChainTransaction

import rpc.TransactionCountResult
import rpc.EthCallResult
import rpc.EthEstimateGasResult
import rpc.GasPriceResult
import rpc.SendTransactionResult
import rpc.TransactionByHashResult

/**
 * Singleton, so every caller goes through the same service obtained from RetrofitFactory, and all
 * of them inherit the same request plumbing from HttpRequest.
 */
object HttpChainRequest : HttpRequest() {

    /**
     * Fetched once, when the object is first initialised; it is internal, so code in the same
     * module can also call the service directly.
     */
    internal val service = RetrofitFactory.get().getChainService()

    /**
     * 执行eth_call
     */
    fun ethCall(
        scope: LifecycleCoroutineScope?,
        transaction: ChainTransaction,
        onSuccess: (EthCallResult?) -> Unit = {},
        onFail: (code: Int, message: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // JSON-RPC params must be a positional array, so the single transaction is wrapped in a
        // one-element list rather than sent as a bare object.
        val acParam = ArrayList<ChainTransaction>().apply {
            add(transaction)
        }

        // The id follows the JSON-RPC 2.0 convention: the server echoes it back in its response,
        // and here it is taken from DateUtils.getTimeStamp() at build time.
        val body = ParamsUtils.builder()
            .add("jsonrpc", "2.0")
            .add("method", "eth_call")
            .add("params", acParam)
            .add("id", DateUtils.getTimeStamp())
            .requestBody()
        // The result type is nullable here, unlike the other JSON-RPC calls, so onSuccess must
        // cope with a null EthCallResult.
        request(scope, { service.ethCall(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 从特定chain上执行eth_estimateGas查询当前所需的燃料费
     */
    fun ethEstimateGas(
        scope: LifecycleCoroutineScope?,
        transaction: ChainTransaction,
        onSuccess: (EthEstimateGasResult) -> Unit = {},
        onFail: (code: Int, message: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // Same one-element params shape as ethCall: the gas estimate is computed for exactly this
        // transaction object.
        val acParam = ArrayList<ChainTransaction>().apply {
            add(transaction)
        }

        val body = ParamsUtils.builder()
            .add("jsonrpc", "2.0")
            .add("method", "eth_estimateGas")
            .add("params", acParam)
            .add("id", DateUtils.getTimeStamp())
            .requestBody()
        // The service responds with EthEstimateGasResult, which is passed to onSuccess through
        // request.
        request(scope, { service.ethEstimateGas(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 从特定chain上执行eth_gasPrice查询当前gasPrice
     */
    fun getGasPrice(
        scope: LifecycleCoroutineScope?,
        onSuccess: (GasPriceResult) -> Unit = {},
        onFail: (code: Int, message: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // eth_gasPrice takes no arguments, but params is still sent as an empty list so that the
        // envelope keeps an array in that slot.
        val acParam = ArrayList<Any>()

        val body = ParamsUtils.builder()
            .add("jsonrpc", "2.0")
            .add("method", "eth_gasPrice")
            .add("params", acParam)
            .add("id", DateUtils.getTimeStamp())
            .requestBody()

        // Unlike the asset queries, nothing here depends on an address, so only the scope and the
        // callbacks are needed.
        request(scope, { service.getGasPrice(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 根据交易hash查询交易
     */
    fun getTransactionByHash(
        scope: LifecycleCoroutineScope?,
        hash: String,
        onSuccess: (TransactionByHashResult) -> Unit = {},
        onFail: (code: Int, message: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // Params are positional, so the hash must be the first and only element.
        val acParam = ArrayList<String>()
        acParam.add(hash)

        val body = ParamsUtils.builder()
            .add("jsonrpc", "2.0")
            .add("method", "eth_getTransactionByHash")
            .add("params", acParam)
            .add("id", DateUtils.getTimeStamp())
            .requestBody()

        request(scope, { service.getTransactionByHash(body) }, onSuccess, onFail, onFinish, false)
    }


    /**
     * 查询地址的交易次数
     */
    fun getTransactionCount(
        scope: LifecycleCoroutineScope?,
        address: String,
        parameterName: BlockParameterName,
        onSuccess: (TransactionCountResult) -> Unit = {},
        onFail: (code: Int, message: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // The order matters for eth_getTransactionCount: the address first, then the block tag
        // string taken from parameterName.value. Swapping them would send the wrong positional
        // arguments.
        val acParam = ArrayList<Any>().apply {
            add(address)
            add(parameterName.value)
        }

        val body = ParamsUtils.builder()
            .add("jsonrpc", "2.0")
            .add("method", "eth_getTransactionCount")
            .add("params", acParam)
            .add("id", DateUtils.getTimeStamp())
            .requestBody()
        // The count in TransactionCountResult is the value that the address's next transaction
        // depends on, so callers usually chain this before signing.
        request(scope, { service.getTransactionCount(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 获取token资产列表
     */
    fun queryAssetList(
        lifecycle: LifecycleCoroutineScope,
        address: String,
        chain: String,
        onSuccess: (List<AssetListEntity>) -> Unit = {},
        onFail: (code: Int, message: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // A plain key map, not a JSON-RPC envelope; the keys wallet_address and chain are sent
        // exactly as written here. The scope is non-null in this method.
        val body = ParamsUtils.builder()
            .add("wallet_address", address)
            .add("chain", chain)
            .requestBody()
        request(lifecycle, { service.queryAssetList(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 批量查询币种汇率
     */
    fun queryExchRate(
        scope: LifecycleCoroutineScope?,
        list: ArrayList<QueryTokenRate>,
        onSuccess: (List<TickerPrice>) -> Unit = {},
        onFail: (code: Int, message: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // The whole QueryTokenRate list goes under one key, so a single call fetches prices for
        // many tokens; an empty list is sent as is.
        val body = ParamsUtils.builder()
            .add("list", list)
            .requestBody()
        request(scope, { service.queryExchRate(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 获取子NFT资产列表
     */
    fun queryItemNFTList(
        lifecycle: LifecycleCoroutineScope,
        address: String,
        onSuccess: (List<NFTListEntity>) -> Unit = {},
        onFail: (code: Int, message: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Only the contract address is sent, with no chain, unlike queryNFTList.
        val body = ParamsUtils.builder()
            .add("contract_address", address)
            .requestBody()
        request(lifecycle, { service.queryItemNFTList(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 获取NFT资产列表
     */
    fun queryNFTList(
        lifecycle: LifecycleCoroutineScope,
        address: String,
        chain: String,
        onSuccess: (List<NFTEntity>) -> Unit = {},
        onFail: (code: Int, message: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {},
    ) {
        // Here the key is address rather than wallet_address, as in queryAssetList; each
        // endpoint's key names are fixed strings.
        val body = ParamsUtils.builder()
            .add("address", address)
            .add("chain", chain)
            .requestBody()
        request(lifecycle, { service.queryNFTList(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 获取交易流水
     */
    fun queryTransaction(
        scope: LifecycleCoroutineScope?,
        chain: String,
        symbol: String,
        address: String,
        tokenAddress: String,
        page: Int,
        size: Int,
        onSuccess: (List<TokenViewTrading>) -> Unit = {},
        onFail: (code: Int, message: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // Page and size are turned into strings before sending, so the server receives, say, "1"
        // and "20" rather than numbers. The key symbol_Name keeps its mixed case.
        val body = ParamsUtils.builder()
            .add("wallet_address", address)
            .add("contract_address", tokenAddress)
            .add("page", page.toString())
            .add("size", size.toString())
            .add("chain", chain)
            .add("symbol_Name", symbol)
            .requestBody()
        request(scope, { service.queryTransaction(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 发送交易(广播到链上)
     */
    fun sendTransaction(
        scope: LifecycleCoroutineScope?,
        transaction: String,
        onSuccess: (SendTransactionResult) -> Unit = {},
        onFail: (code: Int, message: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // The transaction argument is sent unchanged as the only param, so it must already be the
        // signed, encoded payload that eth_sendRawTransaction expects.
        val acParam = ArrayList<String>()
        acParam.add(transaction)

        val body = ParamsUtils.builder()
            .add("jsonrpc", "2.0")
            .add("method", "eth_sendRawTransaction")
            .add("params", acParam)
            .add("id", DateUtils.getTimeStamp())
            .requestBody()
        // Broadcasting is not idempotent: calling this twice with the same payload sends it to the
        // node twice.
        request(scope, { service.sendTransaction(body) }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 查询转账手续费
     */
    fun queryBSCGas(
        scope: LifecycleCoroutineScope?,
        onSuccess: (TransferFee) -> Unit = {},
        onFail: (code: Int, message: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // No body is built; the service method takes no arguments, so the request carries no
        // parameters.
        request(scope, { service.queryBSCGas() }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 查询转账手续费
     */
    fun queryEthGas(
        scope: LifecycleCoroutineScope?,
        onSuccess: (TransferFee) -> Unit = {},
        onFail: (code: Int, message: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // Same shape as queryBSCGas, but it calls a separate service endpoint and returns the same
        // TransferFee type.
        request(scope, { service.queryEthGas() }, onSuccess, onFail, onFinish, false)
    }

    /**
     * 查询法币汇率
     */
    fun queryExchangeRate(
        scope: LifecycleCoroutineScope?,
        onSuccess: (FiatRate) -> Unit = {},
        onFail: (code: Int, message: String) -> Unit = { _, _ -> },
        onFinish: () -> Unit = {}
    ) {
        // Also takes no parameters; the FiatRate result is handed to onSuccess as the service
        // returns it.
        request(scope, { service.queryExchangeRate() }, onSuccess, onFail, onFinish, false)
    }
}
