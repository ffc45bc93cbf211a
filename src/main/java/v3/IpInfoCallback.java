/*
 * An OkHttp callback for the IP lookup. A failed call logs its exception; a response body is
 * parsed into an IPApiBean, whose query and country code are logged.
 */
package v3;

import com.chat.aitiming.basic.data.bean.ip.IPApiBean;

import java.io.IOException;

import logging.LogHolder;
import multidex.CommonUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Takes the splash's IP lookup answer (ip-api's JSON) and logs where the device is.
 */
public final class IpInfoCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        LogHolder.log("ip lookup failed: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the body once string() has read it all, which frees the
        // connection.
        try (ResponseBody body = response.body()) {
            IPApiBean ipInfo = CommonUtils.parseIpApiBean(body.string());
            LogHolder.log("ip lookup: " + ipInfo.getQuery() + " " + ipInfo.getCountryCode());
        }
    }
}
