/*
 * Report frame for a session, holding its id, elapsed start and end times and a state code.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionFrame extends ReportFrame
{
    public final long sessionId;
    public final long elapsedStart;
    public final long elapsedEnd;
    public final int sessionState;

    public SessionFrame( long sessionId, long sessionStart, long sessionEnd, int sessionState )
    {
        this.sessionId = sessionId;
        this.elapsedStart = sessionStart;
        this.elapsedEnd = sessionEnd;
        this.sessionState = sessionState;
    }

    @Override
    public final JSONObject toJson() throws JSONException
    {
        JSONObject jsonObject = super.toJson();
        jsonObject.put( "fl.session.id", sessionId );
        jsonObject.put( "fl.session.elapsed.start.time", elapsedStart );
        // The end time is written only when it is not before the start, so start 500 with end 0
        // leaves the end key out, while end 500 is kept.
        if( elapsedEnd >= elapsedStart ) {
            jsonObject.put( "fl.session.elapsed.end.time", elapsedEnd );
        }
        jsonObject.put( "fl.session.id.current.state", sessionState );
        return jsonObject;
    }
}
