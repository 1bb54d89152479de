/*
 * Shows one country's details. start puts the country id in the intent, and onCreate looks the
 * record up through the inherited dbHelper. It then binds the flag, title, city, currency, prefix
 * and timezone to the layout. The up arrow acts like the back button.
 */
package com.torvelin.countrycode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.torvelin.countrycode.databinding.ActivityDetailBinding

class DetailActivity : BaseActivity() {

    private lateinit var binding: ActivityDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the activity was launched without KEY_ID, so launch it through start,
        // which always puts the id.
        val id = intent.extras?.getString(KEY_ID)!!
        val country = dbHelper?.findCountry(id, applicationContext)

        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.apply {
            title = "Detail Country"
            setDisplayHomeAsUpEnabled(true)
        }

        binding.apply {
            // The flag is resolved again from iso2 rather than taken from Country.icon. If country
            // is null, the template yields flag_null.
            ivFlag.setImageResource(
                resources.getIdentifier(
                    "flag_${country?.iso2?.lowercase()}",
                    "drawable",
                    packageName
                )
            )
            tvCountry.text = country?.title
            tvCity.text = country?.city
            tvCurrency.text = country?.currency
            tvIso2.text = country?.prefix
            // If country is null, the template prints the word null after Timezone.
            tvTimezone.text = "Timezone ${country?.timezone}"
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {

        private const val KEY_ID = "KEY_ID"

        fun start(activity: Activity, id: String) {
            activity.startActivity(Intent().apply {
                setClass(activity, DetailActivity::class.java)
                putExtra(KEY_ID, id)
            })
        }
    }
}
