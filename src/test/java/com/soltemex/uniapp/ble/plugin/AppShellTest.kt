/*
 * Smoke tests for the app shell: the application declared in the manifest must be
 * SampleApplication and must come up with a BLE client, and both callback activities under the
 * wxapi package must open and stay open.
 */
package com.soltemex.uniapp.ble.plugin

import org.robolectric.RuntimeEnvironment
import com.daldedex.moju.wxapi.WXEntryActivity
import com.daldedex.moju.wxapi.WXPayEntryActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppShellTest {

    @Test
    fun applicationFromTheManifestCreatesItsBleClient() {
        // Robolectric builds this from the manifest's application entry, so the type check below
        // confirms what the manifest declares.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SampleApplication)
        assertNotNull(SampleApplication.getBleClient(app))
    }

    @Test
    fun weChatCallbackActivitiesOpen() {
        // setup() drives each activity through create, start and resume, so one that called
        // finish() during start-up would report isFinishing here.
        for (activity in listOf(WXEntryActivity::class.java, WXPayEntryActivity::class.java)) {
            val opened = Robolectric.buildActivity(activity).setup().get()
            assertFalse(opened.isFinishing)
        }
    }
}
