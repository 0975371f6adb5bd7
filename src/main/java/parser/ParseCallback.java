package parser;

import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * Receives the result of an asynchronous UpdateParser; null means there is nothing to update.
 */
public interface ParseCallback {

    void onParsed(UpdateEntity updateEntity);
}
