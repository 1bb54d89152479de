/*
 * Shows a splash screen that slides the logo in from the top and the title from the bottom, then
 * after four seconds opens MainActivity and closes itself. The handler is kept in a field so that
 * onDestroy can cancel the delayed launch.
 */
package com.torvelin.countrycode

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.torvelin.countrycode.databinding.SplashActivityBinding

class SplashActivity : AppCompatActivity() {


    private lateinit var binding: SplashActivityBinding
    private lateinit var mHandler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val topAnim = AnimationUtils.loadAnimation(this, R.anim.top_anim)
        val bottomAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_anim)

        binding.apply {
            logoSplash.startAnimation(topAnim)
            titleSplash.startAnimation(bottomAnim)
        }

        /* Create a handler to launch the new screen */
        mHandler = Handler()
        mHandler.postDelayed({
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            // Finishing removes the splash from the back stack, so pressing Back on the main
            // screen does not return here.
            finish()
        }, 4000L)
    }

    override fun onDestroy() {
        // Leaving or rotating the splash cancels its pending start of the main screen.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
