/*
 * Drives each wallet job through its own screen, built with the extras that screen reads, such as
 * "bcId" or "wId". Each test first makes the screen refuse bad input and checks the toast string,
 * then corrects only the field at fault and submits again. The stored result is then read back
 * from WalletManager. Several tests also check the stored secret. They verify the keystore against
 * the new password after decrypting it per chain, and they require that the stored password
 * differs from the bare MD5 of the typed one. The wallet is always looked up by id or by the
 * address derived from the key, never by the screen's own state.
 */
package com.teldavex.wallet.assets

import android.app.Activity
import android.view.View
import android.widget.EditText
import org.robolectric.RobolectricTestRunner
import com.app.business.base.module.dialog.CreateWalletDialogFragment
import com.app.business.base.module.dialog.InputContentDialogFragment
import com.app.business.base.module.dialog.PwdInputDialogFragment
import com.app.business.base.module.dialog.WalletExportDialogFragment
import com.app.common.utils.MD5Utils
import com.teldavex.wallet.assets.activity.MnemonicBackupActivity
import com.teldavex.wallet.assets.activity.WalletCreateActivity
import org.robolectric.RuntimeEnvironment
import crypto.KeyHelper
import crypto.UserEncryptSystem
import entity.WalletEntity
import com.teldavex.wallet.assets.activity.WalletDetailsActivity
import com.teldavex.wallet.assets.activity.hd.HDWalletCreateActivity
import com.teldavex.wallet.assets.activity.imports.ImportKeyStoreActivity
import com.teldavex.wallet.assets.activity.imports.ImportMnemonicActivity
import com.teldavex.wallet.assets.activity.imports.ImportPrivateKeyActivity
import com.teldavex.wallet.assets.activity.pwd.PwdResetActivity
import com.teldavex.wallet.assets.activity.pwd.PwdUpdateActivity
import manager.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Credentials
import org.web3j.crypto.ECKeyPair
import org.web3j.crypto.Keys

/** The wallet jobs (create, import, rename, export, password, HD) driven through their screens. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    /**
     * Shorthand so the expected toast texts come from the screen's own resources.
     */
    private fun Activity.str(id: Int) = getString(id)
    /**
     * The same password is used for every job, so a later verify or compare can rely on it.
     */
    private val pwd = PWD

    @Test
    fun createWallet_checksPasswordsThenOffersBackup() {
        val a = open(WalletCreateActivity::class.java) { putExtra("bcId", 1L) }
        // The default name counts the wallets already on chain 1. For example, two existing
        // wallets give "ETH-3".
        assertEquals("ETH-" + WalletManager.getInstance().getWalletsByBcId(1).size.plus(1), a.binding.inLayout.etWalletName.text.toString())
        a.binding.inLayout.mAgreeLayout.tick()
        // "short" has 5 characters, under the 8 that pwd_length_8 asks for, so the length check
        // fires before the match check.
        a.binding.inLayout.etWalletPwd.type("short")
        tap(a.binding.inLayout.submitBtn)
        assertEquals(a.str(R.string.pwd_length_8), toast())
        a.binding.inLayout.etWalletPwd.type(pwd)
        a.binding.inLayout.etWalletPwdAgain.type("password2")
        tap(a.binding.inLayout.submitBtn)
        assertEquals(a.str(R.string.two_pwd_diff), toast())
        a.binding.inLayout.etWalletPwdAgain.type(pwd)
        tap(a.binding.inLayout.submitBtn)
        // The dialog may appear a little after the tap, so the test waits for it instead of
        // reading it at once.
        await { a.dialog(CreateWalletDialogFragment::class.java) != null }
        tap(a.dialog(CreateWalletDialogFragment::class.java)!!.requireView().findViewById<View>(R.id.btnKnow)!!)
        // The backup screen may be started from the activity or from the application context, so
        // both shadows are checked.
        await { shadowOf(a).peekNextStartedActivity() != null || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // Whichever shadow holds the start is consumed, and its component must name
        // MnemonicBackupActivity.
        val next = shadowOf(a).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MnemonicBackupActivity::class.java.name, next.component!!.className)
        // The password goes with it salted and hashed, not as its bare MD5.
        assertNotEquals(MD5Utils.digest(pwd), (next.getSerializableExtra("wallet") as WalletEntity).password)
    }

    @Test
    fun importPrivateKey_validatesThenStoresTheWallet() {
        val key = Keys.createEcKeyPair()
        // toString(16) drops leading zeros, so the key is padded to 64 hex digits. A key whose top
        // byte is zero gives 62 digits and gets "00" in front.
        val hex = key.privateKey.toString(16).padStart(64, '0')
        val a = open(ImportPrivateKeyActivity::class.java) { putExtra("bcId", 1L) }
        // With the field empty, the emptiness check must answer before the format check does.
        tap(a.binding.inLayout.submitBtn)
        assertEquals(a.str(R.string.private_key_not_empty), toast())
        a.binding.etInput.type("1234")
        tap(a.binding.inLayout.submitBtn)
        assertEquals(a.str(R.string.private_key_format), toast())
        a.binding.etInput.type(hex)
        a.binding.inLayout.etWalletPwd.type(pwd)
        a.binding.inLayout.etWalletPwdAgain.type(pwd)
        a.binding.inLayout.mAgreeLayout.tick()
        tap(a.binding.inLayout.submitBtn)
        // The address is derived from the key itself, so the check passes only if the screen
        // stored the same key.
        assertTrue(WalletManager.getInstance().isWalletExist(1, Credentials.create(key).address))
        // The address is matched ignoring case, since stored and derived forms may differ in
        // letter case. single also fails if the key was stored twice.
        assertNotEquals(MD5Utils.digest(pwd), WalletManager.getInstance().getWallets().single { it.address.equals(Credentials.create(key).address, true) }.password)

        // A second import of the same key on the same chain must be refused with wallet_has.
        val again = open(ImportPrivateKeyActivity::class.java) { putExtra("bcId", 1L) }
        again.binding.etInput.type(hex)
        again.binding.inLayout.etWalletPwd.type(pwd)
        again.binding.inLayout.etWalletPwdAgain.type(pwd)
        again.binding.inLayout.mAgreeLayout.tick()
        tap(again.binding.inLayout.submitBtn)
        assertEquals(again.str(R.string.wallet_has), toast())
    }

    @Test
    fun importMnemonic_refusesBadWordsAndStoresAGoodOne() {
        val a = open(ImportMnemonicActivity::class.java) { putExtra("bcId", 1L) }
        tap(a.binding.inLayout.submitBtn)
        assertEquals(a.str(R.string.input_mnemonic_not_empty), toast())
        a.binding.etInput.type("apple banana cherry")
        tap(a.binding.inLayout.submitBtn)
        assertEquals(a.str(R.string.mnemonic_error), toast())
        // The count is taken before the import, so exactly one new wallet must appear.
        val count = WalletManager.getInstance().getWalletCount()
        val wallet = importedWallet()
        assertEquals(count + 1, WalletManager.getInstance().getWalletCount())
        assertTrue(wallet.mnemonic.isNotEmpty())
        assertNotEquals(MD5Utils.digest(pwd), wallet.password)
    }

    @Test
    fun importKeystore_needsItsPasswordAndReadsAStandardFile() {
        // A keystore as another wallet's export screen shows it.
        val key: ECKeyPair = Keys.createEcKeyPair()
        // The keystore JSON is encrypted with "keystore-pwd", so only that password can open it on
        // import.
        val json = KeyHelper.createKeyResult(key.privateKey.toString(16).padStart(64, '0'), "keystore-pwd").keyStore
        val a = open(ImportKeyStoreActivity::class.java) { putExtra("bcId", 1L) }
        // This screen has its own fields rather than inLayout: one keystore password and no
        // confirmation.
        tap(a.binding.submitBtn)
        assertEquals(a.str(R.string.keystore_cannot_empty), toast())
        a.binding.etInput.type(json)
        tap(a.binding.submitBtn)
        // With the JSON present but the password empty, the second check is reached.
        assertEquals(a.str(R.string.keystore_pwd_cannot_empty), toast())
        a.binding.etWalletPwd.type("keystore-pwd")
        a.binding.mAgreeLayout.tick()
        tap(a.binding.submitBtn)
        assertTrue(WalletManager.getInstance().isWalletExist(1, Credentials.create(key).address))
        // Even the keystore's own password is not stored as its bare MD5.
        assertNotEquals(MD5Utils.digest("keystore-pwd"), WalletManager.getInstance().getWallets().single { it.address.equals(Credentials.create(key).address, true) }.password)
    }

    @Test
    fun walletDetails_renameAndExportAfterThePasswordCheck() {
        val wallet = importedWallet()
        val a = open(WalletDetailsActivity::class.java) { putExtra("wId", wallet.id) }
        // Tapping the name opens the rename dialog, and the confirmed text must become the
        // wallet's stored name.
        tap(a.findViewById<View>(R.id.tvName)!!)
        val input = a.dialog(InputContentDialogFragment::class.java)!!
        input.requireView().findViewById<EditText>(R.id.etInput)!!.type("Savings")
        tap(input.requireView().findViewById<View>(R.id.confirmBtn)!!)
        assertEquals("Savings", WalletManager.getInstance().getWallet(wallet.id)!!.name)

        val rv = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listRv)!!
        // The RecyclerView has no children until it is measured and laid out. Without these
        // bounds, childCount is 0 and first throws.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        // The export row is found by its text anywhere in the row's view tree, not by position.
        val exportRow = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { hasText(it, a.str(R.string.wallet_export_private)) }
        tap(exportRow)
        val pwdDialog = a.dialog(PwdInputDialogFragment::class.java)!!
        // After the wrong password the dialog stays open, so the same field is retyped at the next
        // step.
        pwdDialog.requireView().findViewById<EditText>(R.id.etPwd)!!.type("wrong-password")
        tap(pwdDialog.requireView().findViewById<View>(R.id.confirmBtn)!!)
        assertEquals(a.str(R.string.input_pwd_wrong), toast())
        pwdDialog.requireView().findViewById<EditText>(R.id.etPwd)!!.type(pwd)
        // The eye, touched, shows the hidden password.
        touch(pwdDialog.requireView().findViewById<View>(R.id.ivLookPwd)!!)
        // HideReturnsTransformationMethod shows the characters, so it is the sign that the eye was
        // touched.
        assertTrue(pwdDialog.requireView().findViewById<EditText>(R.id.etPwd)!!.transformationMethod is android.text.method.HideReturnsTransformationMethod)
        tap(pwdDialog.requireView().findViewById<View>(R.id.confirmBtn)!!)
        // Idling 300 ms lets the delayed step after confirmation run before the export dialog is
        // looked for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertNotNull(a.dialog(WalletExportDialogFragment::class.java))
    }

    /**
     * Uses View.findViewsWithText with FIND_VIEWS_WITH_TEXT, which collects every view in the
     * subtree whose text contains s, ignoring case.
     */
    private fun hasText(v: View, s: String): Boolean {
        val found = java.util.ArrayList<View>()
        // A row whose label only contains s also counts as a match.
        v.findViewsWithText(found, s, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }

    @Test
    fun changePassword_checksTheCurrentOne() {
        val wallet = importedWallet()
        val a = open(PwdUpdateActivity::class.java) { putExtra("wId", wallet.id) }
        // The new password fields stay filled, so after the refusal only the current password has
        // to be corrected.
        a.binding.etWalletPwd.type("not-the-password")
        a.binding.etWalletNewPwd.type("newpassword")
        a.binding.etWalletNewPwdAgain.type("newpassword")
        tap(a.binding.btnSubmit)
        assertEquals(a.str(R.string.input_pwd_current_wrong), toast())
        a.binding.etWalletPwd.type(pwd)
        tap(a.binding.btnSubmit)
        assertEquals(a.str(R.string.pwd_update_success), toast())
        val changed = WalletManager.getInstance().getWallet(wallet.id)!!
        // The keystore is decrypted per chain and checked against the new password. This proves
        // the key was re-encrypted, not just the stored hash changed.
        assertTrue(KeyHelper.verifyPassword(UserEncryptSystem.decrypt(changed.bcId, changed.keyStore), "newpassword"))
        assertNotEquals(MD5Utils.digest("newpassword"), changed.password)
    }

    @Test
    fun resetPassword_needsTheWalletsOwnMnemonic() {
        // The words are kept so the right mnemonic can be typed after the wrong one.
        val words = newMnemonic()
        val wallet = importedWallet(words)
        val a = open(PwdResetActivity::class.java) { putExtra("wId", wallet.id) }
        // This mnemonic is well formed but belongs to no wallet here. The refusal therefore shows
        // the screen compares the words with this wallet, not just their format.
        a.binding.etInput.type(newMnemonic())
        a.binding.etWalletPwd.type("resetpassword")
        a.binding.etWalletPwdAgain.type("resetpassword")
        tap(a.binding.btnSubmit)
        assertEquals(a.str(R.string.mnemonic_error), toast())
        a.binding.etInput.type(words)
        tap(a.binding.btnSubmit)
        assertEquals(a.str(R.string.pwd_reset_success), toast())
        val reset = WalletManager.getInstance().getWallet(wallet.id)!!
        assertTrue(KeyHelper.verifyPassword(UserEncryptSystem.decrypt(reset.bcId, reset.keyStore), "resetpassword"))
        // The reset is checked the same way as the change: the keystore opens with the new
        // password, and the stored value is not its bare MD5.
        assertNotEquals(MD5Utils.digest("resetpassword"), reset.password)
    }

    @Test
    fun createHdWallet_needsANameThenOffersBackup() {
        val a = open(HDWalletCreateActivity::class.java)
        // The name is cleared, so the name check answers first.
        a.binding.inLayout.etWalletName.type("")
        tap(a.binding.inLayout.submitBtn)
        assertEquals(a.str(R.string.input_hd_wallet_name), toast())
        a.binding.inLayout.etWalletName.type("Family")
        a.binding.inLayout.etWalletPwd.type(pwd)
        a.binding.inLayout.etWalletPwdAgain.type(pwd)
        a.binding.inLayout.mAgreeLayout.tick()
        tap(a.binding.inLayout.submitBtn)
        // This test expects the dialog without an await, right after the tap.
        assertNotNull(a.dialog(CreateWalletDialogFragment::class.java))
    }
}
