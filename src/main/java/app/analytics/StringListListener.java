/*
 * Single-method callback that receives a list of strings.
 */
package app.analytics;

import java.util.List;

public interface StringListListener
{
    void onListReady( List<String> list );
}
