/*
 * Stores one content string per bcId in Realm; because bcId is the primary key, each bcId maps to
 * at most one row.
 */
package com.app.business.base.module.realm.table

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RmUserInfo : RealmObject() {

    fun getBcId():Long {return bcId}
    fun setBcId(bcId:Long) {this.bcId = bcId}

    fun getContent():String {return content}
    fun setContent(content:String) {this.content = content}


    @PrimaryKey
    private var bcId = 0L
    private var content:String = ""

}
