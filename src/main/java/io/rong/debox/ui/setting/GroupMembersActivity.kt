/*
 * Shows a group's member list inside a GroupMembersFragment and, for selection modes, turns the
 * picked members into a confirmed server request. initView reads targetId, isFounder and type, so
 * they must hold their routed values before it runs. With DEFAULT the screen only lists members.
 * Any other type adds a complete button to the title bar, and the fragment's selection callback
 * stores the picked members in list and enables or disables that button. A click joins the picked
 * names, asks for confirmation in a bottom dialog, then calls the HttpDaoRequest method for the
 * type and closes the screen on success.
 */
package io.rong.debox.ui.setting

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.dao.DaoMembers
import com.app.base.business.network.entity.dao.GroupMemberType
import com.app.base.business.network.request.HttpDaoRequest
import com.app.business.base.module.databinding.LayoutTopBtnRightBinding
import com.app.business.base.module.dialog.AlertBtmDialog
import com.app.business.base.module.fragment.GroupMembersFragment
import com.blankj.utilcode.util.KeyboardUtils

import io.rong.imkit.debox.databinding.ActivityGroupMembersBinding

import kotlin.jvm.JvmField

import extension.onClick
@Route(path = "/im/GroupMembersActivity")
class GroupMembersActivity : BaseActivity<ActivityGroupMembersBinding>() {


    /**
     * Group id passed to the fragment and to every request; it stays empty when no value is routed
     * in.
     */
    @JvmField
    @Autowired
    var targetId = ""

    /**
     * Only forwarded to GroupMembersFragment.newInstance.
     */
    @JvmField
    @Autowired
    var isFounder = false

    /**
     * Chooses the title, whether a complete button exists, and which request is sent.
     */
    @JvmField
    @Autowired
    var type = GroupMemberType.DEFAULT

    /**
     * Latest selection reported by the fragment. It stays null until the first callback and is
     * read only when the complete button is clicked.
     */
    private var list: List<DaoMembers>? = null


    /**
     * Runs on every close, including the finishes triggered by request callbacks.
     */
    override fun finish() {
        super.finish()
        KeyboardUtils.hideSoftInput(mActivity)
    }

    override fun initView() {
        // The transaction is begun first, and the chosen fragment is placed into it at the end of
        // initView.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = when (type) {
            GroupMemberType.DEFAULT -> {
                // No selection callback is given here, so list stays null for DEFAULT.
                titleBar.setTitle(getString(com.app.business.base.module.R.string.dao_member_list))
                GroupMembersFragment.newInstance(targetId, type, isFounder)
            }

            else -> {
                // Inflated without a parent because setRightView attaches it to the title bar
                // below.
                val binding = LayoutTopBtnRightBinding.inflate(LayoutInflater.from(mActivity), null, false)
                // SET_MOD keeps the button enabled with nothing selected, which is what allows an
                // empty moderator list to be sent. Other types start disabled until the fragment
                // reports members.
                if (type != GroupMemberType.SET_MOD) binding.tvComplete.setEnabled(false)
                binding.tvComplete.onClick {
                    // With nothing selected, SET_MOD and SET_BUILDER submit an empty list right away
                    if (list.isNullOrEmpty())
                        // INVITE and KICK_OUT fall through. Their button is only enabled while the
                        // selection is non-empty.
                        when (type) {
                            // The empty submit skips the confirmation dialog and closes without
                            // setting a result.
                            GroupMemberType.SET_MOD -> return@onClick HttpDaoRequest.daoSetMOD(
                                mActivity.lifecycleScope,
                                targetId,
                                mutableListOf(),
                                onSuccess = {
                                    finish()
                                },
                                onFinish = {
                                    dismissProgress()
                                })

                            GroupMemberType.SET_BUILDER -> return@onClick HttpDaoRequest.daoSetBuilder(
                                mActivity.lifecycleScope,
                                targetId,
                                mutableListOf(),
                                onSuccess = {
                                    finish()
                                },
                                onFinish = {
                                    dismissProgress()
                                })

                            else -> {}
                        }
                    // users collects display names with a separator after each one, and strings
                    // collects the user ids in the same order.
                    val users = StringBuilder()
                    val strings = mutableListOf<String>()
                    list?.forEach {
                        strings.add(it.user_id)
                        // The alias is used when it is non-empty; otherwise the plain name is
                        // used.
                        users.append(if (TextUtils.isEmpty(it.alias_name)) it.name else it.alias_name)
                            .append("、")
                    }
                    var string = users.toString()
                    // Drops the trailing separator, so members A and B give "A、B、" and then "A、B".
                    // The emptiness check avoids substring(0, -1) when no names were added.
                    if (!TextUtils.isEmpty(string)) string = string.substring(0, string.length - 1)
                    // Puts the joined names into a confirmation text for the type. Any type other
                    // than the three listed gets the moderator text.
                    val title = when (type) {
                        GroupMemberType.INVITE -> getString(
                            com.app.business.base.module.R.string.is_invitation_members,
                            string
                        )
                        GroupMemberType.KICK_OUT -> getString(
                            com.app.business.base.module.R.string.is_remove_members,
                            string
                        )
                        GroupMemberType.SET_BUILDER -> getString(
                            com.app.business.base.module.R.string.is_set_builder,
                            string
                        )
                        else -> getString(
                            com.app.business.base.module.R.string.is_set_mod_members,
                            string
                        )
                    }
                    // The request runs only from the confirm callback. A progress dialog is shown
                    // first and is dismissed in each request's onFinish.
                    AlertBtmDialog.showWithConfirmText(mActivity, title, getString(com.app.business.base.module.R.string.confirm), {
                        showProgressDialog()
                        when (type) {
                            // INVITE, KICK_OUT and SET_BUILDER report RESULT_OK with an empty
                            // Intent before finishing, while the moderator branch below only
                            // finishes.
                            GroupMemberType.INVITE -> HttpDaoRequest.daoMemberAdd(
                                mActivity.lifecycleScope,
                                targetId,
                                strings,
                                onSuccess = {
                                    setResult(Activity.RESULT_OK, Intent())
                                    finish()
                                },
                                onFinish = {
                                    dismissProgress()
                                })
                            GroupMemberType.KICK_OUT -> HttpDaoRequest.daoMemberRemove(
                                mActivity.lifecycleScope,
                                targetId,
                                strings,
                                onSuccess = {
                                    setResult(Activity.RESULT_OK, Intent())
                                    finish()
                                },
                                onFinish = {
                                    dismissProgress()
                                })

                            GroupMemberType.SET_BUILDER -> HttpDaoRequest.daoSetBuilder(
                                mActivity.lifecycleScope,
                                targetId,
                                strings,
                                onSuccess = {
                                    setResult(Activity.RESULT_OK, Intent())
                                    finish()
                                },
                                onFinish = {
                                    dismissProgress()
                                })

                            else -> HttpDaoRequest.daoSetMOD(
                                mActivity.lifecycleScope,
                                targetId,
                                strings,
                                onSuccess = {
                                    finish()
                                },
                                onFinish = {
                                    dismissProgress()
                                })
                        }
                    })
                }

                // Title for the selection modes. Any type not listed falls to the moderator title.
                val textId = when (type) {
                    GroupMemberType.INVITE -> com.app.business.base.module.R.string.rc_choose_members
                    GroupMemberType.KICK_OUT -> com.app.business.base.module.R.string.choose_remove_members
                    GroupMemberType.SET_BUILDER -> com.app.business.base.module.R.string.set_builder
                    else -> com.app.business.base.module.R.string.set_mod
                }
                titleBar.setTitle(getString(textId))
                    .setRightView(binding.root)
                // Each callback replaces list with the reported selection. The button is then
                // enabled only when the selection is non-empty, except for SET_MOD, where it is
                // never disabled.
                GroupMembersFragment.newInstance(targetId, type, isFounder) { data ->
                    list = data
                    if (type != GroupMemberType.SET_MOD) binding.tvComplete.setEnabled(!list.isNullOrEmpty())
                }
            }
        }

        // Puts the chosen fragment into the container view, replacing any fragment already there.
        // commit schedules the change rather than running it at once.
        fragmentTransaction.replace(com.app.business.base.module.R.id.fragment, fragment)
        fragmentTransaction.commit()

    }

    override fun getViewBind(inflater: LayoutInflater): ActivityGroupMembersBinding = ActivityGroupMembersBinding.inflate(inflater)


}
