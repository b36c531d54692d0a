/*
 * The party quiz game (你问我答, game 4) opened from the room's main video: the player picks one of
 * the three answers and confirms, which saves the pick for the round given as "id" (the rgCode);
 * the close icon leaves without answering. It shows the same three choices as the room's game-4
 * picker.
 */
package com.zalvalio.cheers.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.SaveSelectGameBody
import com.zalvalio.cheers.viewmodel.WineChatViewModel
import kotlinx.coroutines.launch

class WineGameSelectAct : AppCompatActivity() {

    private var selected = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popup_game4_select)
        val rgCode = intent.getStringExtra("id") ?: ""
        val viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(WineChatViewModel::class.java)
        val checks = listOf<ImageView>(findViewById(R.id.image1)!!, findViewById(R.id.image2)!!, findViewById(R.id.image3)!!)
        val layouts = listOf<View>(findViewById(R.id.layout1)!!, findViewById(R.id.layout2)!!, findViewById(R.id.layout3)!!)
        fun pick(i: Int) {
            selected = (i + 1).toString()
            checks.forEachIndexed { j, v -> v.visibility = if (j == i) View.VISIBLE else View.GONE }
        }
        layouts.forEachIndexed { i, v -> v.setOnClickListener { pick(i) } }
        pick(0)
        findViewById<View>(R.id.image_close)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.iv_sure)!!.setOnClickListener {
            lifecycleScope.launch {
                val body = SaveSelectGameBody()
                body.rgCode = rgCode
                body.rgbResult = selected
                val result = viewModel.saveSelectGame(body)
                if (result.code == 0) finish()
                else android.widget.Toast.makeText(this@WineGameSelectAct, result.msg, android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }
}
