/*
 * Report frame carrying one orientation value under its own JSON key.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrientationFrame extends ReportFrame
{
    public final int orientation;

    public OrientationFrame( int orientation )
    {
        // Negative values are clamped to 0, so -3 is stored as 0.
        this.orientation = ( orientation < 0 ? 0 : orientation );
    }

    @Override
    public final JSONObject toJson() throws JSONException
    {
        JSONObject jsonObject = super.toJson();
        jsonObject.put( "fl.app.orientation", orientation );
        return jsonObject;
    }
}
