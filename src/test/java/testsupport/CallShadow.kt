/*
 * Robolectric shadow for TelecomManager, enabled through a test's Config shadows list, that turns
 * answering and ending a call into counters.
 */
package testsupport

import android.telecom.TelecomManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTelecomManager

/** Counts the calls that the app answers and hangs up. */
@Implements(TelecomManager::class)
class CallShadow : ShadowTelecomManager() {
    @Implementation
    override fun acceptRingingCall() {
        answered++
    }

    @Implementation
    override fun endCall(): Boolean {
        ended++
        return true
    }

    /**
     * These counters are static and outlive a single test, so a test resets them before counting.
     */
    companion object {
        var answered = 0
        var ended = 0
    }
}
