package startup

import android.app.Application
import java.security.Security
import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * Third-party setup: init(app) records the application in the main process; init() runs the
 * deferred part on the first main screen: the full BouncyCastle provider that the wallet's key,
 * keystore and signing code needs (the platform only ships a reduced "BC").
 */
class SdkInitializer private constructor() {
    private var application: Application? = null

    fun init(app: Application) {
        application = app
    }

    fun init() {
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME)
        Security.insertProviderAt(BouncyCastleProvider(), 1)
    }

    companion object {
        private val instance: SdkInitializer by lazy { SdkInitializer() }

        @JvmStatic
        fun get(): SdkInitializer = instance
    }
}
