/*
 * Fills each cell of the menu grid by writing its String item into the tvMenu text view of the
 * layout passed in.
 */
package com.torvelin.countrycode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvelin.countrycode.R

class MenuAdapter(layoutResId: Int, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    /**
     * Each menu cell shows its label.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvMenu, item)
    }
}
