/*
 * A function object that accepts a nullable ArrayList of DaoList; invoke ignores it, including
 * null.
 */
package com.app.base.business.network.request

import com.app.base.business.network.entity.dao.DaoList
import java.util.ArrayList

object MineDaoListSink : (ArrayList<DaoList>?) -> Unit {
    override fun invoke(list: ArrayList<DaoList>?) {
    }
}
