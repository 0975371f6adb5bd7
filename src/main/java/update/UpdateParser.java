/*
 * Turns update JSON into an UpdateEntity, either returned directly or handed to a ParseCallback.
 */
package update;

import com.xuexiang.xupdate.entity.UpdateEntity;

import parser.ParseCallback;

public interface UpdateParser {

    boolean isAsyncParser();

    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, ParseCallback callback) throws Exception;

}
