package com.teldavex.wallet.journey

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionHolder

/** The jobs as a new user reaches them: from the program's start, through the screens. */
@RunWith(RobolectricTestRunner::class)
class JourneyTest {
    @Test
    fun aNewUserCreatesAWalletFromTheBrowseTabAndIsSignedIn() {
        NewUser.withWallet()
        assertTrue(SessionHolder.get().currentWallet!!.address.startsWith("0x"))
    }
}
