/*
 * Groups a list of NameEntity values under one integer type, and toString prints both fields.
 */
package com.app.base.business.network.entity.dapp

import com.app.base.business.network.entity.wallet.NameEntity

import java.util.ArrayList

class DAppTypeList{

     var type:Int = 0

     var name:ArrayList<NameEntity> = arrayListOf()

     override fun toString(): String {
          return "DAppTypeList(type=$type, name=$name)"
     }
}
