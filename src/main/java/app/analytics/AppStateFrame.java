/*
 * Report frame carrying the app's previous and current state codes, which toJson adds next to the
 * base frame version.
 */
package app.analytics;

import com.flurry.sdk.p_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppStateFrame extends ReportFrame
{
    public final int previousState;
    public final int currentState;

    public AppStateFrame( int previous, int current )
    {
        // Any negative code is replaced by p_2.UNKNOWN.d, so building with (-1, 2) stores that
        // value and 2.
        this.previousState = previous < 0 ? p_2.UNKNOWN.d : previous;
        this.currentState = current < 0 ? p_2.UNKNOWN.d : current;
    }

    @Override
    public final JSONObject toJson() throws JSONException
    {
        JSONObject jsonObject = super.toJson();
        jsonObject.put("fl.app.current.state", this.currentState);
        jsonObject.put("fl.app.previous.state", this.previousState);
        return jsonObject;
    }
}
