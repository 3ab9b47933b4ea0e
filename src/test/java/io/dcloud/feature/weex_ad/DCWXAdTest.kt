/*
 * Robolectric tests for the DCWXAd Weex component. The component reads the "__id" inside its
 * "data" JSON property and looks that id up in the feedAds map of the HostWebview that
 * WeexInstanceMgr holds for its instance. When the ad is found, the ad's view becomes the
 * component's first child, the content box reports the laid-out height as exact, and a registered
 * "dislike" event forwards the ad's dislike reason as a fired event. The tests cover data that
 * arrives before the view exists, data that names no known ad, and removing the event.
 */
package io.dcloud.feature.weex_ad

import android.view.View
import android.widget.TextView
import com.taobao.weex.WXSDKInstance
import com.taobao.weex.ui.action.BasicComponentData
import io.dcloud.common.DHInterface.HostWebview
import io.dcloud.feature.weex.WeexInstanceMgr
import io.dcloud.sdk.core.v3.feed.DCFeedAOL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DCWXAdTest {
    private val context = RuntimeEnvironment.getApplication()
    private val instance = WXSDKInstance(context)
    private val page = HostWebview()
    private lateinit var ad: DCFeedAOL
    private lateinit var component: DCWXAd

    /**
     * The page holds the ad under "ad-1" and is registered for this instance, the path the
     * component takes to find the ad.
     */
    @Before
    fun before() {
        ad = DCFeedAOL(TextView(context).apply { text = "feed ad" })
        page.feedAds["ad-1"] = ad
        WeexInstanceMgr.self().webviews[instance] = page
        // The ref "ref-1" is the first element of every event the component fires.
        component = DCWXAd(instance, null, BasicComponentData("ref-1", "ad", null))
    }

    private fun layOut(view: View, height: Int) {
        // The view is given an exact 300-pixel width and the given height, then laid out at that
        // size.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, height)
    }

    private fun measuredHeight(): Float? {
        val measurement = component.getContentBoxMeasurement()!!
        // Measuring with width 300 and a height of 0; an exact result gives the view's height,
        // anything else gives null.
        measurement.measure(300f, 0f, 1, 0)
        return if (measurement.isMeasureExactly()) measurement.getMeasureHeight() else null
    }

    @Test
    fun feedAdIsBoundMeasuredAndDisliked() {
        val view = component.createView()
        component.setProperty("rendering", true)
        component.setProperty("data", """{"__id":"ad-1"}""")
        assertSame(ad.adView, view.getChildAt(0))

        // Before layout there is no exact height, so null; after a 180-pixel layout, 180.
        assertEquals(null, measuredHeight())
        layOut(view, 180)
        assertEquals(180f, measuredHeight())

        component.addEvent("dislike")
        ad.dislike("not interested")
        // The dislike reason is nested as detail.value in the event fired for "ref-1".
        assertEquals(
            Triple("ref-1", "dislike", mapOf("detail" to mapOf("value" to "not interested"))),
            instance.firedEvents.single()
        )
        component.destroy()
    }

    @Test
    fun dataBeforeTheViewIsBoundWhenTheViewIsMade() {
        // Data and the event are set before the view exists; creating the view must bind the ad
        // then, and the dislike must still fire exactly once.
        component.setProperty("data", """{"__id":"ad-1"}""")
        component.addEvent("dislike")
        val view = component.createView()
        assertSame(ad.adView, view.getChildAt(0))
        ad.dislike("seen")
        assertEquals(1, instance.firedEvents.size)
    }

    @Test
    fun dataWithoutAKnownAdBindsNothing() {
        val view = component.createView()
        // Empty text, an empty object, an unknown id, malformed JSON and an id under the wrong key
        // must all leave the view with no children; the data string labels a failing case.
        for (data in listOf("", "{}", """{"__id":"missing"}""", "{not json", """{"id":"ad-1"}""")) {
            component.setProperty("data", data)
            assertEquals(data, 0, view.childCount)
        }
        // Even a known id binds nothing once the instance has no page registered.
        WeexInstanceMgr.self().webviews.remove(instance)
        component.setProperty("data", """{"__id":"ad-1"}""")
        assertEquals(0, view.childCount)
    }

    @Test
    fun removingTheDislikeEventClearsTheListener() {
        component.createView()
        component.setProperty("data", """{"__id":"ad-1"}""")
        component.addEvent("dislike")
        // After removeEvent, a dislike from the ad must not fire anything.
        component.removeEvent("dislike")
        ad.dislike("gone")
        assertTrue(instance.firedEvents.isEmpty())
    }
}
