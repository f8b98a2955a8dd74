/*
 * Defines a Realm-persisted record of one on-chain transaction, keyed by its hash and tagged with
 * the bcId and wId it belongs to. Every column is a private var reached only through an explicit
 * get/set pair, so callers never touch the fields directly. Block, gas, nonce and amount values
 * are kept as strings, stored as received rather than parsed into numbers. toString builds its
 * text from the getters.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * The class is open because Realm subclasses model classes to generate its managed proxies.
 */
@RealmClass
open class RmTradRecord : RealmObject() {
    fun getHash():String { return hash}
    fun setHash(hash:String) {this.hash = hash}

    fun getBcId():Long { return bcId}
    fun setBcId(bcId:Long){ this.bcId = bcId}

    fun getWId():Long { return wId}
    fun setWId(wId:Long){ this.wId = wId}

    fun getSymbol():String { return symbol}
    fun setSymbol(symbol:String){ this.symbol = symbol}

    fun getBlockHash():String { return blockHash}
    fun setBlockHash(blockHash:String){ this.blockHash = blockHash}

    fun getBlockNumber():String { return blockNumber}
    fun setBlockNumber(blockNumber:String){ this.blockNumber = blockNumber}

    fun getFrom():String { return from}
    fun setFrom(from:String){ this.from = from}

    fun getTo():String { return to}
    fun setTo(to:String){ this.to = to}

    fun getGas():String { return gas}
    fun setGas(gas: String){ this.gas = gas}

    fun getGasPrice():String { return gasPrice}
    fun setGasPrice(gasPrice:String){ this.gasPrice = gasPrice}

    fun getInput():String { return input}
    fun setInput(input:String){ this.input = input}

    fun getNonce():String { return nonce}
    fun setNonce(nonce:String){ this.nonce = nonce}

    fun getR():String { return r}
    fun setR(r:String){ this.r = r}

    fun getS():String { return s}
    fun setS(s:String){ this.s = s}

    fun getTransactionIndex():String { return transactionIndex}
    fun setTransactionIndex(transactionIndex:String){ this.transactionIndex = transactionIndex}

    fun getType():String { return type}
    fun setType(type:String){ this.type = type}

    fun getV():Long { return v}
    fun setV(v:Long){ this.v = v}

    fun getValue():String { return value}
    fun setValue(value: String){ this.value = value}

    fun getCreateTime():Long { return createTime}
    fun setCreateTime(createTime:Long){ this.createTime = createTime}


    /**
     * Realm treats hash as unique: a plain insert of a second record with the same hash fails,
     * while an insert-or-update write replaces the existing row.
     */
    @PrimaryKey
    private var hash:String = ""
    private var bcId = 0L
    private var wId = 0L
    private var symbol:String = ""              //对应币币名字
    private var blockHash:String = ""           //区块哈希
    /**
     * The block position is held as text, so sorting on this column in Realm is lexicographic; for
     * example, "10" sorts before "9".
     */
    private var blockNumber:String = ""         //区块位置
    private var from:String = ""                //转出地址
    private var to:String = ""                  //转入地址
    private var gas:String = ""
    private var gasPrice:String = ""
    private var input:String = ""
    private var nonce:String = ""
    private var r:String = ""
    private var s:String = ""
    private var transactionIndex:String = ""
    private var type:String = ""
    /**
     * v is the only signature part stored as a Long; r and s remain strings.
     */
    private var v:Long = 0
    /**
     * The amount stays a string, so large values are kept without Long overflow but must be parsed
     * before any arithmetic.
     */
    private var value:String = ""               //交易金额
    private var createTime:Long = 0             //创建时间


    /**
     * The output reads every column except createTime, so two records that differ only in creation
     * time print identically.
     */
    override fun toString(): String {
        return "RmTradRecord(hash='${getHash()}', bcId=${getBcId()}, wId=${getWId()}, symbol='${getSymbol()}', blockHash='${getBlockHash()}', blockNumber='${getBlockNumber()}', from='${getFrom()}', to='${getTo()}', gas=${getGas()}, gasPrice=${getGasPrice()}, input='${getInput()}', nonce=${getNonce()}, r='${getR()}', s='${getS()}', transactionIndex=${getTransactionIndex()}, type='${getType()}', v=${getV()}, value=${getValue()})"
    }

}
