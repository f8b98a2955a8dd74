package com.app.business.base.module.wallet.service

class TokensService {

    /**
     * These placeholder names are mutable and shared by every instance.
     */
    companion object {
        // Placeholder name for a contract that could not be identified
        var UNKNOWN_CONTRACT = "[Unknown Contract]"

        // Placeholder name for an expired contract
        var EXPIRED_CONTRACT = "[Expired Contract]"
    }

}
