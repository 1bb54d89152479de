/*
 * Holds one country's fields; the init block sets the display strings and looks up a flag drawable
 * named flag_ followed by the lowercased iso2.
 */
package com.torvelin.countrycode

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import java.io.Serializable

data class Country(
    var id: String = "",
    var title: String = "",
    var iso2: String = "",
    var city: String = "",
    var currency: String = "",
    val context: Context
) : Serializable {
    var prefix = ""
    var timezone = ""
    val tz = ""

    var icon:Drawable? = null

    init {
        // Initializers run in declaration order, so prefix is still empty here and becomes "+"
        // until a caller assigns it; timezone likewise starts as "UTC ".
        prefix = "+$prefix"
        timezone = "UTC "
        val resId = context.resources.getIdentifier(
            "flag_${iso2.lowercase()}",
            "drawable",
            context.packageName
        )
        // getIdentifier returns 0 when no drawable has that name, which leaves icon null.
        if (resId != 0)
            icon =
                ResourcesCompat.getDrawable(
                    context.resources,
                    resId,
                    null
                )
    }

}
