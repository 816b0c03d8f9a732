package handler;

import com.ralsavia.reader.model.IssueModel;

/**
 * Processes an issue whose purchase status was reset.
 */
public interface ModelHandler {

    void handle(IssueModel model);
}
