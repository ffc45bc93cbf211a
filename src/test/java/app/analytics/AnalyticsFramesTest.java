/*
 * Tests the JSON forms of the analytics frames and that session and orientation changes are queued
 * on the EventHub. Set-up clears the hub singleton and the stored last orientation, so each test
 * starts with no pending events and no earlier orientation. The json helper parses an event's
 * toJsonString so values can be checked by their fl.* keys.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.flurry.sdk.bc_2;
import com.flurry.sdk.ji;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsFramesTest {
    @Before
    public void freshHub() {
        EventHub.instance = null;
        OrientationEvent.lastOrientation = 0;
    }

    private static JSONObject json(ReportEvent event) throws Exception {
        return new JSONObject(event.toJsonString());
    }

    @Test
    public void framesCarryTheirFlKeys() throws Exception {
        JSONObject locale = json(new LocaleEvent(new LocaleFrame("fr", null)));
        assertEquals(1, locale.getInt("fl.frame.version"));
        assertEquals("fr", locale.getString("fl.language"));
        // A null country leaves the key out of the JSON.
        assertFalse(locale.has("fl.country"));

        JSONObject state = json(new AppStateEvent(new AppStateFrame(-3, 1)));
        // A previous state of -3 is written as 0, while the current state 1 is kept.
        assertEquals(0, state.getInt("fl.app.previous.state"));
        assertEquals(1, state.getInt("fl.app.current.state"));

        // Built with a notification status and 1, this event reports the NOTIFICATION type.
        ReportEvent notification = new PrivacyOrNotificationEvent(new NotificationStatusEvent("push", true), 1);
        assertEquals(ji.NOTIFICATION, notification.getType());
        assertEquals("push", json(notification).getString("fl.notification.key"));
        assertEquals(true, json(notification).getBoolean("fl.notification.enabled"));

        JSONObject origin = json(new PrivacyOrNotificationEvent(
                new OriginAttributeEvent(Collections.singletonMap("src", "ad")), 0));
        assertEquals("ad", origin.getJSONObject("fl.origin.attribute.parameters").getString("src"));

        assertEquals(7, json(new NetworkIdEvent(new ErrorCountFrame(7), 0)).getInt("fl.error.count"));
    }

    @Test
    public void sessionAndOrientationChangesArePostedToTheHubAsFrames() throws Exception {
        // A session start with id 42 and start time 500; the -1 end time leaves the end key out,
        // as asserted below.
        new SessionEventObserver().onUpdate(new SessionStateEvent(bc_2.SESSION_START, 42L, 500L, -1L));
        OrientationEvent.reportOrientation(2);
        // Reporting the same orientation again adds no event, so the hub holds two.
        OrientationEvent.reportOrientation(2);

        EventHub hub = EventHub.getInstance();
        assertEquals(2, hub.pending.size());
        JSONObject session = json(hub.pending.get(0));
        assertEquals(42L, session.getLong("fl.session.id"));
        assertEquals(500L, session.getLong("fl.session.elapsed.start.time"));
        assertFalse(session.has("fl.session.elapsed.end.time"));
        assertEquals(ji.APP_ORIENTATION, hub.pending.get(1).getType());
        assertEquals(2, json(hub.pending.get(1)).getInt("fl.app.orientation"));
    }
}
