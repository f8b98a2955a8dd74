/*
 * Declares a Realm library module listing the model classes this library contributes, so an app's
 * Realm configuration can include them as one module. A model class left out of this list is not
 * part of this module's schema.
 */
package com.app.business.base.module.realm.table;

import io.realm.annotations.RealmModule;

@RealmModule(library = true,
    classes = {
        RmAssets.class,
        RmBlockChainWork.class, RmBlockChainName.class, RmContact.class, RmContactAddress.class,
        RmDAppAll.class, RmDAppCollection.class, RmSearch.class, RmTradRecord.class,
        RmTransfer.class, RmUserInfo.class,
        RmToken.class, RmNFTAsset.class, RmTokenTicker.class, RmGasSpread.class,
        RmFiatRate.class, RmImSession.class, RmSession.class, RmWallet.class,

        RmGroupPic.class, RmWhiteUrl.class, RmNFTGroup.class, RmNFTPic.class, RmCacheData.class,
        RmChatEmoji.class, RmAppInfo.class
    })
public class BaseWalletModule {
}
