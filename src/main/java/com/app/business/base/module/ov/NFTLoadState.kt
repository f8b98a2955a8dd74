package com.app.business.base.module.ov

/**
 * Load progress used by NFTAssetEntity.state.
 */
enum class NFTLoadState {
    /** 加载中  */
    LOADING,

    /** 加载成功  */
    SUCCESS,

    /** 加载失败  */
    FAIL
}
