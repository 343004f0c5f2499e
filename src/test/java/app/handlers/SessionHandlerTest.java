/*
 * Checks that SessionHandler and a PrefsStore with mode 0 share one stored CR number: it is empty
 * before any write, and afterwards both read the written value.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.data.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionHandlerTest {

    /** The session the login writes is what the doctor and nurse screens' PrefsStore reads. */
    @Test
    public void theSessionAndThePrefsStoreShareTheStoredCrNumber() {
        Context context = RuntimeEnvironment.getApplication();
        SessionHandler session = new SessionHandler(context);
        // A new PrefsStore is made for each read, so the value comes from storage rather than from
        // an object that kept the write.
        assertEquals("", new PrefsStore(context, 0).getCrNo());
        session.setCrNo("999180000001");
        assertEquals("999180000001", new PrefsStore(context, 0).getCrNo());
        // setCrNo and getCrNumber have different names but must round-trip the same value.
        assertEquals("999180000001", session.getCrNumber());
    }
}
