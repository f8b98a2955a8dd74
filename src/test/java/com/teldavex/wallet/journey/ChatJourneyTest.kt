package com.teldavex.wallet.journey

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import cn.jiguang.imui.chatinput.ChatInputView
import cn.jiguang.imui.chatinput.more.ChatMoreView
import cn.jiguang.imui.chatinput.more.MenuMoreEnum
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.app.business.base.module.dialog.LuckyDrawDialogFragment
import com.app.business.base.module.dialog.VoteApplyDialogFragment
import com.app.business.base.module.dialog.WhiteUrlDialogFragment
import com.teldavex.wallet.R
import com.teldavex.wallet.assets.await
import com.teldavex.wallet.assets.dialog
import com.teldavex.wallet.assets.hold
import com.teldavex.wallet.assets.tap
import com.teldavex.wallet.assets.touch
import com.teldavex.wallet.assets.type
import com.teldavex.wallet.dao.Backend
import com.teldavex.wallet.dao.DaoMainFragment
import com.teldavex.wallet.dao.DaoSearchResultFragment
import com.teldavex.wallet.dao.Member
import com.teldavex.wallet.dao.rows
import com.teldavex.wallet.dao.texts
import com.teldavex.wallet.feature.activity.FeatureMsgPushActivity
import com.teldavex.wallet.host.AppHost
import com.teldavex.wallet.main.activity.MainActivity
import com.teldavex.wallet.main.activity.SearchActivity
import com.teldavex.wallet.main.activity.SearchResultActivity
import com.teldavex.wallet.stubserver.StubServers
import cn.jiguang.imui.chatinput.emoji.EmojiGifFragment
import com.app.business.base.module.web.WebActivity
import com.app.business.base.module.web.WebFragment
import io.rong.ShareMessageActivity
import io.rong.debox.message.EmojiGifMessage
import io.rong.debox.message.GroupInfoUpdateMessage
import io.rong.debox.message.LinkMessage
import io.rong.debox.message.LuckyBoxMessage
import io.rong.debox.message.LuckyBoxReceiveMessage
import io.rong.debox.message.LuckyDrawMessage
import io.rong.debox.message.VoteMessage
import io.rong.debox.ui.MessageListFragment
import io.rong.debox.ui.dialog.GroupMembersDialogFragment
import io.rong.debox.ui.group.GroupReadReceiptDetailActivity
import io.rong.debox.ui.group.GroupReadReceiptFragment
import io.rong.message.ImageMessage
import io.rong.message.ReferenceMessage
import io.rong.debox.message.TextAltMessage
import io.rong.debox.ui.MessageListActivity
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.debox.R as IR
import io.rong.debox.ui.redpack.LuckyBoxDialogFragment
import io.rong.debox.ui.redpack.LuckyBoxSendActivity
import io.rong.debox.ui.setting.GroupDaoInfoActivity
import io.rong.debox.ui.ticket.TicketListActivity
import io.rong.debox.ui.ticket.TicketPushActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.cloud.ImCloud
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.MessageContent
import java.io.File
import java.util.UUID
import org.robolectric.shadows.ShadowContentResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserManager

/**
 * The chat jobs as a new user reaches them: from the program's start, through the DAO tab's search,
 * a group's home page and its chat, or a fan's page on the Mine tab. The other member acts on the
 * backend and the IM cloud directly, as from another phone.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJourneyTest {

    private fun <T : Fragment> FragmentActivity.fragment(c: Class<T>): T = NewUser.fragment(this, c)

    /** What [other] received in the conversation [type]/[target] of its own store. */
    private fun received(other: Member, type: ConversationType, target: String): List<MessageContent> =
        ImCloud.getInstance().history(other.id, type, target, -1, 50).map { it.content }

    /** A group that [other] made and added the new user to; its id and name. */
    private fun invitedGroup(other: Member, tickets: Boolean = false): Pair<String, String> {
        val name = "Guild" + UUID.randomUUID().toString().take(6)
        val id = Backend.createDao(other, name)
        Backend.post(other, "dao/dao_member_add", "group_id" to id, "add_user_id" to listOf(UserManager.getUserId()))
        if (tickets) Backend.post(other, "dao/set_group_ticket", "id" to id, "ticket_switch" to 1)
        return id to name
    }

    /** DAO tab, search by name, the group's row, its home page, "chat". */
    private fun openGroupChat(main: MainActivity, name: String): MessageListActivity {
        tap(main.findViewById(R.id.tvDao)!!)
        AppHost.run(1)
        tap(main.fragment(DaoMainFragment::class.java).requireView().findViewById(R.id.ivSearch)!!)
        val search = NewUser.screen(SearchActivity::class.java)
        search.binding.topLayout.etInput.type(name)
        tap(search.binding.topLayout.tvCancel)
        val found = NewUser.screen(SearchResultActivity::class.java).fragment(DaoSearchResultFragment::class.java)
        await { found.mItemAdapter?.data?.any { it.name.trim() == name } == true }
        val adapter = found.mItemAdapter!!
        NewUser.tapRow(found.requireView().findViewById(R.id.listRv)!!, adapter.headerLayoutCount + adapter.data.indexOfFirst { it.name.trim() == name })
        val home = NewUser.screen(GroupDaoInfoActivity::class.java)
        await { home.binding.btnJoin.text == home.getString(R.string.chat) }
        tap(home.binding.btnJoin)
        return NewUser.screen(MessageListActivity::class.java)
    }

    private fun input(chat: MessageListActivity) = NewUser.views(chat.window.decorView).filterIsInstance<ChatInputView>().single()

    /** Types [text] into the chat's field and taps the send button beside it. */
    private fun send(chat: MessageListActivity, text: String) {
        val field = input(chat).inputView
        field.type(text)
        tap((field.parent.parent as ViewGroup).getChildAt(1))
    }

    /** The "+" button under the field, then the menu's [item]. */
    private fun menu(chat: MessageListActivity, item: MenuMoreEnum) {
        val grid = NewUser.views(input(chat)).filterIsInstance<RecyclerView>().single { it.adapter is ChatMoreView.MoreDialogAdapter }
        val adapter = grid.adapter as ChatMoreView.MoreDialogAdapter
        await { adapter.data.any { it.moreEnum == item } }
        tap((input(chat).getChildAt(1) as ViewGroup).getChildAt(4))
        NewUser.tapRow(grid, adapter.data.indexOfFirst { it.moreEnum == item })
    }

    /** The first row that [row] picks, scrolled onto the screen (rows() lays the list out on a tall page). */
    private fun shownRow(chat: MessageListActivity, row: (View) -> Boolean): View {
        val list = chat.findViewById<RecyclerView>(R.id.rvMessageList)!!
        val at = list.getChildAdapterPosition(list.rows().first(row))
        list.scrollToPosition(at)
        AppHost.run(1)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** A finger held on the bubble of the first row that [row] picks, then on the menu's [action]. */
    private fun longPress(chat: MessageListActivity, action: String, row: (View) -> Boolean) {
        hold(shownRow(chat, row).findViewById(BaseMessageItemProvider.ID_CONTENT)!!)
        AppHost.run(1)
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(IR.id.rv_content)!!
        // The menu stands on a background of its own, not on the chat's bubbles.
        assertTrue(menu.background != null)
        touch((0 until menu.childCount).map { menu.getChildAt(it) }.first { action in it.texts() })
    }

    /** Every text of the chat's message list. */
    private fun history(chat: MessageListActivity): List<String> =
        chat.findViewById<RecyclerView>(R.id.rvMessageList)!!.let { it.rows(); it.texts() }

    @Test
    fun groupChat_aTextReachesTheOtherMemberAndTheReplyShowsInTheChat() {
        val main = NewUser.withWallet()
        val other = Backend.member()
        val (group, name) = invitedGroup(other)
        Backend.post(other, "dao/set_builder", "group_id" to group, "builders" to listOf(UserManager.getUserId()))
        val chat = openGroupChat(main, name)
        await { RongIMClient.getInstance().currentUserId == UserManager.getUserId() }

        send(chat, "")
        send(chat, "gm guild")
        await { received(other, ConversationType.GROUP, group).any { (it as? TextAltMessage)?.content == "gm guild" } }
        // The empty send went nowhere.
        assertEquals(listOf("gm guild"), received(other, ConversationType.GROUP, group).filterIsInstance<TextAltMessage>().map { it.content })
        assertEquals("", input(chat).inputView.text.toString())

        ImCloud.getInstance().sendFromServer(other.id, ConversationType.GROUP, group, TextAltMessage.obtain("welcome aboard"))
        await { history(chat).any { "welcome aboard" in it } }
        val listed = RongIMClient.getInstance().getConversationListSync(ConversationType.GROUP).single { it.targetId == group }
        assertEquals("welcome aboard", (listed.latestMessage as TextAltMessage).content)
        // The plugin row offers Poke once.
        assertEquals(1, NewUser.fragment(chat, MessageListFragment::class.java).binding.rongExtension.texts().count { it == "Poke" })
        // The other member renames the group: the open chat's title shows the new name.
        ImCloud.getInstance().sendFromServer(other.id, ConversationType.GROUP, group, GroupInfoUpdateMessage("""{"groupId":"$group","groupName":"$name Two","groupIcon":"","notice":"","note":""}""".toByteArray()))
        await { chat.findViewById<android.widget.TextView>(com.app.common.R.id.tvTitle)!!.text.startsWith("$name Two") }
        // His link card to a host the app does not trust offers to add the host.
        ImCloud.getInstance().sendFromServer(other.id, ConversationType.GROUP, group, LinkMessage().apply { link = "https://elsewhere.example/x"; title = "Elsewhere" })
        await { history(chat).any { "Elsewhere" in it } }
        tap(chat.findViewById<RecyclerView>(R.id.rvMessageList)!!.rows().first { "Elsewhere" in it.texts() }.findViewById(IR.id.receiveLinkLayout)!!)
        await { chat.dialog(WhiteUrlDialogFragment::class.java) != null }
        chat.dialog(WhiteUrlDialogFragment::class.java)!!.dismiss()

        // As a builder, the new user selects a message and posts it to the group's feed; the founder reads it back.
        longPress(chat, "Select") { v -> "gm guild" in v.texts() }
        tap(chat.binding.ivPush)
        val post = NewUser.screen(FeatureMsgPushActivity::class.java)
        post.binding.etContent.type("from our chat")
        tap(post.titleBar.getRightView())
        await { post.isFinishing }
        val posted = (Backend.post(other, "feature/selected_private_list", "group_id" to group) as JSONArray).getJSONObject(0)
        // A message post (type 3) that the group keeps to its members until published.
        assertEquals(listOf("from our chat", 3, 0, "gm guild"), listOf(posted.getString("content"), posted.getIntValue("status"),
            posted.getIntValue("source"), posted.getJSONArray("message").getJSONObject(0).getString("content")))
        assertTrue((Backend.post(other, "feature/selected_public_list") as JSONArray).none { (it as JSONObject).getString("id") == posted.getString("id") })

        // The other member reads the chat: the text shows one reader, whose count opens the list of readers. The list
        // is there again when the screen is made from its saved state after the process has gone.
        ImCloud.getInstance().readReceiptResponse(other.id, ImCloud.getInstance().history(other.id, ConversationType.GROUP, group, -1, 50))
        val readState = { shownRow(chat) { v -> "gm guild" in v.texts() }.findViewById<TextView>(BaseMessageItemProvider.ID_READ_STATE)!! }
        await { readState().text == "1" }
        tap(readState())
        val readers = NewUser.screen(GroupReadReceiptDetailActivity::class.java)
        val readersOf = { a: FragmentActivity -> a.fragment(GroupReadReceiptFragment::class.java).mItemAdapter!!.data }
        await { readersOf(readers) == listOf(other.id) }
        val saved = Parcel.obtain().apply { writeBundle(Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(readers, it) }); setDataPosition(0) }
        val again = Robolectric.buildActivity(GroupReadReceiptDetailActivity::class.java, readers.intent).setup(saved.readBundle(javaClass.classLoader)).get()
        await { readersOf(again) == listOf(other.id) }
    }

    @Test
    fun luckyBox_sentFromTheChatMenuReachesTheMemberAndOpensInTheChat() {
        val main = NewUser.withWallet()
        val other = Backend.member()
        val (group, name) = invitedGroup(other)
        StubServers.grantVdbx(UserManager.getUserId(), "50", "reward")
        val chat = openGroupChat(main, name)

        menu(chat, MenuMoreEnum.LUCKY_BOX)
        val box = NewUser.screen(LuckyBoxSendActivity::class.java)
        AppHost.run(1)
        box.binding.etCoinCount.type("10")
        box.binding.etCount.type("4")
        await { box.binding.btnSubmit.isEnabled }
        tap(box.binding.btnSubmit)
        await { box.isFinishing }
        await { received(other, ConversationType.GROUP, group).any { it is LuckyBoxMessage } }

        AppHost.run(1)
        val list = chat.findViewById<RecyclerView>(R.id.rvMessageList)!!
        val shown = { list.rows(); NewUser.views(list).filter { (it.id == R.id.toLuckBoxLayout || it.id == R.id.formLuckBoxLayout) && it.isShown } }
        await { shown().isNotEmpty() }
        // The "+" panel closed again, so that the list shows the box.
        tap((input(chat).getChildAt(1) as ViewGroup).getChildAt(4))
        touch(shownRow(chat) { it.findViewById<View>(R.id.formLuckBoxLayout)?.isShown == true }.findViewById(R.id.formLuckBoxLayout)!!)
        await { chat.dialog(LuckyBoxDialogFragment::class.java) != null }
        val dialog = chat.dialog(LuckyBoxDialogFragment::class.java)!!
        tap(dialog.binding.openLayout)
        await { dialog.binding.tvLookDetail.visibility == View.VISIBLE }
        // The open is told in the chat: its sender (the new user here) sees who opened it, and so does the other member.
        val me = UserManager.getUserInfo(UserManager.getUserId())!!.name
        await { list.rows(); NewUser.views(list).any { it.id == R.id.tvReceiveTip && it.isShown && (it as TextView).text.startsWith(me) } }
        assertTrue(received(other, ConversationType.GROUP, group).any { it is LuckyBoxReceiveMessage && it.sentUserId == UserManager.getUserId() })
    }

    @Test
    fun ticket_writtenFromTheChatMenuIsOnTheServer() {
        val main = NewUser.withWallet()
        val other = Backend.member()
        val (group, name) = invitedGroup(other, tickets = true)
        // The group's pledge ends in 90 minutes and it has a notice: the pledge tip shows, and closing it shows the notice.
        StubServers.closeGroupIn(group, 90)
        Backend.post(other, "dao/update_dao_info", "group_id" to group, "key" to "notice", "value" to "Meet on Friday")
        val chat = openGroupChat(main, name)
        await { chat.binding.tvPledge.text.isNotEmpty() }
        assertEquals("", chat.binding.tvNotice.text.toString())
        touch(chat.binding.ivClosePledge)
        await { !chat.binding.pledgeLayout.isShown }
        await { chat.binding.tvNotice.text.toString() == "Meet on Friday" }

        menu(chat, MenuMoreEnum.TICKET)
        val tickets = NewUser.screen(TicketListActivity::class.java)
        tap(tickets.binding.ivPush)
        val write = NewUser.screen(TicketPushActivity::class.java)
        assertEquals(false, write.titleBar.getRightView().isEnabled)
        write.binding.etContent.type("The bot stopped answering")
        tap(write.titleBar.getRightView())
        await { write.isFinishing }
        val listed = Backend.post(NewUser.me(), "dao/member_ticket_list", "group_id" to group, "user_id" to NewUser.me().id, "status" to 0,
            "page" to 1, "size" to 10) as JSONArray
        assertEquals("The bot stopped answering", listed.getJSONObject(0).getJSONObject("ticket").getString("content"))
    }

    @Test
    fun privateChat_withAFanFromTheMineTab() {
        val main = NewUser.withWallet()
        val other = Backend.member()
        Backend.post(other, "dao/follow_new", "follow_id" to UserManager.getUserId(), "status" to 1)
        val page = NewUser.fanPage(main, other.id)
        AppHost.run(1)
        tap(page.binding.btnChat)
        val chat = NewUser.screen(MessageListActivity::class.java)

        send(chat, "hi from your fan page")
        await { received(other, ConversationType.PRIVATE, UserManager.getUserId()).any { (it as? TextAltMessage)?.content == "hi from your fan page" } }
        ImCloud.getInstance().sendFromServer(other.id, ConversationType.PRIVATE, UserManager.getUserId(), TextAltMessage.obtain("hello back"))
        await { history(chat).any { "hello back" in it } }

        // The banner offers to follow the fan back, and goes once followed.
        await { chat.binding.followLayout.isShown }
        tap(chat.binding.btnFollow)
        await { !chat.binding.followLayout.isShown }

        // A text typed and left unsent is there again when the chat opens again.
        input(chat).inputView.type("see you")
        chat.onBackPressed()
        NewUser.screen(page.javaClass)
        tap(page.binding.btnChat)
        await { input(NewUser.screen(MessageListActivity::class.java)).inputView.text.toString() == "see you" }
    }

    @Test
    fun groupChat_mentionQuotedReplyTranslationPhotosGifAndSharingOut() {
        val main = NewUser.withWallet()
        val other = Backend.member()
        val (group, name) = invitedGroup(other)
        val chat = openGroupChat(main, name)
        await { RongIMClient.getInstance().currentUserId == UserManager.getUserId() }
        ImCloud.getInstance().sendFromServer(other.id, ConversationType.GROUP, group, TextAltMessage.obtain("welcome aboard"))
        await { history(chat).any { "welcome aboard" in it } }
        val welcome = { v: View -> v.texts().any { "welcome aboard" in it } }

        // "@" opens the member picker.
        input(chat).inputView.type("@")
        await { chat.dialog(GroupMembersDialogFragment::class.java) != null }
        chat.dialog(GroupMembersDialogFragment::class.java)!!.dismiss()
        // A reply quoting the message reaches the other member with the quote; the quote bar shows until the reply
        // is sent, or until its close. A translation shows under the bubble.
        val bar = NewUser.fragment(chat, MessageListFragment::class.java).binding
        assertTrue(!bar.closeReference.isShown)
        longPress(chat, "Quote", welcome)
        assertTrue(bar.tvReferenceContent.isShown && "welcome aboard" in bar.tvReferenceContent.text)
        send(chat, "agreed")
        await { received(other, ConversationType.GROUP, group).any { it is ReferenceMessage && it.editSendText == "agreed" && (it.referMsg as TextAltMessage).content == "welcome aboard" } }
        await { !bar.tvReferenceContent.isShown }
        longPress(chat, "Quote", welcome)
        tap(bar.closeReference)
        assertTrue(!bar.tvReferenceContent.isShown)
        longPress(chat, "Translate", welcome)
        await { "[en] welcome aboard" in history(chat) }

        // Two pictures of the media store, picked on the photo panel, reach the other member.
        val files = (1..2).map { File(chat.cacheDir, "p$it.png").apply { outputStream().use { o -> Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o) } } }
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(p!!).apply { files.forEach { addRow(arrayOf(it.path, it.length(), 8, 8, 0)) } }
            override fun getType(u: Uri): String? = null
            override fun insert(u: Uri, v: ContentValues?): Uri? = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        tap((input(chat).getChildAt(1) as ViewGroup).getChildAt(1))
        val panel = NewUser.views(input(chat).selectPhotoView)
        panel.filter { it is android.widget.ImageView }.forEach { tap(it) }
        tap(panel.single { it is android.widget.Button && it.text == "Send" })
        await { received(other, ConversationType.GROUP, group).count { it is ImageMessage } == 2 }

        // A GIF the other member sends, favourited, joins the GIF tab.
        ImCloud.getInstance().sendFromServer(other.id, ConversationType.GROUP, group,
            EmojiGifMessage("""{"emojiId":"7","width":64,"height":64,"path":"${StubServers.url()}oss/cat.gif"}""".toByteArray()))
        val gif = { v: View -> v.findViewById<View>(IR.id.progress)?.visibility == View.GONE }
        await { chat.findViewById<RecyclerView>(R.id.rvMessageList)!!.rows().any(gif) }
        tap((input(chat).getChildAt(1) as ViewGroup).getChildAt(3))
        tap(NewUser.views(input(chat)).first { it is android.widget.TextView && it.text == "GIF" })
        // The panel closed again, so that the list shows the GIF to hold.
        tap((input(chat).getChildAt(1) as ViewGroup).getChildAt(3))
        longPress(chat, "Favourite", gif)
        await { NewUser.fragment(chat, EmojiGifFragment::class.java).binding.rvEmoji.adapter?.itemCount == 2 }

        // Selected messages go out as a picture or link; the forward picker names the chats.
        longPress(chat, "Select", welcome)
        tap(chat.binding.ivShareMessage)
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<ViewGroup>(IR.id.layoutContent)!!.getChildAt(0))
        val pick = NewUser.screen(io.rong.debox.ui.ForwardConversationListActivity::class.java)
        assertTrue(name in NewUser.row(pick.mItemAdapter.recyclerView, pick.mItemAdapter.headerLayoutCount).texts())
        pick.finish()
        tap(chat.binding.ivShareOut)
        // Shared as a picture (More), the messages are drawn in it.
        val out = NewUser.screen(ShareMessageActivity::class.java)
        shadowOf(out.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        NewUser.tapRow(out.binding.rvList, 2)
        await { shadowOf(out).peekNextStartedActivity() != null }
        val sent = shadowOf(out).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        val picture = out.contentResolver.openInputStream(sent.getParcelableExtra(android.content.Intent.EXTRA_STREAM)!!)!!.use { android.graphics.BitmapFactory.decodeStream(it) }
        assertTrue((0 until picture.height).flatMap { y -> (0 until picture.width).map { picture.getPixel(it, y) } }.distinct().size > 1)
    }

    @Test
    fun voteAndLuckyDraw_madeOnTheirPagesReachTheMemberAndTheStrips() {
        val main = NewUser.withWallet()
        val other = Backend.member()
        val (group, name) = invitedGroup(other)
        var chat = openGroupChat(main, name)
        for ((item, call) in listOf(MenuMoreEnum.VOTE to "vote", MenuMoreEnum.LUCKY_DRAW to "luckyDraw")) {
            menu(chat, item)
            val page = NewUser.fragment(NewUser.screen(WebActivity::class.java), WebFragment::class.java).web3View
            // The page's submit: the record, by the address of the provider the app gives the page, then its bridge call.
            val made = Backend.post(NewUser.me(), (if (call == "vote") "vote" else "lucky_draw") + "/create", "group_id" to group,
                "address" to NewUser.me().address, "title" to "Friday $call")
            val bridge = shadowOf(page).getJavascriptInterface("web3Bridge")!!
            bridge.javaClass.getDeclaredMethod(call, String::class.java).apply { isAccessible = true }.invoke(bridge, made.toString())
            AppHost.run(1)
            AppHost.current().finish()
        }
        await { received(other, ConversationType.GROUP, group).count { it is VoteMessage || it is LuckyDrawMessage } == 2 }
        // Tapping the vote card's bubble beside the card is no tap on the card; the card opens the vote.
        val card = { v: View -> v.findViewById<View>(IR.id.sentVoteLayout)?.isShown == true }
        await { chat.findViewById<RecyclerView>(R.id.rvMessageList)!!.rows().any(card) }
        val row = shownRow(chat, card)
        tap(row.findViewById(BaseMessageItemProvider.ID_CONTENT)!!)
        touch(row.findViewById(IR.id.sentVoteLayout)!!)
        NewUser.screen(WebActivity::class.java).finish()
        // A long press on the draw card opens the message menu.
        val draw = chat.findViewById<RecyclerView>(R.id.rvMessageList)!!.rows().first { it.findViewById<View>(IR.id.formLuckDrawLayout)?.isShown == true }
        assertTrue(draw.findViewById<View>(IR.id.formLuckDrawLayout)!!.performLongClick())
        // Opened again, the chat's strips count the group's vote and draw.
        chat.finish()
        chat = openGroupChat(main, name)
        val strips = NewUser.fragment(chat, MessageListFragment::class.java).binding
        await { strips.tvVoteCount.text.toString() == "1" && strips.tvLuckyCount.text.toString() == "1" }
        // Each strip lists its records.
        tap(strips.showVoteLayout)
        await { chat.dialog(VoteApplyDialogFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.rvList)?.adapter?.itemCount == 1 }
        tap(strips.showLuckyLayout)
        await { chat.dialog(LuckyDrawDialogFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.rvList)?.adapter?.itemCount == 1 }
    }

    @Test
    fun conversationList_byItsRoute_listsTheNewChatAndTheMainBadgeCountsIt() {
        val main = NewUser.withWallet()
        await { RongIMClient.getInstance().currentUserId == UserManager.getUserId() }
        val other = Backend.member()
        ImCloud.getInstance().sendFromServer(other.id, ConversationType.PRIVATE, UserManager.getUserId(), TextAltMessage.obtain("are you there"))
        // No tab names the conversation list's route; it is put on the main screen by that route.
        val list = ARouter.getInstance().build("/dao/SessionListFragment").navigation() as Fragment
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.listRv)!!
        val badge = main.binding.tvMsgCount
        await { AppHost.run(1); rows.adapter!!.itemCount == 1 && badge.text.toString() == "1" }
    }
}
