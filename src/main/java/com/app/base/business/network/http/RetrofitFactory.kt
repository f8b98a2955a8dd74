/*
 * Builds and hands out one shared set of Retrofit service proxies bound to the base URL from
 * HttpConstant. Callers reach them through get(), which lazily creates the single RetrofitFactory;
 * its constructor creates all five services at once. Each service gets its own Retrofit and
 * OkHttpClient with the same timeouts, interceptors, FastJson conversion and RxJava2 calls on the
 * io scheduler. Changing the base URL takes a resetUrl() call, which swaps in a freshly built
 * factory.
 */
package com.app.base.business.network.http

import com.app.base.business.network.HttpConstant
import com.app.base.business.network.http.converter.FastJsonConverterFactory
import com.app.base.business.network.http.intercepter.HeadInterceptor
import com.app.base.business.network.http.intercepter.LogInterceptor
import com.app.base.business.network.service.ChainService
import com.app.base.business.network.service.DaoService
import com.app.base.business.network.service.DataService
import com.app.base.business.network.service.DefaultService
import com.app.base.business.network.service.FeatureService
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import io.reactivex.schedulers.Schedulers

class RetrofitFactory {

    companion object {

        /**
        连接超时时间
         */
        private const val CONNECT_TIME_OUT = 30L
        /**
        读数据超时时间
         */
        private const val READ_TIME_OUT = 60L
        /**
        写数据超时时间
         */
        private const val WRITE_TIME_OUT = 60L

        /**
         * Set on first get() and replaced by resetUrl(); it is never set back to null.
         */
        private var mInstance: RetrofitFactory? = null

        @Synchronized
        fun get(): RetrofitFactory {
            // The non-null assertion cannot fail, because getInstance() assigns an instance
            // whenever the field is null.
            return getInstance()!!
        }

        /**
         * Double-checked creation: the inner null check stops two threads that both saw null from
         * each building a factory.
         */
        private fun getInstance(): RetrofitFactory? {
            if (mInstance == null) {
                synchronized(RetrofitFactory::class.java) {
                    if (mInstance == null) {
                        mInstance = RetrofitFactory()
                    }
                }
            }
            return mInstance
        }
    }

    private val mDefaultService: DefaultService
    private val mDataService: DataService
    private val mChainService: ChainService
    private val mDaoService: DaoService
    private val mFeatureService: FeatureService

    init {
        retrofit()
        // Each retrofit() call builds a separate Retrofit and OkHttpClient, so the services share
        // no connection pool. validateEagerly makes a malformed service interface throw here,
        // during construction.
        mDefaultService = retrofit().create(DefaultService::class.java)
        mDataService = retrofit().create(DataService::class.java)
        mChainService = retrofit().create(ChainService::class.java)
        mDaoService = retrofit().create(DaoService::class.java)
        mFeatureService = retrofit().create(FeatureService::class.java)
    }

    /**
     * The base URL is read at build time, so a Retrofit keeps the URL that was current when it was
     * built.
     */
    private fun retrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(HttpConstant.getBaseHttp())
            .validateEagerly(true)
            .addConverterFactory(FastJsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(okHttpClient)
            .build()
    }

    /**
     * The getter builds a new client on every read. Interceptors run in the order added, header
     * first, then logging.
     */
    val okHttpClient: OkHttpClient
        get() = OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .retryOnConnectionFailure(true)
            .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
            .addInterceptor(HeadInterceptor())
            .addInterceptor(LogInterceptor())
            .build()

    private inline fun <reified T> create(): T = retrofit().create(T::class.java)

    fun getAccountService(): DefaultService {
        return mDefaultService
    }

    fun getDataService(): DataService {
        return mDataService
    }

    fun getChainService(): ChainService {
        return mChainService
    }

    fun getDaoService(): DaoService {
        return mDaoService
    }

    fun getFeatureService(): FeatureService {
        return mFeatureService
    }

    /**
     * Builds a new factory, rereading HttpConstant.getBaseHttp(); this is needed because every service
     * is bound to the base URL at construction.
     */
    fun resetUrl() {
        // Services taken earlier from the old instance keep the old URL, so callers must fetch
        // them again through get().
        mInstance = RetrofitFactory()
    }
}
