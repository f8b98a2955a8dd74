/*
 * Keeps two setup steps in one shared instance: the Realm setup in init(app) and the later
 * security-provider swap in init().
 */
package startup

import android.app.Application
import com.app.business.base.module.realm.table.BaseWalletModule
import io.realm.Realm
import io.realm.RealmConfiguration
import java.security.Security
import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * Third-party setup: init(app) records the application in the main process and opens the wallet's
 * Realm (the tables of BaseWalletModule, written from the UI thread too); init() runs the
 * deferred part on the first main screen: the full BouncyCastle provider that the wallet's key,
 * keystore and signing code needs (the platform only ships a reduced "BC").
 */
class SdkInitializer private constructor() {
    private var application: Application? = null

    fun init(app: Application) {
        application = app
        // Realm.init must come before setDefaultConfiguration, and the default configuration holds
        // only the tables of BaseWalletModule.
        Realm.init(app)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder().modules(BaseWalletModule()).allowWritesOnUiThread(true).build()
        )
    }

    fun init() {
        // Removing by name comes first because insertProviderAt ignores a provider whose name is
        // already installed, which would leave the reduced platform one in place.
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME)
        // Position 1 is the highest priority, so lookups that name no provider find BouncyCastle
        // first.
        Security.insertProviderAt(BouncyCastleProvider(), 1)
    }

    companion object {
        private val instance: SdkInitializer by lazy { SdkInitializer() }

        @JvmStatic
        fun get(): SdkInitializer = instance
    }
}
