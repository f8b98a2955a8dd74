/*
 * An empty parameterless lambda; calling it changes no state.
 */
package com.app.base.business.network.entity.dao

internal val DaoSetBuilderOnFinish: () -> Unit = {

}
