/*
 * Adds origin attribute parameters, converted to a JSON object, to the base frame JSON.
 */
package app.analytics;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class OriginAttributeEvent extends ReportFrame {
    public final String attributeName = null;
    public final Map<String, String> attributeParameters;

    public OriginAttributeEvent(Map<String, String> originAttributeParameters) {
        this.attributeParameters = originAttributeParameters;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = super.toJson();
        JSONObject parametersJson = JsonUtils.mapToJson(this.attributeParameters);
        // attributeName is always null, and org.json's put removes a key when given a null value,
        // so this key never appears in the output.
        jsonObject.put("fl.origin.attribute.name", this.attributeName);
        jsonObject.put("fl.origin.attribute.parameters", parametersJson);
        return jsonObject;
    }
}
