/*
 * Sends one HTTPS GET and returns its status code and UTF-8 body as an HttpResponse. send() builds
 * the URL with appendQuery and opens an HttpsURLConnection with 10-second timeouts. It applies
 * headers added through the chainable addHeader and reads the whole body. It closes the stream and
 * disconnects on both success and failure.
 */
package net.jalvovia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {
  public final String url;
  public final Map<String, String> params;
  public final HashMap headers;

  public HttpRequest(String url, Map<String, String> params) {
    this.url = url;
    this.params = params;
    this.headers = new HashMap();
  }

  public final String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
    StringBuilder query = new StringBuilder();
    Iterator i = params.entrySet().iterator();
    if (!i.hasNext()) {
      // Empty params return the URL unchanged, with no "?" added.
      return url;
    }
    Map.Entry entry = (Map.Entry)i.next();
    query.append((String)entry.getKey());
    query.append("=");
    String value = (String)entry.getValue();
    query.append(value != null ? URLEncoder.encode(value, "UTF-8") : "");

    while (i.hasNext()) {
      entry = (Map.Entry)i.next();
      query.append("&");
      query.append((String)entry.getKey());
      query.append("=");
      value = (String)entry.getValue();
      query.append(value != null ? URLEncoder.encode(value, "UTF-8") : "");
    }

    String q = query.toString();
    if (!q.isEmpty()) {
      if (url.contains("?")) {
        // A URL already ending in "&" gets the query appended directly, avoiding a doubled
        // separator.
        if (!url.endsWith("&")) {
          q = "&" + q;
        }

        url = url + q;
      } else {
        url = url + "?" + q;
      }
    }

    return url;
  }

  public final HttpResponse send() throws IOException {
    int statusCode;

    String responseBody = null;
    InputStream response = null;
    HttpsURLConnection connection = null;

    try {
      String requestUrl = appendQuery(this.url, this.params);
      // The cast requires an https URL; another scheme throws ClassCastException, which the catch
      // rethrows.
      connection = (HttpsURLConnection) new URL(requestUrl).openConnection();

      // set various connection properties
      connection.setReadTimeout(10 * 1000);
      connection.setConnectTimeout(10 * 1000);

      // set up our request method
      connection.setRequestMethod("GET");

      // add all headers
      for (Object entry : headers.entrySet()) {
        // Headers are read only here, so addHeader calls must come before send.
        connection.addRequestProperty((String) ((Map.Entry) entry).getKey(), (String) ((Map.Entry) entry).getValue());
      }

      // run our HTTP request
      connection.connect();

      // GET the response back immediately
      statusCode = connection.getResponseCode();
      // HttpsURLConnection's getInputStream throws IOException for error statuses, so those
      // surface as exceptions rather than as an HttpResponse.
      response = connection.getInputStream();

      if (response != null) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(response, "UTF-8"));

        char[] buffer = new char[8192];
        StringBuilder s = new StringBuilder();
        int count;
        while ((count = reader.read(buffer)) != -1) {
          s.append(buffer, 0, count);
        }

        responseBody = s.toString();
      }

    } catch (Throwable throwable) {
      // Cleanup happens before rethrowing the same throwable, so a failed request leaves no open
      // stream or connection.
      if (response != null) {
        response.close();
      }

      if (connection != null) {
        connection.disconnect();
      }

      throw throwable;
    }

    if (response != null) {
      response.close();
    }

    // A connection exists here because reaching this line means openConnection succeeded inside
    // the try.
    connection.disconnect();

    return new HttpResponse(statusCode, responseBody);
  }

  // This method just sets a header for the request.
  public final HttpRequest addHeader(String headerName, String headerValue) {
    // Setting the same header name again replaces its earlier value; returning this allows chained
    // calls.
    headers.put(headerName, headerValue);
    return this;
  }
}
