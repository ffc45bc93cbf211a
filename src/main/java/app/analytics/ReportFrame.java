/*
 * Base report frame; subclasses call super.toJson and add their keys to the object that already
 * holds the frame version.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReportFrame
{
    public int frameVersion = 1;

    public ReportFrame()
    {
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fl.frame.version", this.frameVersion);
        return jsonObject;
    }
}
