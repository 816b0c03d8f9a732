package handler;

import com.ralsavia.reader.model.IssueModel;

/**
 * Leaves the issue as it is; chosen when the billing server processes purchases itself.
 */
public class NoOpModelHandler implements ModelHandler {

    @Override
    public void handle(IssueModel model) {
        // The server side keeps the purchase status, so nothing is recomputed here.
    }
}
