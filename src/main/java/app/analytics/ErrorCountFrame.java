/*
 * Report frame carrying an error count, which toJson adds next to the base frame version.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorCountFrame extends ReportFrame
{
    public final int errorCount;

    public ErrorCountFrame(int errorCount)
    {
        this.errorCount = errorCount;
    }

    @Override
    public final JSONObject toJson() throws JSONException
    {
        JSONObject jsonObject = super.toJson();
        // The count is written as given, so zero or negative values pass straight through.
        jsonObject.put( "fl.error.count", errorCount );
        return jsonObject;
    }
}
