package com.torvelin.countrycode.adapter

import android.widget.Filter
import android.widget.Filterable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvelin.countrycode.Country
import com.torvelin.countrycode.R
import java.util.Locale

class CountryAdapter(layoutResId: Int, data: MutableList<Country>?) :
    BaseQuickAdapter<Country, BaseViewHolder>(layoutResId, data), Filterable {

    // Every search filters the full list given here, not the rows a previous search left.
    private val allData = this.data

    // The menu entry the list was opened for; "Cities" and "Currency" search that field.
    var searchField: String? = null

    /**
     * Binds one Country to its row; the iso2 code goes into the tvSymbol view.
     */
    override fun convert(holder: BaseViewHolder, item: Country) {

        holder.setText(R.id.tvName, item.title)
        holder.setText(R.id.tvCity, item.city)
        holder.setText(R.id.tvCurrency, item.currency)
        holder.setText(R.id.tvSymbol, item.iso2)
        holder.setText(R.id.phoneCode, item.prefix)
        holder.setImageDrawable(R.id.ivFlag, item.icon)
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * An empty query returns the full list. Otherwise an item is kept when its lowercased
             * city or currency (for those search fields), else its title or prefix, contains the
             * query, e.g. "62" matches prefix "+62" and "ind" matches "India".
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence.toString().lowercase(Locale.getDefault())
                val filterResults = FilterResults()
                filterResults.values =
                    if (charString.isEmpty()) allData else allData.filter {
                        when (searchField) {
                            "Cities" -> it.city.lowercase(Locale.ROOT).contains(charString)
                            "Currency" -> it.currency.lowercase(Locale.ROOT).contains(charString)
                            else -> it.title.lowercase(Locale.ROOT)
                                .contains(charString) || it.prefix.lowercase(Locale.ROOT)
                                .contains(charString)
                        }
                    }
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // The filtered list becomes the adapter's data; every row is redrawn because any
                // position may have changed.
                setNewInstance(filterResults?.values as MutableList<Country>)
                notifyDataSetChanged()
            }
        }
    }
}
