/*
 * Tests a full transfer from the route that opens the transfer screen with an address already
 * filled in. The test imports a new wallet through the import screen, funds it on StubServers'
 * chain 1 and saves its main coin as an asset. It then follows the route's recorded intent into
 * TransferDetailsActivity. From there it goes through the summary and password dialogs. It checks
 * the recipient's balance and the success screen's hash.
 */
package io.rong.debox

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.*
import com.alibaba.fastjson.JSON
import com.app.base.business.network.HttpConstant
import com.app.base.business.network.entity.HttpUrlEntity
import com.app.business.base.module.dialog.PwdInputDialogFragment
import com.app.business.base.module.R as BR
import com.teldavex.wallet.assets.R as AR
import com.teldavex.wallet.assets.activity.imports.ImportMnemonicActivity
import com.teldavex.wallet.assets.activity.transfer.*
import com.teldavex.wallet.assets.activity.transfer.dialog.TransferDialogFragment
import com.teldavex.wallet.stubserver.StubServers
import entity.AssetsVO
import java.math.BigInteger
import java.security.SecureRandom
import navigation.ImportNavigator
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Keys
import org.web3j.crypto.MnemonicUtils
import repository.AssetRepository
import session.SessionHolder

/** A transfer to a chosen address, from the screen's route. */
@RunWith(RobolectricTestRunner::class)
class TransferToAddressTest {
    private val eth = BigInteger.TEN.pow(18)
    private val ctx get() = RuntimeEnvironment.getApplication()
    private val app get() = shadowOf(ctx)

    @Before
    fun setUp() {
        if (!StubServers.isRunning()) StubServers.start()
        HttpConstant.setCacheHttp(JSON.parseArray(StubServers.hostListJson(), HttpUrlEntity::class.java))
        HttpConstant.resetUrl()
    }

    /**
     * Returns the activity's fragments, where the transfer and password dialogs are found.
     */
    private val Activity.dialogs get() = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments


    /**
     * Sleeps 510 ms before every click, so taps are always more than half a second apart. It then
     * idles the main looper so the work the click posted runs.
     */
    private fun tap(v: View) = Thread.sleep(510).also { v.performClick(); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The intent defaults to one for [cls] with [extras] applied, and a caller can pass a recorded
     * intent instead.
     */
    private fun <T : Activity> open(cls: Class<T>, extras: Intent.() -> Unit = {}, intent: Intent = Intent(ctx, cls).apply(extras)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    @Test
    fun transferToAddressSendsAndShowsHash() {
        val importer = open(ImportMnemonicActivity::class.java, { putExtra("bcId", 1L) }).binding
        // 16 random bytes give a fresh 12-word mnemonic (128 bits under BIP-39), so each run
        // imports a new wallet.
        importer.etInput.setText(MnemonicUtils.generateMnemonic(ByteArray(16).also { SecureRandom().nextBytes(it) }))
        val form = importer.inLayout
        form.etWalletPwd.setText("password1")
        form.etWalletPwdAgain.setText("password1")
        tap(form.mAgreeLayout.findViewById<View>(BR.id.ivCheck)!!)
        tap(form.submitBtn)
        // Reloads the session so the imported wallet becomes current.
        SessionHolder.get().refresh()
        val wallet = SessionHolder.get().currentWallet!!
        // Credits 10^18 base units, one whole coin, to the new address on chain 1.
        StubServers.chain().credit(1, wallet.address, eth)
        // Saves the main coin of chain 1 with 18 decimals and balance "1", so the route has an
        // asset id to pass.
        val coin = AssetsVO().apply {
            walletId = wallet.id; bcId = 1; chain = "ETH"; symbol = "ETH"; address = ""; balance = "1"; decimals = "18"; isMainCoin = true
        }
        AssetRepository.getInstance().saveAsset(coin)
        // Drains every recorded start, so the next peek sees only the start this route makes.
        while (app.nextStartedActivity != null) Unit
        // A random recipient address from a new key pair.
        val to = "0x" + Keys.getAddress(Keys.createEcKeyPair())

        ImportNavigator.toTransferSubmit(wallet.id, coin.id, to, "")
        await { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(TransferDetailsActivity::class.java.name, intent.component!!.className)
        val a = open(TransferDetailsActivity::class.java, intent = intent)
        assertEquals(to, a.binding.etAddress.text.toString())
        // Waits for the fee row to appear before entering the amount.
        await { a.binding.feeLayout.visibility == View.VISIBLE }
        a.binding.etAmount.setText("0.5")
        tap(a.binding.btnSubmit)
        // Confirms in the transfer summary dialog, which then asks for the wallet password.
        tap(a.dialogs.filterIsInstance<TransferDialogFragment>().last().requireView().findViewById<View>(AR.id.btnSubmit)!!)
        val pwd = a.dialogs.filterIsInstance<PwdInputDialogFragment>().last()
        pwd.requireView().findViewById<EditText>(AR.id.etPwd)!!.setText("password1")
        tap(pwd.requireView().findViewById<View>(AR.id.confirmBtn)!!)
        val got = { StubServers.chain().chain(1).balanceOf(to) }
        await { got().signum() > 0 }
        // 0.5 of 10^18 is 5 × 10^17, exactly half, so the recipient receives the full amount
        // entered.
        assertEquals(eth.divide(BigInteger.TWO), got())
        await { app.peekNextStartedActivity() != null }
        val done = app.nextStartedActivity
        // The success screen gets the transaction hash in the hashCode extra.
        assertTrue(done.component!!.className.endsWith("TransferSuccessActivity") && done.getStringExtra("hashCode")!!.startsWith("0x"))
    }
}
