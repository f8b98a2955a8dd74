/*
 * Screen for writing a new feature post or editing an existing one, with a text body, photos, a
 * public/private toggle and a reward toggle. initViews wires the toggles and the text counter,
 * then runs onNewIntent to prefill from shared clip data or a cached draft, and loadDetail to
 * fetch the post when id is set. onCompleteSubmit builds a FeatureEntity from the current views
 * and sends it as an update or a new push. On success it clears the draft, marks saved and posts a
 * refresh event. Back presses go through handleBackExit, which may offer to save a draft under
 * draftKey.
 */
package com.teldavex.wallet.feature.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.app.base.business.network.entity.feature.FeatureCacheEntity
import com.app.base.business.network.entity.feature.FeatureEntity
import com.app.base.business.network.request.HttpFeatureRequest
import com.app.business.base.module.base.BasePhotoActivity
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.enums.FeaturePushType
import com.app.common.utils.ActivityUtils
import com.app.common.utils.InputFilterEnCh
import com.blankj.utilcode.util.KeyboardUtils
import com.teldavex.wallet.feature.R
import com.teldavex.wallet.feature.databinding.ActivityPushFeatureBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import clipboard.ClipDataResolver
import prefs.AppPrefs
import cache.CacheManager
import kotlin.jvm.JvmField
import user.UserManager
import extension.onClick
import edittext.EditTextHelper
import event.RefreshEvent2

@Route(path = "/feature/FeaturePushActivity")
class FeaturePushActivity : BasePhotoActivity<ActivityPushFeatureBinding>() {
    /**
     * Group id, filled from the "targetId" extra. An empty value also makes the public/private
     * toggle visible and tappable.
     */
    @Autowired(name = "targetId")
    @JvmField
    var bcId: String = ""

    /**
     * Id of the post being edited. When it is non-empty, the screen loads details, calls
     * featureUpdate, asks to save on exit and ignores shared content and drafts.
     */
    @Autowired
    @JvmField
    var id: String = ""

    /**
     * Sent as the status code. Only TYPE_IMAGE_TEXT makes buildEntity include text and photos.
     */
    private var type = FeaturePushType.TYPE_IMAGE_TEXT

    /**
     * Set after a successful submit so handleBackExit skips the draft prompt.
     */
    private var saved = false

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // New posts default to public until loadCache or loadDetail overrides the toggle.
        binding.tvLookStatus.isSelected = true
        // The reward toggle starts from the stored preference, and each tap writes the new value
        // back.
        binding.tvRewardStatus.isSelected = AppPrefs.isRewardEnabled()
        refreshLookText()
        if (TextUtils.isEmpty(bcId)) {
            binding.tvLookStatus.visibility = View.VISIBLE
            binding.tvLookStatus.onClick {
                binding.tvLookStatus.isSelected = !binding.tvLookStatus.isSelected
                refreshLookText()
            }
        } else {
            binding.tvLookStatus.visibility = View.GONE
        }
        binding.tvRewardStatus.onClick {
            binding.tvRewardStatus.isSelected = !binding.tvRewardStatus.isSelected
            AppPrefs.setRewardEnabled(binding.tvRewardStatus.isSelected)
        }
        binding.etContent.wrapPattern()
            .setSpanColor(ContextCompat.getColor(mActivity, R.color.app_link_color))
        EditTextHelper.onTextChanged(binding.etContent) {
            setCompleteViewEnabled(!TextUtils.isEmpty(it))
        }
        // The filter's callback keeps the counter label as "inputCount/maxCount" while typing.
        binding.etContent.filters = arrayOf<InputFilter>(
            InputFilterEnCh(
                10000,
                4000,
                500,
                { maxCount, inputCount ->
                    binding.tvContentNum.text = "$inputCount/$maxCount"
                }
            )
        )
        // Runs the intent handling once at launch, so content shared into a fresh start is treated
        // like a later delivered intent.
        onNewIntent(intent)
        // Returns at once for a new post.
        loadDetail()
    }


    private fun loadCache() {
        // An empty string means no draft, because every place that clears a draft writes "".
        val cache = CacheManager.get().getString(draftKey())
        if (!TextUtils.isEmpty(cache)) {
            val entity = JSON.parseObject(cache, FeatureCacheEntity::class.java)
            binding.etContent.setText(entity.content)
            if (!TextUtils.isEmpty(entity.content)) {
                binding.etContent.setSelection(entity.content.length)
                KeyboardUtils.showSoftInput(binding.etContent)
            }
            // Uses the same encoding as buildEntity, where "0" means public and reward "1" means
            // on.
            binding.tvLookStatus.isSelected = entity.private == "0"
            binding.tvRewardStatus.isSelected = entity.reward == "1"
            refreshLookText()
            photoItemAdapter?.setList(entity.img)
            // The photo list stays hidden when the draft has no images.
            rvPhoto().visibility =
                if (photoItemAdapter?.data.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // A true result means a dialog now owns the exit, so the default back action is skipped.
        if (handleBackExit()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * The toolbar back button follows the same exit path as the system back.
     */
    override fun interceptLeftBack(): Boolean {
        return handleBackExit()
    }

    override fun onCompleteSubmit() {
        val entity = buildEntity()
        showProgressDialog()
        // A non-empty id sends featureUpdate, otherwise featurePush. Both success branches do the
        // same work.
        if (!TextUtils.isEmpty(id)) {
            HttpFeatureRequest.featureUpdate(mActivity.lifecycleScope, entity, {
                // Clears the draft and sets saved so a later back press does not prompt. It then
                // closes any open details screen and posts RefreshEvent2 so listeners reload.
                CacheManager.get().put(draftKey(), "")
                saved = true
                ActivityUtils.get().finishActivity(FeatureDetailsActivity::class.java.name)
                LiveEventBus.get(RefreshEvent2::class.simpleName.toString(), RefreshEvent2::class.java)
                    .post(RefreshEvent2(null))
                finish()
            }, onFinish = {
                dismissProgress()
            })
            return
        }
        // onFinish dismisses the progress dialog that was shown before the request.
        HttpFeatureRequest.featurePush(mActivity.lifecycleScope, entity, {
            CacheManager.get().put(draftKey(), "")
            saved = true
            ActivityUtils.get().finishActivity(FeatureDetailsActivity::class.java.name)
            LiveEventBus.get(RefreshEvent2::class.simpleName.toString(), RefreshEvent2::class.java)
                .post(RefreshEvent2(null))
            finish()
        }, onFinish = {
            dismissProgress()
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // In edit mode shared content and drafts are ignored, and loadDetail fills the views
        // instead.
        if (TextUtils.isEmpty(id)) {
            if (intent?.clipData != null) {
                ClipDataResolver.resolve(
                    mActivity,
                    intent.type,
                    intent.clipData
                ) { state, localPaths, content ->
                    // 1: shared files, -1: nothing usable, 0: shared text
                    when (state) {
                        // Each shared file becomes a preselected image LocalMedia with its path as
                        // both path and realPath, plus size and dimensions. The list is then
                        // passed to upLoad.
                        1 -> {
                            if (!localPaths.isNullOrEmpty()) {
                                val files = mutableListOf<LocalMedia>()
                                for (path in localPaths) {
                                    val media = LocalMedia()
                                    media.duration = path.duration
                                    media.path = path.filePath
                                    media.realPath = path.filePath
                                    media.isChecked = true
                                    media.position = 0
                                    media.num = 1
                                    media.mimeType = "image"
                                    media.chooseModel = 0
                                    media.width = path.width
                                    media.height = path.height
                                    media.size = path.longFileSize
                                    media.isOriginal = true
                                    files.add(media)
                                }
                                upLoad(files)
                            } else {
                                // If the share yields no files, the saved draft is shown instead.
                                loadCache()
                            }
                        }
                        -1 -> {
                            loadCache()
                        }
                        0 -> {
                            // Shared text replaces the body, and no draft is loaded in this case.
                            binding.etContent.setText(content)
                            if (!TextUtils.isEmpty(content)) {
                                binding.etContent.setSelection(content!!.length)
                                KeyboardUtils.showSoftInput(binding.etContent)
                            }
                        }
                    }
                }
            } else {
                loadCache()
            }
        }
    }

    private fun buildEntity(): FeatureEntity {
        val entity = FeatureEntity()
        // The id is only set when editing.
        if (!TextUtils.isEmpty(id)) {
            entity.id = id
        }
        entity.group_id = bcId
        entity.status = type.code.toString()
        // The toggle is inverted into the request: public selected gives private "0" and
        // deselected gives "1". Reward selected gives "1".
        entity.private = if (binding.tvLookStatus.isSelected) "0" else "1"
        entity.reward = if (binding.tvRewardStatus.isSelected) "1" else "0"
        entity.topic = binding.etContent.getTagList()
        if (type == FeaturePushType.TYPE_IMAGE_TEXT) {
            // This also hides the keyboard when handleBackExit calls buildEntity.
            KeyboardUtils.hideSoftInput(binding.etContent)
            entity.content = EditTextHelper.getText(binding.etContent)
            entity.img = listPhoto
        }
        return entity
    }


    private fun loadDetail() {
        if (TextUtils.isEmpty(id)) {
            return
        }
        // The loading view stays until success switches to the default view or failure shows the
        // error message.
        showLoadingView()
        HttpFeatureRequest.featureDetails(
            mActivity.lifecycleScope,
            id,
            UserManager.getUserId(),
            {
                binding.etContent.setText(it?.content)
                it?.content?.let { text ->
                    if (!TextUtils.isEmpty(text)) {
                        binding.etContent.setSelection(text.length)
                        KeyboardUtils.showSoftInput(binding.etContent)
                    }
                }
                // A null detail leaves both toggles off. is_private 0 means public and is_reward 1
                // means reward on.
                binding.tvLookStatus.isSelected = it != null && it.is_private == 0
                binding.tvRewardStatus.isSelected = it != null && it.is_reward == 1
                refreshLookText()
                val mediaList = mutableListOf<LocalMedia>()
                // Remote images keep the URL as path, realPath and customData, with duration 0 and
                // no size or dimensions set.
                it?.img?.forEach { file ->
                    val media = LocalMedia()
                    media.duration = 0
                    media.path = file
                    media.realPath = file
                    media.isChecked = true
                    media.position = 0
                    media.num = 1
                    media.mimeType = "image"
                    media.chooseModel = 0
                    media.customData = file
                    media.isOriginal = true
                    mediaList.add(media)
                }
                photoItemAdapter?.setList(mediaList)
                rvPhoto().visibility =
                    if (photoItemAdapter?.data.isNullOrEmpty()) View.GONE else View.VISIBLE
                showDefaultView()
            },
            { _, msg ->
                showErrorView(msg)
            })
    }


    /**
     * A selected toggle reads as public, and a deselected one reads as private.
     */
    private fun refreshLookText() {
        val isSelected = binding.tvLookStatus.isSelected
        binding.tvLookStatus.text = mActivity.getString(
            if (isSelected) {
                R.string.public_text
            } else {
                R.string.private_text
            }
        )
    }

    /**
     * Returns true when a dialog has taken over the exit. In edit mode it always asks: confirm
     * resubmits through onCompleteSubmit, and cancel finishes without saving.
     */
    private fun handleBackExit(): Boolean {
        if (!TextUtils.isEmpty(id)) {
            AlertBtmDialog.showConfirmCancel(
                mActivity,
                mActivity.getString(R.string.save_exit),
                {
                    onCompleteSubmit()
                }, {
                    finish()
                })
            return true
        }
        // For an unsubmitted new post with text or photos, the user may keep or discard a draft.
        // With neither, the draft is cleared.
        if (!saved) {
            val entity = buildEntity()
            if (!TextUtils.isEmpty(entity.content) || entity.img.isNotEmpty()) {
                AlertBtmDialog.showConfirmCancel(
                    mActivity,
                    mActivity.getString(R.string.feature_draft),
                    {
                        val cache = FeatureCacheEntity()
                        cache.private = entity.private
                        cache.reward = entity.reward
                        cache.content = entity.content
                        // The draft stores the full media entries, not just the URLs in
                        // listPhoto, so loadCache can rebuild the photo list.
                        cache.img = getListMediaPhoto() ?: mutableListOf()
                        CacheManager.get().put(draftKey(), JSON.toJSONString(cache))
                        finish()
                    }, {
                        // Discarding also wipes any earlier draft for this key.
                        CacheManager.get().put(draftKey(), "")
                        finish()
                    })
                return true
            } else {
                CacheManager.get().put(draftKey(), "")
            }
        }
        // Reached after a submit or when there is nothing to keep. The draft is cleared and the
        // default back proceeds.
        CacheManager.get().put(draftKey(), "")
        return false
    }

    /**
     * Drafts are kept per user and per group. An empty bcId gives one shared draft for posts
     * outside any group. An edited post's key ends with its id, so saving the edit leaves the new
     * post's draft alone.
     */
    private fun draftKey(): String {
        // For example, user 42 with an empty bcId and id gives "feature_draft_42_". Editing post 7
        // in group 3 gives "feature_draft_42_3_7".
        return "feature_draft_${UserManager.getUserId()}_${bcId}" + if (TextUtils.isEmpty(id)) "" else "_$id"
    }

    /**
     * Publish starts disabled, and the onTextChanged hook enables it once the body is non-empty.
     */
    override fun initCompleteViewEnabled(): Boolean {
        return false
    }


    override fun completeText(): String {
        return getString(R.string.publish)
    }

    override fun titleText(): String {
        return ""
    }

    /**
     * Gives the base photo screen the image-text view and the photo list it works with.
     */
    override fun photoClickView(): View {
        return binding.ivImageText
    }

    override fun rvPhoto(): RecyclerView {
        return binding.rvPhoto
    }

    override fun getViewBind(inflater: LayoutInflater): ActivityPushFeatureBinding {
        return ActivityPushFeatureBinding.inflate(inflater)
    }
}
