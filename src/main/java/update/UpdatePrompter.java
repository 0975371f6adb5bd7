/*
 * Shows an update prompt for an UpdateEntity, given an UpdateController and a PromptEntity.
 */
package update;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

public interface UpdatePrompter {

    void showPrompt(UpdateEntity updateEntity, UpdateController updateController, PromptEntity promptEntity);

}
