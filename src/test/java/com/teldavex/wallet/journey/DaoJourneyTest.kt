/*
 * Drives DAO and group tasks through the real screens under Robolectric, starting from a new user
 * who already has a wallet, while other members act straight on the backend and the IM cloud. The
 * private helpers build on one another: tokenArrives seeds a token on the stub chain, createDao
 * turns that token into a DAO through the create screen and returns its chat, forwardAMessage
 * works inside such a chat, and bySearch reaches any group's home page. After a tap, the tests run
 * AppHost.run(1) before reading views. Anything that hangs on the stub servers is checked with
 * await instead of being asserted at once.
 */
package com.teldavex.wallet.journey

import android.app.Activity
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.imui.chatinput.ChatInputView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.dao.DaoMembers
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.dialog.AvatarDialogFragment
import com.app.business.base.module.dialog.CreateSmallGroupDialogFragment
import com.app.business.base.module.dialog.InputFeeDialogFragment
import com.app.business.base.module.dialog.JoinGroupDialogFragment
import com.app.business.base.module.fragment.GroupMembersFragment
import com.app.business.base.module.zxing.ScanQrCodeActivity
import com.teldavex.wallet.R
import com.teldavex.wallet.assets.AssetListFragment
import com.teldavex.wallet.assets.WalletActivity
import com.teldavex.wallet.assets.activity.token.TokenDetailsActivity
import com.teldavex.wallet.assets.activity.transfer.TransferChoiceAssetsActivity
import com.teldavex.wallet.assets.await
import com.teldavex.wallet.assets.dialog
import com.teldavex.wallet.assets.tap
import com.teldavex.wallet.assets.touch
import com.teldavex.wallet.assets.type
import com.teldavex.wallet.dao.Backend
import com.teldavex.wallet.dao.DaoCreateActivity
import com.teldavex.wallet.dao.DaoListFragment
import com.teldavex.wallet.dao.DaoSearchResultFragment
import com.teldavex.wallet.dao.rows
import com.teldavex.wallet.dao.texts
import com.teldavex.wallet.feature.activity.FeatureDetailsActivity
import com.teldavex.wallet.feature.activity.ReportActivity
import com.teldavex.wallet.feature.fragment.FeatureListFragment
import com.teldavex.wallet.feature.fragment.FeatureMainFragment
import com.teldavex.wallet.friend.FollowListFragment
import com.teldavex.wallet.friend.FriendListActivity
import com.teldavex.wallet.host.AppHost
import com.teldavex.wallet.main.activity.MainActivity
import com.teldavex.wallet.main.activity.SearchActivity
import com.teldavex.wallet.main.activity.SearchResultActivity
import com.teldavex.wallet.mine.MineFragment
import com.teldavex.wallet.stubserver.StubServers
import io.rong.ShareDialogFragment
import io.rong.debox.message.GroupInfoUpdateMessage
import io.rong.debox.message.ShareMomentMessage
import io.rong.debox.message.TextAltMessage
import io.rong.debox.ui.ForwardConversationListActivity
import io.rong.debox.ui.MessageListActivity
import io.rong.debox.ui.MessageListFragment
import io.rong.debox.ui.setting.GroupDaoInfoActivity
import io.rong.debox.ui.setting.GroupDaoNoticeActivity
import io.rong.debox.ui.setting.GroupInfoEditActivity
import io.rong.debox.ui.setting.GroupJoinTypeActivity
import io.rong.debox.ui.setting.GroupMembersActivity
import io.rong.debox.ui.setting.GroupSettingActivity
import io.rong.debox.ui.user.MuteSettingActivity
import io.rong.debox.ui.user.UserCenterActivity
import io.rong.debox.ui.user.UserInfoActivity
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.cloud.ImCloud
import io.rong.imlib.model.Conversation
import java.math.BigInteger
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionHolder
import user.UserManager
import com.app.base.business.R as BR
import com.teldavex.wallet.dao.R as DR
import io.rong.imkit.debox.R as IR
import com.teldavex.wallet.mine.R as MR

/** The DAO and group jobs, reached from the program's start as a new user reaches them. */
@RunWith(RobolectricTestRunner::class)
class DaoJourneyTest {

    /**
     * Lets a test write activity.fragment(X::class.java) in place of NewUser.fragment(activity,
     * X::class.java).
     */
    private fun <T : Fragment> FragmentActivity.fragment(c: Class<T>): T = NewUser.fragment(this, c)

    /**
     * Returns the index in the adapter's data of the first item that matches, or -1 if none does.
     * This is a data index, not a list position: where a list has headers, callers add
     * headerLayoutCount before tapping.
     */
    private fun <T> BaseListPullLoadFragment<T>.row(match: (T) -> Boolean): Int = mItemAdapter!!.data.indexOfFirst(match)

    /** A token that reaches the wallet from elsewhere; returns its address and name. */
    private fun tokenArrives(): Pair<String, String> {
        // Four random characters give the token the name "Moon" plus n and the symbol "M" plus n,
        // so a search or list check won't match a token from another run.
        val n = UUID.randomUUID().toString().take(4)
        // A UUID without its dashes is 32 hex characters, and the 8-character tail brings the
        // address to 40 hex digits after "0x".
        val token = "0x" + UUID.randomUUID().toString().replace("-", "") + "12345678"
        // The double-bang needs a wallet to exist already, so this runs only after
        // NewUser.withWallet.
        val wallet = SessionHolder.get().currentWallet!!
        StubServers.chain().addToken(wallet.bcId, token, "Moon$n", "M$n", 18)
        // At 18 decimals, 10^18 base units is a balance of exactly one whole token.
        StubServers.chain().creditToken(wallet.bcId, token, wallet.address, BigInteger.TEN.pow(18))
        // The name is returned so that createDao can check the DAO name the create screen derives
        // from it.
        return token to "Moon$n"
    }

    /** DAO tab, more menu, create DAO, the token picked from the wallet's assets, create: the new group's chat. */
    private fun createDao(main: MainActivity): MessageListActivity {
        val (token, name) = tokenArrives()
        tap(main.findViewById(R.id.tvDao)!!)
        AppHost.run(1)
        // The DAO tab's more button opens a popup menu; its row 0 is the entry that opens
        // DaoCreateActivity.
        tap(main.findViewById(DR.id.ivMore)!!)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        NewUser.tapRow(popup.contentView.findViewById(DR.id.rvList)!!, 0)
        val create = NewUser.screen(DaoCreateActivity::class.java)
        // A token address scanned fills the address field.
        tap(create.binding.ivScanCode)
        // Calls the scanner's success callback with the address; the create screen then shows that
        // address in its address field.
        NewUser.screen(ScanQrCodeActivity::class.java).onScanQRCodeSuccess(token)
        assertEquals(token, create.binding.tvAddress.text.toString())
        tap(create.binding.ivSelect)
        val picker = NewUser.screen(TransferChoiceAssetsActivity::class.java)
        val assets = picker.fragment(AssetListFragment::class.java)
        // The picker's asset list loads on its own schedule, so the test waits for the token's row
        // first. Addresses are compared ignoring case.
        await { assets.row { it.address.equals(token, true) } >= 0 }
        NewUser.tapRow(picker.findViewById(BR.id.listRv)!!, assets.row { it.address.equals(token, true) })
        // Hands the picker's result back to the create screen, as closing the picker would.
        NewUser.backWithResult(create, picker)
        // The create screen names the DAO after the picked token, e.g. "Moon1a2b" becomes
        // "Moon1a2b DAO".
        assertEquals("$name DAO", create.binding.etDaoName.text.toString())
        tap(create.binding.btnCreate)
        return NewUser.screen(MessageListActivity::class.java)
    }


    /** In the chat: a message sent, held, selected, and forwarded one by one to the chat picked. */
    private fun forwardAMessage(chat: MessageListActivity, name: String) {
        // The chat screen's target id is the group id. The forwarded copy is later looked for in
        // the same conversation.
        val groupId = chat.intent.getStringExtra("mTargetId")!!
        // The lambda reads the conversation list afresh on each call. first throws if the group
        // has no conversation yet, which is why the wait below checks with any before calling
        // latest().
        val conversation = { RongIMClient.getInstance().getConversationListSync(Conversation.ConversationType.GROUP).first { it.targetId == groupId } }
        val latest = { conversation().latestMessage }
        // The input view is attached after the chat screen starts, so the test waits for it before
        // looking it up with single.
        await { NewUser.views(chat.window.decorView).any { it is ChatInputView } }
        val input = NewUser.views(chat.window.decorView).filterIsInstance<ChatInputView>().single()
        input.inputView.type("gm")
        // The send button is a private field of ChatInputView, so it is read by reflection.
        tap(ChatInputView::class.java.getDeclaredField("sendButton").apply { isAccessible = true }.get(input) as View)
        await { RongIMClient.getInstance().getConversationListSync(Conversation.ConversationType.GROUP).any { it.targetId == groupId } && (latest() as? TextAltMessage)?.content == "gm" }
        // The id of the original message; once forwarding is done, a new latest id with the same
        // text shows that a copy arrived.
        val sent = conversation().latestMessageId
        val list = chat.fragment(MessageListFragment::class.java).binding.rvMessageList
        await { list.rows().any { "gm" in it.texts() } }
        // A long click on the bubble's content view opens the message menu as a popup window.
        list.rows().first { "gm" in it.texts() }.findViewById<View>(BaseMessageItemProvider.ID_CONTENT)!!.performLongClick()
        AppHost.run(1)
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(IR.id.rv_content)!!
        // The menu's last entry: Select.
        pop.scrollToPosition(pop.adapter!!.itemCount - 1)
        NewUser.tapRow(pop, pop.adapter!!.itemCount - 1)
        AppHost.run(1)
        tap(chat.binding.ivShareMessage)
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The first entry of the share sheet's content layout is forwarding message by message, as
        // the doc comment above describes.
        tap(sheet.findViewById<android.view.ViewGroup>(IR.id.layoutContent)!!.getChildAt(0))
        val pick = NewUser.screen(ForwardConversationListActivity::class.java)
        // This is an index in the adapter data. Headers come before the rows, so headerLayoutCount
        // is added to find the row on screen.
        val index = pick.mItemAdapter.data.indexOfFirst { it.targetId == groupId }
        // The chat is named there, though only its chat was opened.
        assertTrue(name in NewUser.row(pick.mItemAdapter.recyclerView, index + pick.mItemAdapter.headerLayoutCount).texts())
        NewUser.tapRow(pick.mItemAdapter.recyclerView, index + pick.mItemAdapter.headerLayoutCount)
        // The title bar's right button confirms the pick and sends the forward.
        tap(pick.titleBar.getRightView())
        NewUser.backWithResult(chat, pick)
        // Success means the latest message id changed while the text is still "gm", which is the
        // forwarded copy and not the original.
        await { conversation().latestMessageId != sent && (latest() as? TextAltMessage)?.content == "gm" }
    }

    /** DAO tab, search for [name], the result [groupId]: its home page. */
    private fun bySearch(main: MainActivity, name: String, groupId: String): GroupDaoInfoActivity {
        tap(main.findViewById(R.id.tvDao)!!)
        AppHost.run(1)
        tap(main.findViewById(DR.id.ivSearch)!!)
        val search = NewUser.screen(SearchActivity::class.java)
        search.binding.topLayout.etInput.type(name)
        // Tapping the cancel button after typing takes the user to the search result screen for
        // that text.
        tap(search.binding.topLayout.tvCancel)
        val found = NewUser.screen(SearchResultActivity::class.java).fragment(DaoSearchResultFragment::class.java)
        // Rows are matched by group_id, not by name, so a group from another run with a similar
        // name can't be picked.
        await { found.row { it.group_id == groupId } >= 0 }
        NewUser.tapRow(found.requireView().findViewById(BR.id.listRv)!!, found.row { it.group_id == groupId })
        return NewUser.screen(GroupDaoInfoActivity::class.java)
    }

    /**
     * A club made on the backend, then renamed, set to paid joining and shown through the member
     * grid, all from its settings screens.
     */
    @Test
    fun aClubsFounderRenamesIt_setsAPaidJoinRule_invitesFromTheGrid() {
        val main = NewUser.withWallet()
        // The user's club (a DAO becomes one on a web page), found by search; its settings.
        val name = "Club" + UUID.randomUUID().toString().take(4)
        val token = "0x" + UUID.randomUUID().toString().replace("-", "") + "22222222"
        // Creates the group straight on the backend, skipping the UI, and reads its group_id from
        // the reply.
        val groupId = (Backend.post(NewUser.me(), "dao/create_dao", "name" to name, "token_address" to token, "source" to "4") as JSONObject).getString("group_id")
        val home = bySearch(main, name, groupId)
        tap(home.findViewById(IR.id.ivSetting)!!)
        val settings = NewUser.screen(GroupSettingActivity::class.java)
        // Lets the settings screen load its data before its rows are tapped.
        AppHost.run(1)
        tap(settings.findViewById(IR.id.editLayout)!!)
        val edit = NewUser.screen(GroupInfoEditActivity::class.java)
        // Its avatar opens the picture picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        tap(edit.binding.groupAvatar)
        NewUser.screen(com.luck.picture.lib.basic.PictureSelectorSupporterActivity::class.java).finish()
        AppHost.run(1)
        edit.binding.etDaoName.type("$name Club")
        tap(edit.binding.btnSave)
        // Saving finishes the edit screen, so isFinishing shows the save went through before the
        // backend is read.
        await { edit.isFinishing }
        val info = { Backend.post(NewUser.me(), "dao/dao_info", "group_id" to groupId) as JSONObject }
        assertEquals("$name Club", info().getString("groupName"))
        // The settings and the group's page under them show the new name.
        assertEquals("$name Club", settings.binding.tvName.text.toString())
        // The home page picks up the new name later than the settings screen does, so it is waited
        // for instead of asserted.
        await { home.binding.tvTitleName.text.toString() == "$name Club" }
        // Join type: paid, 150 vDBX; the row and the backend show it.
        tap(settings.findViewById(IR.id.rlJoinType)!!)
        val rule = NewUser.screen(GroupJoinTypeActivity::class.java)
        tap(rule.binding.rlPay)
        // The fee is whole vDBX: a "." on the keyboard is not taken.
        rule.dialog(InputFeeDialogFragment::class.java)!!.binding.etVdbxCount.run {
            type("15")
            setSelection(2)
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PERIOD))
            assertEquals("15", text.toString())
        }
        rule.dialog(InputFeeDialogFragment::class.java)!!.binding.etVdbxCount.type("150")
        tap(rule.dialog(InputFeeDialogFragment::class.java)!!.binding.btnJoin)
        tap(rule.binding.btnSave)
        // Hands the join-type screen's result back to the settings screen.
        NewUser.backWithResult(settings, rule)
        assertEquals(settings.getString(IR.string.charges_join, "150"), settings.findViewById<TextView>(IR.id.tvJoinType)!!.text.toString())
        // Pays type 1 is what the backend holds for this paid rule, with the fee kept as the
        // string "150".
        assertEquals("150" to 1, info().let { it.getString("rule_amount") to it.getIntValue("pay_type") })
        // Opened again: free, then paid at the same fee, saved, keeps it paid.
        tap(settings.findViewById(IR.id.rlJoinType)!!)
        val again = NewUser.screen(GroupJoinTypeActivity::class.java)
        // Choosing free and then paid again reopens the fee dialog. Confirming without typing must
        // keep the earlier fee of 150.
        tap(again.binding.rlFree)
        tap(again.binding.rlPay)
        tap(again.dialog(InputFeeDialogFragment::class.java)!!.binding.btnJoin)
        tap(again.binding.btnSave)
        NewUser.backWithResult(settings, again)
        assertEquals("150" to 1, info().let { it.getString("rule_amount") to it.getIntValue("pay_type") })
        // The grid: the founder, whose info's avatar row opens the avatar sheet, then the invite cell, which opens the member picker.
        NewUser.tapRow(settings.findViewById(IR.id.rvList)!!, 0)
        val own = NewUser.screen(UserInfoActivity::class.java)
        touch(own.findViewById(IR.id.rlAvatar)!!)
        assertTrue(own.dialog(AvatarDialogFragment::class.java) != null)
        // Only the avatar sheet's appearance is checked, so the info screen is closed and the test
        // goes back to the grid.
        own.finish()
        NewUser.tapRow(settings.findViewById(IR.id.rvList)!!, 1)
        NewUser.screen(GroupMembersActivity::class.java)
    }

    @Test
    fun createADao_forwardInItsChat_theTokenListShowsIt_itsTokenPageOpensIt() {
        val main = NewUser.withWallet()
        val chat = createDao(main)
        // createDao returns the new group's chat, whose target id is the group id.
        val groupId = chat.intent.getStringExtra("mTargetId")!!
        // The backend's record gives the group's name, and later its token address, as the backend
        // stored them.
        val info = Backend.post(NewUser.me(), "dao/dao_info", "group_id" to groupId) as JSONObject
        val name = info.getString("groupName")
        forwardAMessage(chat, name)
        chat.onBackPressed()
        AppHost.run(1)
        // The DAO tab's TOKEN page lists it.
        tap(main.findViewById<com.google.android.material.tabs.TabLayout>(DR.id.tabLayout)!!.getTabAt(0)!!.view)
        // The pager's pages are child fragments of main's fragments. Only the page on screen has
        // isMenuVisible set, so single picks that one DaoListFragment.
        val tokens = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DaoListFragment>().single { it.isMenuVisible }
        // rows() lays the list out before texts() reads it, and the chain yields false while the
        // view does not yet exist.
        await { tokens.view?.findViewById<RecyclerView>(BR.id.listRv)?.let { it.rows(); tokens.requireView().texts() }?.contains(name) == true }
        // A pull, once another DAO is made, lists both.
        val later = "Later" + UUID.randomUUID().toString().take(6)
        Backend.createDao(Backend.member(), later)
        // Each check pulls the list again with onRefresh, so the DAO another member just made
        // appears without the screen being reopened.
        await { tokens.onRefresh(); AppHost.run(1); tokens.requireView().findViewById<RecyclerView>(BR.id.listRv)!!.rows(); later in tokens.requireView().texts() }
        assertTrue(name in tokens.requireView().texts())

        // The token's page, from the Mine tab's tokens, shows the DAO's chat; touched, it opens the chat.
        tap(main.findViewById(R.id.tvMine)!!)
        AppHost.run(1)
        // Row 0 of the Mine tab's asset list opens the wallet screen.
        NewUser.tapRow(main.fragment(MineFragment::class.java).requireView().findViewById(MR.id.rvAsset)!!, 0)
        val wallet = NewUser.screen(WalletActivity::class.java)
        val assets = wallet.fragment(AssetListFragment::class.java)
        val token = info.getString("address")
        await { assets.row { it.address.equals(token, true) } >= 0 }
        NewUser.tapRow(wallet.findViewById(BR.id.listRv)!!, assets.row { it.address.equals(token, true) })
        val coin = NewUser.screen(TokenDetailsActivity::class.java)
        // The token page's chat entry appears only once the token's DAO is known, so the test
        // waits for it before touching it.
        await { coin.binding.msgView.isShown }
        touch(coin.binding.msgView)
        assertEquals(groupId, NewUser.screen(MessageListActivity::class.java).intent.getStringExtra("mTargetId"))
    }

    @Test
    fun manageTheGroup_inviteNoticeMembersMute() {
        val main = NewUser.withWallet()
        val chat = createDao(main)
        val groupId = chat.intent.getStringExtra("mTargetId")!!
        // The chat's right title icon opens the group's home page.
        tap(chat.findViewById(IR.id.ivChatRight)!!)
        val home = NewUser.screen(GroupDaoInfoActivity::class.java)

        // The founder copies the group's invite link; another user joins with it.
        AppHost.run(1)
        tap(home.findViewById(IR.id.ivShare)!!)
        // The share dialog comes up after posted work runs, so each check runs the host once.
        await { AppHost.run(1); home.dialog(ShareDialogFragment::class.java) != null }
        // Row 0 of the share sheet copies the invite link to the clipboard.
        NewUser.tapRow(home.dialog(ShareDialogFragment::class.java)!!.requireView().findViewById(IR.id.rvList)!!, 0)
        val link = (home.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // Its "save picture", on first use through the permission tip's Allow, puts the card in the media store as the JPEG it is.
        tap(home.findViewById(IR.id.ivShare)!!)
        // The first dialog may still be in the fragment manager while it is removed. The check
        // waits for an instance that is not being removed.
        await { AppHost.run(1); home.dialog(ShareDialogFragment::class.java)?.isRemoving == false }
        // Row 1 is "save picture". The first time, it shows the permission tip dialog, whose
        // submit is tapped once the permissions are granted.
        NewUser.tapRow(home.dialog(ShareDialogFragment::class.java)!!.requireView().findViewById(IR.id.rvList)!!, 1)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(home.dialog(com.app.base.business.permission.PermissionTipDialog::class.java)!!.binding.tvSubmit)
        val saved = android.net.Uri.withAppendedPath(android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI, "1")
        await { AppHost.run(1); home.contentResolver.openInputStream(saved)!!.use { android.graphics.BitmapFactory.decodeStream(it) } != null }
        // The last insert into the content resolver carries the card's MIME type.
        assertEquals("image/jpeg", shadowOf(home.contentResolver).insertStatements.last().contentValues.getAsString(android.provider.MediaStore.MediaColumns.MIME_TYPE))
        val other = Backend.member()
        // The join call takes the share code that follows "code=" in the copied link.
        Backend.post(other, "dao/join_dao", "group_id" to groupId, "shareCode" to link.substringAfter("code="))
        // He renames another of the user's groups: this page keeps its own name, and "Chat".
        val shown = home.binding.tvNickName.text.toString()
        val another = Backend.createDao(NewUser.me(), "Another DAO")
        ImCloud.getInstance().sendFromServer(other.id, Conversation.ConversationType.GROUP, another, GroupInfoUpdateMessage("""{"groupId":"$another","groupName":"Renamed","groupIcon":"","notice":"","note":""}""".toByteArray()))
        // The rename has reached the app once the user info cache holds it. Only then is this page
        // checked.
        await { RongUserInfoManager.getInstance().getGroupInfo(another)?.name == "Renamed" }
        AppHost.run(1)
        assertEquals(listOf(shown, home.getString(IR.string.chat)), listOf(home.binding.tvNickName.text.toString(), home.binding.btnJoin.text.toString()))

        tap(home.findViewById(IR.id.ivSetting)!!)
        val settings = NewUser.screen(GroupSettingActivity::class.java)
        // The group notice, written by its founder and stored on the backend.
        AppHost.run(1)
        tap(settings.findViewById(IR.id.rlNotice)!!)
        val notice = NewUser.screen(GroupDaoNoticeActivity::class.java)
        // The right button is tapped once before the notice is typed and once after. The second
        // tap saves it, and the screen then finishes.
        tap(notice.titleBar.getRightView())
        AppHost.run(1)
        notice.binding.etNotice.type("Meet on Friday")
        tap(notice.titleBar.getRightView())
        await { notice.isFinishing }
        assertEquals("Meet on Friday", (Backend.post(NewUser.me(), "dao/dao_info", "group_id" to groupId) as JSONObject).getString("notice"))

        // All members, the other one among them; his profile, muted for the first time offered.
        tap(settings.findViewById(IR.id.lookMoreUser)!!)
        val members = NewUser.screen(GroupMembersActivity::class.java)
        val list = members.fragment(GroupMembersFragment::class.java)
        AppHost.run(1)
        val rv = list.requireView().findViewById<RecyclerView>(BR.id.listRv)!!
        val adapter = rv.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // A lambda, so the index is read again after the member list has loaded.
        val index = { adapter.data.indexOfFirst { (it as DaoMembers).user_id == other.id } }
        await { index() >= 0 }
        // rows() lays the list out so that texts() can see the member's name.
        assertTrue((adapter.data[index()] as DaoMembers).name in rv.also { it.rows() }.texts())
        NewUser.tapRow(rv, index() + adapter.headerLayoutCount)
        val profile = NewUser.screen(UserInfoActivity::class.java)
        // Waits until the profile list holds the item with id 7, which is tapped below to open the
        // mute screen.
        await { profile.mItemAdapter!!.data.any { it.id == 7 } }
        // The rows show their values beside their titles: the nickname row shows the name.
        val nick = (adapter.data[index()] as DaoMembers).name
        await { profile.mItemAdapter!!.data.any { it.content == nick } }
        assertTrue(nick in NewUser.row(profile.findViewById(BR.id.listRv)!!, profile.mItemAdapter!!.headerLayoutCount + profile.mItemAdapter!!.data.indexOfFirst { it.content == nick }).texts())
        NewUser.tapRow(profile.findViewById(BR.id.listRv)!!, profile.mItemAdapter!!.data.indexOfFirst { it.id == 7 } + profile.mItemAdapter!!.headerLayoutCount)
        val mute = NewUser.screen(MuteSettingActivity::class.java)
        tap(mute.binding.btnSubmit)
        await { mute.isFinishing }
        val info = Backend.post(NewUser.me(), "dao/user_info", "group_id" to groupId, "user_id" to other.id) as JSONObject
        // The backend's record of the muted member is passed as the message, so a failure shows
        // its whole contents.
        assertTrue(info.toString(), info.getLongValue("gagTime") > 0)
        // Asks the backend, as the muted member, for his gagTime in this group, and checks it is
        // 10.
        assertEquals(10, (Backend.post(other, "dao/get_level", "group_id" to groupId, "balance" to "0") as JSONObject).getIntValue("gagTime"))

        // Twenty more join, the last made a builder. Set builders, the list run to its end, the other one picked and saved: both are builders.
        profile.finish()
        members.finish()
        // Twenty new members each join through the same invite code; only the last is kept, to be
        // made a builder.
        val last = List(20) { Backend.member().also { m -> Backend.post(m, "dao/join_dao", "group_id" to groupId, "shareCode" to link.substringAfter("code=")) } }.last()
        Backend.post(NewUser.me(), "dao/set_builder", "group_id" to groupId, "builders" to listOf(last.id))
        tap(settings.findViewById(IR.id.llSetBuilder)!!)
        val picker = NewUser.screen(GroupMembersActivity::class.java)
        val all = picker.fragment(GroupMembersFragment::class.java).requireView().findViewById<RecyclerView>(BR.id.listRv)!!
        val rows = all.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // With the founder, the other member and twenty more, the group has 22 members. Having
        // more than 20 rows means the list has loaded past 20, and each check lays it out again.
        await { all.rows(); rows.data.size > 20 }
        NewUser.tapRow(all, rows.headerLayoutCount + rows.data.indexOfFirst { (it as DaoMembers).user_id == other.id })
        tap(picker.findViewById(BR.id.tvComplete)!!)
        tap(picker.dialog(AlertBtmDialog::class.java)!!.binding.confirmBtn)
        await { picker.isFinishing }
        // A page size of 30 fetches all 22 members at once, so no builder is missed.
        val picked = Backend.post(NewUser.me(), "dao/dao_member", "group_id" to groupId, "size" to 30) as JSONArray
        // Exactly two builders: the one set on the backend and the one picked in the list.
        assertEquals(setOf(other.id, last.id), picked.map { it as JSONObject }.filter { it.getIntValue("is_builder") == 1 }.map { it.getString("user_id") }.toSet())
    }

    @Test
    fun findAnotherUsersDaoBySearch_joinIt() {
        val main = NewUser.withWallet()
        val founder = Backend.member()
        val name = "Star" + UUID.randomUUID().toString().take(4)
        // Another member creates the DAO, so the new user reaches it only through search.
        val groupId = Backend.createDao(founder, "$name DAO")
        Backend.post(founder, "club/set_free_join_way", "group_id" to groupId, "free_way_to_join" to 0)

        val home = bySearch(main, name, groupId)
        val join = home.findViewById<TextView>(IR.id.btnJoin)!!
        // The button reads join_or_open only after the page has loaded the new user's relation to
        // the group.
        await { join.text == home.getString(IR.string.join_or_open) }
        tap(join)
        // The join dialog's confirm button joins and opens the group's chat.
        tap(home.dialog(JoinGroupDialogFragment::class.java)!!.requireView().findViewById(BR.id.confirmBtn)!!)
        val chat = NewUser.screen(MessageListActivity::class.java)
        assertEquals(groupId, chat.intent.getStringExtra("mTargetId"))
        // The founder's member list is checked to show the join reached the backend.
        val members = Backend.post(founder, "dao/dao_member", "group_id" to groupId, "page" to "1", "size" to "20") as JSONArray
        assertTrue(members.any { (it as JSONObject).getString("user_id") == UserManager.getUserId() })
        // A plain member's group settings offer none of the managers' switches.
        tap(chat.findViewById(IR.id.ivChatRight)!!)
        AppHost.run(1)
        tap(NewUser.screen(GroupDaoInfoActivity::class.java).findViewById(IR.id.ivSetting)!!)
        val settings = NewUser.screen(GroupSettingActivity::class.java)
        await { settings.binding.tvName.text.isNotEmpty() }
        // None of the three managers' switches is on screen for a plain member.
        assertTrue(listOf(settings.binding.swAllMute, settings.binding.swJoinVerify, settings.binding.swOpenTicket).none { it.isShown })
        // Closes the three screens in turn, letting each close run, so that the main screen is on
        // top again.
        listOf(settings, home, chat).forEach { it.finish(); AppHost.run(1) }

        // The founder greets him there; a post shared from its page to that chat, among the share sheet's recent chats by its name, arrives there.
        ImCloud.getInstance().sendFromServer(founder.id, Conversation.ConversationType.GROUP, groupId, TextAltMessage.obtain("welcome aboard"))
        val text = "worth a read ${UUID.randomUUID()}"
        // A third member publishes the post, and the call returns its id.
        val postId = Backend.post(Backend.member(), "feature/publish", "content" to text, "status" to "1") as String
        tap(main.findViewById(R.id.tvHome)!!)
        AppHost.run(1)
        val feed = main.fragment(FeatureMainFragment::class.java)
        tap(feed.binding.tabLayout.getTabAt(1)!!.view)
        // Of the feed's list fragments, the one whose arguments carry source 1 is picked.
        val featured = feed.childFragmentManager.fragments.filterIsInstance<FeatureListFragment>().single { it.arguments?.getInt("source") == 1 }
        // Each check refreshes the list until the post's text shows in it.
        await { featured.onRefresh(); AppHost.run(1); text in featured.binding.listRv.texts().joinToString() }
        tap(rowWith(featured.binding.listRv, text))
        val post = NewUser.screen(FeatureDetailsActivity::class.java)
        await { text in post.binding.root.texts().joinToString() }
        scrollTo(post.binding.tvShare)
        touch(post.binding.tvShare)
        val cell = rowWith(post.dialog(ShareDialogFragment::class.java)!!.binding.rvSessionList, "$name DAO")
        scrollTo(cell)
        touch(cell)
        // The share arrived once the group's latest message is a ShareMomentMessage carrying this
        // post's id.
        await { (RongIMClient.getInstance().getConversationListSync(Conversation.ConversationType.GROUP).first { it.targetId == groupId }.latestMessage as? ShareMomentMessage)?.momentId == postId }
    }

    @Test
    fun followBackAFan_heShowsInTheFollowingList() {
        val main = NewUser.withWallet()
        val fan = Backend.member()
        // The fan follows the new user first, so the user's follow makes it mutual.
        Backend.post(fan, "dao/follow_new", "follow_id" to UserManager.getUserId(), "status" to 1)
        Backend.createDao(fan, "Fan DAO")
        Backend.createDao(fan, "Fan Club")

        val profile = NewUser.fanPage(main, fan.id)
        // His page lists the DAOs he is in, each whole on the screen.
        await { profile.binding.rvGroupList.let { list -> list.childCount == 2 && list.children.all { c -> Rect().let { c.getGlobalVisibleRect(it) && it.width() == c.width && it.height() == c.height } } } }
        tap(profile.binding.btnFollow)
        // The fan's user_info shows one fan once the new user's follow reaches the backend.
        await { Backend.post(fan, "dao/user_info", "user_id" to fan.id).let { (it as JSONObject).getIntValue("fans_num") } == 1 }
        // Friends both ways: the page says so, and its Chat opens the chat.
        await { profile.binding.btnFollow.text == profile.getString(IR.string.follow_each_other) }
        // Reported from his page's menu (its last row) for the first reason: his chat then warns of him.
        tap(profile.binding.moreLayout)
        val more = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvList)!!
        // The last row of the page's more menu opens the report screen. Row 0 there is the first
        // reason.
        NewUser.tapRow(more, more.adapter!!.itemCount - 1)
        val report = NewUser.screen(ReportActivity::class.java)
        NewUser.tapRow(report.binding.rvList, 0)
        tap(report.binding.btnSubmit)
        await { report.isFinishing }
        tap(profile.binding.btnChat)
        // Waits for the warning on the fan's chat, then closes that chat.
        NewUser.screen(MessageListActivity::class.java).run { await { binding.userWarning.isShown }; finish() }
        AppHost.run(1)
        profile.onBackPressed()
        AppHost.run(1)
        (AppHost.current() as Activity).onBackPressed()
        AppHost.run(1)
        // A small group with him, made from the DAO tab's menu, opens its chat.
        tap(main.findViewById(R.id.tvDao)!!)
        AppHost.run(1)
        tap(main.findViewById(DR.id.ivMore)!!)
        // Row 1 of the DAO tab's more menu starts a small group and shows a friend list inside the
        // main screen.
        NewUser.tapRow(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(DR.id.rvList)!!, 1)
        val friends = main.fragment(GroupMembersFragment::class.java).requireView().findViewById<RecyclerView>(BR.id.listRv)!!
        val picked = { (friends.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.indexOfFirst { (it as DaoMembers).user_id == fan.id } }
        await { picked() >= 0 }
        // The fan's data index plus the adapter's header count gives his row on screen.
        NewUser.tapRow(friends, picked() + (friends.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).headerLayoutCount)
        tap(main.dialog(CreateSmallGroupDialogFragment::class.java)!!.binding.submitBtn)
        NewUser.screen(MessageListActivity::class.java).finish()
        AppHost.run(1)
        tap(main.findViewById(R.id.tvMine)!!)
        AppHost.run(1)
        // The coach mark the first start laid over the DAO tab went when the tab was left.
        assertTrue(NewUser.views(main.window.decorView).none { it.javaClass.simpleName == "GuideOverlay" })
        // The Like count opens my home on its Like tab.
        touch(main.findViewById(R.id.llPraise)!!)
        // Page 2 of the user center's pager is the Like tab.
        NewUser.screen(UserCenterActivity::class.java).run { assertEquals(2, binding.viewPager.currentItem); finish() }
        AppHost.run(1)

        tap(main.findViewById(R.id.llFollow)!!)
        val following = NewUser.screen(FriendListActivity::class.java)
        AppHost.run(1)
        // The page the pager shows: the following tab.
        val list = following.supportFragmentManager.fragments.filterIsInstance<FollowListFragment>().single { it.isMenuVisible }
        await { list.row { it.user_id == fan.id } >= 0 }
        val rv = list.requireView().findViewById<RecyclerView>(BR.id.listRv)!!
        assertTrue(list.mItemAdapter!!.data.first { it.user_id == fan.id }.name in rv.also { it.rows() }.texts())
        // Unfollowed again from the list: Confirm does it.
        tap(NewUser.row(rv, list.mItemAdapter!!.headerLayoutCount + list.row { it.user_id == fan.id }).findViewById(R.id.btnStatus)!!)
        await { following.dialog(AlertBtmDialog::class.java) != null }
        tap(following.dialog(AlertBtmDialog::class.java)!!.binding.confirmBtn)
        // Success means the fan's row has gone from the following list.
        await { list.row { it.user_id == fan.id } < 0 }
    }
}
