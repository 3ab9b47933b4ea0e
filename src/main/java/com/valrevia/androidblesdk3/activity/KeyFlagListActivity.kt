package com.valrevia.androidblesdk3.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.torvaren.uniapp.ble.plugin.R
import com.valrevia.androidblesdk3.tools.doBle
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector

/**
 * Lists every key/flag command; a tap sends it to the bound watch, and KeyFlagListBleHandleCallback
 * shows the replies.
 */
class KeyFlagListActivity : BaseActivity() {

    data class Contact(val name: String, val phone: String)

    val mContext: Context get() = this
    var mCameraEntered = false
    var mClassicBluetoothState = 0

    private val commands = BleKey.values().flatMap { key -> BleKeyFlag.values().map { flag -> key to flag } }
    private val callback = KeyFlagListBleHandleCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.plugin_activity_key_flag_list)
        BleConnector.addHandleCallback(callback)
        BleConnector.launch()
        val listView = findViewById<ListView>(R.id.list_view)!!
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, commands.map { "${it.first} ${it.second}" })
        listView.setOnItemClickListener { _, _, position, _ ->
            val (key, flag) = commands[position]
            doBle(this) { BleConnector.sendData(key, flag) }
        }
    }

    override fun onDestroy() {
        BleConnector.removeHandleCallback(callback)
        super.onDestroy()
    }

    /** The watch dropped the bond: back to the launcher to bind again. */
    fun unbindCompleted() {
        startActivity(Intent(this, LauncherActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BleKey.WATCH_FACE.mKey && resultCode == Activity.RESULT_OK) {
            val bytes = data?.data?.let { uri -> contentResolver.openInputStream(uri)?.use { it.readBytes() } } ?: return
            BleConnector.sendStream(BleKey.WATCH_FACE, bytes)
        }
    }
}
