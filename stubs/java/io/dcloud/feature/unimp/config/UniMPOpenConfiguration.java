/* Stand-in for the not-served DCloud uni-MP SDK (io.dcloud): only the members this app calls. */
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

/** How to open a mini program: data handed to it and the page to start on (null = its home page). */
public class UniMPOpenConfiguration {
    public JSONObject extraData = new JSONObject();
    public String path;
}
