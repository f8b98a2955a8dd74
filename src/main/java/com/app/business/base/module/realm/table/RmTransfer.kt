/*
 * Stores one wallet transfer entry in Realm, keyed by a numeric id and linked to a wallet through
 * wId, with the chain transaction id kept separately in txid. Fields stay private behind matching
 * get/set pairs. Amounts, fee and gas figures are strings.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmTransfer : RealmObject() {

    fun getId():Long {return id}
    fun setId(id:Long) {this.id = id}

    fun getWId():Long {return wId}
    fun setWId(wId:Long) {this.wId = wId}

    fun getTxid():String {return txid}
    fun setTxid(txid:String) {this.txid = txid}

    fun getAddress():String {return  address}
    fun setAddress(address:String) {this.address = address}

    fun getFee():String {return  fee}
    fun setFee(fee:String) {this.fee = fee}

    fun getTime():Long {return time}
    fun setTime(time:Long) {this.time = time}

    fun getToAlias():String {return  toAlias}
    fun setToAlias(toAlias:String) {this.toAlias = toAlias}

    fun getNonce():String {return  nonce}
    fun setNonce(nonce:String) {this.nonce = nonce}

    fun getValue():String {return  value}
    fun setValue(value:String) {this.value = value}

    fun getCreateTime():Long {return createTime}
    fun setCreateTime(createTime:Long) {this.createTime = createTime}

    fun getUpdateTime():Long {return updateTime}
    fun setUpdateTime(updateTime:Long) {this.updateTime = updateTime}

    fun getGasUsed():String {return  gasUsed}
    fun setGasUsed(gasUsed:String) {this.gasUsed = gasUsed}

    fun getTokenDecimals():String {return  tokenDecimals}
    fun setTokenDecimals(tokenDecimals:String) {this.tokenDecimals = tokenDecimals}


    @PrimaryKey
    private var id = 0L                 //交易ID
    private var wId:Long = 0            //钱包ID
    private var txid:String = ""
    private var address:String = ""     //地址
    private var fee:String = ""         //费用
    /**
     * This is the transfer's own time, separate from the row bookkeeping in createTime and
     * updateTime.
     */
    private var time:Long = 0           //交易时间
    private var toAlias:String = ""     //交易地址别名
    private var nonce:String = ""       //随机数
    private var value:String = ""       //交易金额
    private var createTime:Long = 0     //创建时间
    private var updateTime:Long = 0     //更新时间
    private var gasUsed:String = ""
    /**
     * The precision is stored as text like the amounts, so it must be parsed before it can scale
     * value.
     */
    private var tokenDecimals:String = "" //当前交易的币的精度

}
