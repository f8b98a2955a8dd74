/*
 * Shows the details of one token transaction handed in through routing, but only while a user
 * session exists. The routed record and wallet id fill the amount, state, addresses, fee, hash,
 * block number and time. The wallet's chain id picks a block-explorer link, which is drawn as a QR
 * code and can be copied. Tapping a value copies it to the clipboard, and the state is shown as
 * success for every record.
 */
package com.teldavex.wallet.assets.activity.token

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.business.base.BaseActivity
import com.app.base.business.network.entity.wallet.TokenViewTrading
import com.app.common.utils.ToastUtil
import com.teldavex.wallet.assets.R
import com.teldavex.wallet.assets.databinding.ActivityTradRecordDetailsBinding
import manager.WalletManager
import com.app.common.utils.DisplayUtils
import qrcode.QrCodeUtils
import task.BackgroundTask
import dapp.DAppHelper
import clipboard.ClipboardHelper
import kotlin.jvm.JvmField
import kotlin.jvm.internal.Ref
import session.SessionHolder
import extension.onClick

@Route(path = "/wallet/TradRecordDetailsActivity")
class TokenTradRecordDetailsActivity : BaseActivity<ActivityTradRecordDetailsBinding>() {
    /**
     * Wallet id looked up to get the fee symbol and chain id; it stays 0 when the route does not
     * supply it.
     */
    @Autowired(name = "wId")
    @JvmField
    var walletId: Long=0
    @Autowired(name = "aId")
    @JvmField
    var assetId: Long=0
    /**
     * Record being shown; when it is null, initData fills nothing and only the title is set.
     */
    @Autowired(name = "mTrading")
    @JvmField
    var trading: TokenViewTrading? = null
    @SuppressLint("SetTextI18n")
    override fun initView() {
        setBackgroundColor(R.color.app_page_bg_color)
        titleBar.setTitle(R.string.trans_details_title)
        // Without a logged-in user the page closes before initData runs, so no transaction fields
        // are filled.
        if (SessionHolder.get().user == null) {
            finish()
            return
        }
        initData()
    }

    @SuppressLint("SetTextI18n")
    fun initData() {
        trading?.let {
            //提币（-），充值（+）
            val symbol_integer =  if (it.transaction_type == 0) "-" else "+"
            val symbol_value = symbol_integer+trading!!.value + "  " + it.symbol_Name
            binding.tvAmount.setText(symbol_value)
            binding.progress.visibility = View.GONE
            binding.ivState.setImageResource(R.mipmap.icon_transaction_success)
            binding.tvState.setText(getString(R.string.trans_state_success))
            binding.tvState.setTextColor(ContextCompat.getColor(mActivity,R.color.trad_success))

            //发送方
            binding.tvSendAddress.setText(trading!!.from_address)
            binding.tvReceiverAddress.setText(trading!!.to_address)
            // The fee unit comes from the wallet's symbol; if no wallet matches the id, the null
            // symbol is appended as the text "null".
            binding.tvCost.setText(trading!!.gas+"  "+ WalletManager.getInstance().getWallet(walletId)?.symbol)

            //交易历史网站
            val trading_url_arrays = Ref.ObjectRef<String>()
            trading_url_arrays.element= ""
            var chain_id = WalletManager.getInstance().getWallet(walletId)?.bcId
            when(chain_id){
                1L -> trading_url_arrays.element= "https://cn.etherscan.com/tx/"+trading!!.transaction_hash
                56L -> trading_url_arrays.element= "https://bscscan.com/tx/"+trading!!.transaction_hash
            }
            // The first lambda decodes the logo and encodes the link as an 80dp QR bitmap in dark
            // gray with that logo; the second lambda puts the result on the image view.
            BackgroundTask<Bitmap?>().execute({
                val bitmap = BitmapFactory.decodeResource(mActivity.resources, R.mipmap.logo_code)
                QrCodeUtils.syncEncodeQRCode(
                    trading_url_arrays.element,
                    DisplayUtils.dp2px(mActivity, 80f),
                    Color.parseColor("#333333"),
                    bitmap
                )
            },{ bitmap ->
                binding.ivQrCode.setImageBitmap(bitmap)
            })

            binding.tvHash.setText(trading!!.transaction_hash)
            binding.tvBlNo.setText(trading!!.block_number)
            binding.tvDateTime.setText(trading!!.block_timestamp)

            // Each copy handler copies the matching field of the record under its own label and
            // shows the same toast.
            binding.tvSendAddress.onClick {
                ClipboardHelper.copy("address", trading!!.from_address)
                ToastUtil.showMessage(getString(R.string.copy_success))
            }
            binding.tvReceiverAddress.onClick {
                ClipboardHelper.copy("address", trading!!.to_address)
                ToastUtil.showMessage(getString(R.string.copy_success))
            }
            binding.tvCopyUrl.onClick {
                ClipboardHelper.copy("url", trading_url_arrays.element)
                ToastUtil.showMessage(getString(R.string.copy_success))
            }
            binding.tvHash.onClick {
                ClipboardHelper.copy("hash", trading!!.transaction_hash)
                ToastUtil.showMessage(getString(R.string.copy_success))
            }
            binding.tvBlNo.onClick {
                ClipboardHelper.copy("no", trading!!.block_number)
                ToastUtil.showMessage(getString(R.string.copy_success))
            }

            // The chain id is looked up again to add the dApp detail section: 1 uses the Ethereum
            // view, 56 the BSC view, and other ids call neither.
            when (WalletManager.getInstance().getWallet(walletId)?.bcId) {
                1L -> DAppHelper.showEthDetail(
                mActivity, trading!!.transaction_hash,
                binding.root, binding.layoutDApp
            )
                56L -> DAppHelper.showBscDetail(
                    mActivity, trading!!.transaction_hash,
                    binding.root, binding.layoutDApp
                )
            }
        }
    }

    /**
     * Supplies the inflated view binding that BaseActivity exposes as binding.
     */
    override fun getViewBind(inflater: LayoutInflater): ActivityTradRecordDetailsBinding =
        ActivityTradRecordDetailsBinding.inflate(inflater)

}
