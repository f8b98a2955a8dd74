/*
 * Retrofit interface declaring suspend calls for wallet data: token assets and prices, the fiat
 * exchange rate, NFT holdings, per-chain transfer fees, transaction history, and chain RPC calls.
 * Each call wraps the server payload in HttpResponse, and the POST calls send a RequestBody the
 * caller builds. Six methods post to one chain_api path and differ only in the result type the
 * response is parsed into, so the body alone decides which RPC operation runs. Paths are relative
 * and resolve against the Retrofit base URL, and each method must be called from a coroutine.
 */
package com.app.base.business.network.service

import com.app.base.business.network.HttpResponse
import com.app.base.business.network.entity.assets.AssetListEntity
import com.app.base.business.network.entity.wallet.FiatRate
import com.app.base.business.network.entity.wallet.NFTEntity
import com.app.base.business.network.entity.wallet.NFTListEntity
import com.app.base.business.network.entity.wallet.TickerPrice
import com.app.base.business.network.entity.wallet.TokenViewTrading
import com.app.base.business.network.entity.wallet.TransferFee

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import rpc.TransactionCountResult
import rpc.EthCallResult
import rpc.EthEstimateGasResult
import rpc.GasPriceResult
import rpc.SendTransactionResult
import rpc.TransactionByHashResult

interface ChainService {
    @POST("assets/token_assets")
    suspend fun queryAssetList(
        @Body body: RequestBody
    ): HttpResponse<MutableList<AssetListEntity>>

    @POST("assets/token_price")
    suspend fun queryExchRate(@Body body: RequestBody): HttpResponse<MutableList<TickerPrice>>

    @GET("token/exchange_rate")
    suspend fun queryExchangeRate(): HttpResponse<FiatRate>

    @POST("assets/nft_assets")
    suspend fun queryNFTList(@Body body: RequestBody): HttpResponse<List<NFTEntity>>

    @POST("assets/nft_collection")
    suspend fun queryItemNFTList(@Body body: RequestBody): HttpResponse<MutableList<NFTListEntity>>

    /**
     * Takes no body. The ETH and BSC fees come from separate GET paths but parse into the same
     * TransferFee type, so both can be handled the same way.
     */
    @GET("token/eth_trans_rate")
    suspend fun queryEthGas(): HttpResponse<TransferFee>

    @GET("token/bsc_trans_rate")
    suspend fun queryBSCGas(): HttpResponse<TransferFee>

    @POST("assets/transaction")
    suspend fun queryTransaction(@Body body: RequestBody): HttpResponse<MutableList<TokenViewTrading>>

    /**
     * This call shares its path with the five below it. Retrofit sends an identical request for
     * each, so the caller's body must name the RPC method and its parameters, and the declared
     * result type has to match that method.
     */
    @POST("third_party/chainbase/chain_api")
    suspend fun ethCall(@Body body: RequestBody): HttpResponse<EthCallResult>

    @POST("third_party/chainbase/chain_api")
    suspend fun getTransactionByHash(@Body body: RequestBody): HttpResponse<TransactionByHashResult>

    /**
     * The transaction count is parsed as TransactionCountResult, not as a count type, so it is read
     * through that class.
     */
    @POST("third_party/chainbase/chain_api")
    suspend fun getTransactionCount(@Body body: RequestBody): HttpResponse<TransactionCountResult>

    @POST("third_party/chainbase/chain_api")
    suspend fun getGasPrice(@Body body: RequestBody): HttpResponse<GasPriceResult>

    @POST("third_party/chainbase/chain_api")
    suspend fun sendTransaction(@Body body: RequestBody): HttpResponse<SendTransactionResult>

    @POST("third_party/chainbase/chain_api")
    suspend fun ethEstimateGas(@Body body: RequestBody): HttpResponse<EthEstimateGasResult>
}
