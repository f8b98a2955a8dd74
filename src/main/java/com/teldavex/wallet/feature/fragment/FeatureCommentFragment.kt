/*
 * Shows one feature's comments as a paged pull-to-refresh list, with each comment's replies in a
 * nested list, and lets the user reply to, copy and delete comments. The base list fragment pages
 * through onCallback, which fetches a page and passes it to onHttpSuccess, and bindItemLayout
 * builds each row and its reply list. Replies start as events: a tap posts a CommentReplyEvent,
 * and sendComment is later called with that comment id and row position. commentCount is set from
 * page 1, raised by sendComment, lowered by confirmDelete and published over LiveEventBus. Each
 * row's statu field holds its reply-loading state, 1 while loading and 0 after.
 */
package com.teldavex.wallet.feature.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.business.base.pull.BaseListPullLoadFragment
import com.app.base.business.network.entity.feature.CommentList
import com.app.base.business.network.request.HttpFeatureRequest
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.common.utils.ToastUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldavex.wallet.feature.R
import com.teldavex.wallet.feature.adapter.CommentSecondItemAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import linktext.listener.LinkClickListener
import io.rong.imkit.widget.linkTextViewMovementMethod
import clipboard.ClipboardHelper
import user.UserManager
import router.UserRouter
import ui.ViewUtils
import image.ImageLoader
import scroll.RecyclerScroller
import text.ColorTextHelper
import event.CommentCountEvent
import event.CommentDeleteEvent
import event.CommentReplyEvent

/**
 * Rows are CommentList items that the base fragment's adapter renders with item_feature_comment.
 */
class FeatureCommentFragment : BaseListPullLoadFragment<CommentList>() {
    /**
     * Running total of comments and replies. It is set from the first page, then changed locally
     * on each send or delete without refetching.
     */
    private var commentCount = 0
    private var selfPush: Boolean = false
    /**
     * Set by a row's link listener and read by that row's comment click listener. One field serves
     * every row and is reset on each bind.
     */
    private var linkClicked: Boolean = false
    private var featureId = ""

    companion object {
        /**
         * The "id" and "isSelfPush" keys must match the keys initView reads.
         */
        fun newInstance(id: String, isSelfPush: Boolean): FeatureCommentFragment {
            val fragment = FeatureCommentFragment()
            val b = Bundle()
            b.putString("id", id)
            b.putBoolean("isSelfPush", isSelfPush)
            fragment.arguments = b
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        binding.listRv.isNestedScrollingEnabled = true
        // This page size also limits each reply page in reloadSecondComments.
        pageSize = 10
        featureId = arguments?.getString("id", "").toString()
        selfPush = arguments?.getBoolean("isSelfPush") == true
        addFootViewHeight(10)
    }

    override fun getErrorViewDrawableId(): Int {
        return R.mipmap.icon_comment_empty
    }

    /**
     * The base fragment calls this with the page number and size. A failure passes the message, or
     * an empty string, to onHttpFail.
     */
    override fun onCallback(pageNum: Int, size: Int) {
        HttpFeatureRequest.featureCommentListOne(
            mActivity.lifecycleScope, featureId, pageNum, size,
            {
                // Only the first page carries the total used as the comment count. It is stored in
                // commentCount and broadcast so other screens can show it.
                if (pageNum == 1) {
                    commentCount = it?.count!!
                    LiveEventBus.get(CommentCountEvent::class.simpleName.toString(), CommentCountEvent::class.java)
                        .post(CommentCountEvent(featureId, commentCount))
                }
                onHttpSuccess(it?.list)
            },
            { code, msg -> onHttpFail(msg ?: "") })
    }

    /**
     * The third event field is empty here but carries the reply id when a nested reply is tapped.
     * This lets listeners tell a reply to the comment from a reply to a reply. The name is the
     * alias when it is not empty, else the plain name.
     */
    override fun onAdapterItemClick(position: Int, item: CommentList) {
        super.onAdapterItemClick(position, item)
        LiveEventBus.get(
            CommentReplyEvent::class.simpleName.toString(), CommentReplyEvent::class.java
        ).post(
            CommentReplyEvent(
                position,
                item.id,
                "",
                if (TextUtils.isEmpty(item.alias_name)) item.name else item.alias_name.toString()
            )
        )
    }

    override fun getItemLayout(): Int {
        return R.layout.item_feature_comment
    }

    /**
     * confirmDelete does nothing for other users' comments, so only the user's own comments can be
     * removed. If the list is empty after removal, onRefresh reloads it.
     */
    override fun onAdapterItemLongClick(position: Int, item: CommentList) {
        super.onAdapterItemLongClick(position, item)
        confirmDelete(item.id, item.user_id) {
            mItemAdapter?.removeAt(position)
            mItemAdapter?.data?.run {
                if (this.isEmpty()) {
                    onRefresh()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItemLayout(holder: BaseViewHolder, position: Int, item: CommentList) {
        ImageLoader.loadImage(
            mActivity,
            item.avatar,
            holder.getView<ImageView>(R.id.rivAvatar)
        )
        holder.setText(
            R.id.tvUserName,
            if (!TextUtils.isEmpty(item.alias_name)) item.alias_name else item.name
        )
        val userName = holder.getView<TextView>(R.id.tvUserName)
        ColorTextHelper.applyColors(
            userName, mActivity, item.colors,
            R.color.color_999999
        )
        val comment = holder.getView<TextView>(R.id.tvComment)
        // Cleared before the new link listener is attached, so a flag left by a previous bind
        // cannot swallow this row's first click.
        linkClicked = false
        // Each flag takes the isMail or isTopic value, so only mail and topic link clicks skip the
        // item click that follows. Any other link click still reaches the row.
        comment.linkTextViewMovementMethod(
            item.comment,
            object : LinkClickListener {
                override fun onClickUrl(isMail: Boolean, url: String?) {
                    linkClicked = isMail
                }

                override fun onClickUrlTopic(isTopic: Boolean, topic: String?) {
                    linkClicked = isTopic
                }
            })
        // A click on a link inside the comment must not also trigger the item click
        comment.setOnClickListener {
            if (linkClicked) {
                linkClicked = false
                return@setOnClickListener
            }
            holder.itemView.performClick()
        }
        // Returning true consumes the long press, so the row's long-click delete does not also
        // fire.
        comment.setOnLongClickListener {
            ClipboardHelper.copy("comment", item.comment)
            ToastUtil.showMessage(mActivity.getString(R.string.copy_success))
            return@setOnLongClickListener true
        }
        holder.setText(R.id.tvDatetime, item.time)
        // The reply section is shown only when the reply count is above zero.
        if (item.secondComment != null && item.secondComment!!.count > 0) {
            holder.setGone(R.id.secondLayout, false)
            val rvSecondComments = holder.getView<RecyclerView>(R.id.rvSecondComments)
            // A new layout manager and adapter are made on each bind. Their listeners capture this
            // bind's item and position.
            rvSecondComments.layoutManager = LinearLayoutManager(mActivity)
            val commentSecondAdapter =
                CommentSecondItemAdapter()
            rvSecondComments.adapter = commentSecondAdapter
            commentSecondAdapter.setList(item.secondComment!!.list);
            // Posts the parent's position and id plus the tapped reply's id and display name, so a
            // reply lands under the same parent comment.
            commentSecondAdapter.setOnItemClickListener { adapter, view, replyPosition ->
                val reply = commentSecondAdapter.data[replyPosition]
                LiveEventBus.get(
                    CommentReplyEvent::class.simpleName.toString(), CommentReplyEvent::class.java
                ).post(
                    CommentReplyEvent(
                        position,
                        item.id,
                        reply.id,
                        if (TextUtils.isEmpty(reply.alias_name)) reply.name else reply.alias_name.toString()
                    )
                )
            }
            // After a reply is deleted, the count drops by one and all replies are refetched from
            // the start (isLoadAll true).
            commentSecondAdapter.setOnItemLongClickListener { adapter, view, replyPosition ->
                val reply = commentSecondAdapter.data[replyPosition]
                confirmDelete(reply.id, reply.user_id) {
                    commentSecondAdapter.removeAt(replyPosition)
                    item.secondComment!!.count -= 1
                    reloadSecondComments(item, position, true)
                }
                return@setOnItemLongClickListener true
            }

            // statu 1 means a reply page is loading: the more row shows the progress indicator in
            // place of the "show more" label.
            if (item.statu == 1) {
                holder.setGone(R.id.layoutMoreComment, false)
                holder.setGone(R.id.progressMore, false)
                holder.setGone(R.id.showMoreLayout, true)
            } else if (item.secondComment!!.count > commentSecondAdapter.data.size && !item.secondComment!!.list.isNullOrEmpty()) {
                holder.setGone(R.id.layoutMoreComment, false)
                if (item.secondComment?.list != null) {
                    holder.setText(
                        R.id.tvMore, mActivity.getString(
                            R.string.comment_more_reply,
                            (item.secondComment!!.count - item.secondComment!!.list!!.size).toString()
                        )
                    )
                }

                // When idle the label shows. Any statu other than 0 or 1 also shows the progress
                // indicator.
                if (item.statu == 0) {
                    holder.setGone(R.id.progressMore, true)
                    holder.setGone(R.id.showMoreLayout, false)
                } else {
                    holder.setGone(R.id.progressMore, false)
                    holder.setGone(R.id.showMoreLayout, true)
                }
            } else {
                // Every reply is already shown, so the more row is hidden.
                holder.setGone(R.id.layoutMoreComment, true)
            }
        } else {
            holder.setGone(R.id.secondLayout, true)
        }
        ViewUtils.onClick(holder.getView<View>(R.id.rivAvatar)) {
            UserRouter.openUser(item.user_id)
        }
        // Loads the next page after the last shown reply and appends it.
        ViewUtils.onClick(holder.getView<View>(R.id.layoutMoreComment)) {
            reloadSecondComments(item, position, false)
        }
    }

    /**
     * An empty commentId posts a top-level comment. Otherwise position must be the parent's index
     * in the adapter. The progress dialog is closed by the last callback, while the failure
     * callback does nothing.
     */
    fun sendComment(
        comment: String,
        commentId: String,
        sId: String,
        replyName: String,
        position: Int,
        onSuccess: (Int) -> Unit
    ) {
        showProgressDialog()
        HttpFeatureRequest.featureComment(
            mActivity.lifecycleScope,
            featureId,
            commentId,
            sId,
            replyName,
            comment,
            {
                // An empty commentId means a top-level comment, otherwise a reply to the item at position
                if (commentId.isEmpty()) {
                    if (it != null) {
                        // The new comment goes to the top, so the list is first scrolled to
                        // position 0 and the comment is inserted at index 0.
                        RecyclerScroller.scrollToPosition(binding.listRv, 0)
                        mItemAdapter?.addData(0, it)
                    }
                } else {
                    val parent = mItemAdapter?.data!![position]
                    if (it != null) {
                        // The first reply creates the list with a count of 1, and each later reply
                        // adds one. If secondComment is null, no reply is stored.
                        if (parent.secondComment?.list == null) {
                            parent.secondComment?.list = ArrayList()
                            parent.secondComment?.count = 1
                        } else {
                            parent.secondComment?.count = parent.secondComment?.count!! + 1
                        }
                        // The newest reply goes first. setData rebinds the parent row so its reply
                        // list and more row are rebuilt.
                        parent.secondComment?.list?.add(0, it)
                        RecyclerScroller.scrollToPosition(binding.listRv, position)
                        mItemAdapter?.setData(position, parent)
                    }
                }
                // Each sent comment or reply adds one to the comment count, and onSuccess gets the
                // new total.
                commentCount += 1
                onSuccess(commentCount)
            },
            { _, _ -> }, {
                dismissProgress()
            })
    }

    /**
     * For other users' comments it returns without showing a dialog. commentId must parse as an
     * Int, since toInt throws on any other text. With a count of 12, the event carries 12 and
     * commentCount becomes 11.
     */
    private fun confirmDelete(commentId: String, userId: String, onSucceeded: () -> Unit) {
        if (userId != UserManager.getUserId()) return
        val mActivity = this.mActivity
        AlertBtmDialog.showConfirmCancel(
            mActivity,
            mActivity.getString(R.string.delete_comment),
            onConfirm = {
                showProgressDialog()
                HttpFeatureRequest.featureCommentDelete(
                    mActivity.lifecycleScope,
                    commentId.toInt(),
                    {
                        // The event carries the count before the deletion; it is lowered after.
                        LiveEventBus.get(CommentDeleteEvent::class.simpleName.toString(), CommentDeleteEvent::class.java)
                            .post(CommentDeleteEvent(commentCount, featureId))
                        commentCount -= 1
                        onSucceeded()
                    },
                    { _, _ -> }, {
                        dismissProgress()
                    })
            }
        )
    }

    /**
     * Marks the row as loading (statu 1) and rebinds it so progress shows before the request
     * starts. With isLoadAll false, the list must hold at least one reply, because its last
     * lastTime is the paging cursor. With isLoadAll true, an empty cursor fetches from the start.
     */
    private fun reloadSecondComments(item: CommentList, position: Int, isLoadAll: Boolean) {
        val mActivity = this.mActivity
        item.statu = 1
        this.mItemAdapter?.setData(position, item)
        var secondComments: MutableList<CommentList>? = item.secondComment?.list
        val lastTime =
            if (isLoadAll) "" else secondComments!![secondComments!!.size - 1].lastTime
        HttpFeatureRequest.featureCommentListTwo(
            mActivity.lifecycleScope,
            item.id,
            lastTime,
            pageSize,
            {
                // Loading all replaces the list with the response, even when the response has no
                // list. Paging appends instead.
                if (isLoadAll) {
                    secondComments = it?.list
                } else if (it?.list != null) {
                    if (secondComments == null) {
                        secondComments = ArrayList()
                    }
                    secondComments!!.addAll(it.list!!)
                }
                // Both success and failure set statu back to 0 and rebind, so the row leaves its
                // loading state either way.
                item.statu = 0
                item.secondComment?.list = secondComments
                this.mItemAdapter?.setData(position, item)
            },
            { _, msg ->
                item.statu = 0
                this.mItemAdapter?.setData(position, item)
                ToastUtil.showMessage(msg)
            }, {})
    }

    /**
     * The empty state reuses the icon shown on errors, with its own label.
     */
    override fun getEmptyViewLabel(): String {
        return mActivity.getString(R.string.comment_empty)
    }

    override fun getEmptyViewDrawableId(): Int {
        return R.mipmap.icon_comment_empty
    }

}
