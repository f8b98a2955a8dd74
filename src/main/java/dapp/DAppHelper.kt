/*
 * Adds one tappable row per block explorer into a given layout; tapping opens the transaction's
 * explorer page through LinkNavigator, titled with the explorer's name.
 */
package dapp

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldavex.wallet.assets.R
import link.LinkNavigator

/**
 * Shortcuts under a transaction to look at it on its chain's block explorer (chain 1: Etherscan,
 * chain 56: BscScan).
 */
object DAppHelper {

    fun showEthDetail(activity: Activity, txHash: String?, root: View, layout: ViewGroup) =
        addExplorer(activity, layout, "Etherscan", "https://etherscan.io/tx/$txHash")

    fun showBscDetail(activity: Activity, txHash: String?, root: View, layout: ViewGroup) =
        addExplorer(activity, layout, "BscScan", "https://bscscan.com/tx/$txHash")

    private fun addExplorer(activity: Activity, layout: ViewGroup, name: String, url: String) {
        // Inflated against layout without attaching, so it takes layout's params, then added
        // explicitly; each call adds another row.
        val item = LayoutInflater.from(activity).inflate(R.layout.layout_trad_dapp, layout, false)
        item.findViewById<TextView>(R.id.tvName)?.text = name
        item.setOnClickListener { LinkNavigator.openLink(url, name) }
        layout.addView(item)
    }
}
