package app.jsbridge.JsBridgeContext;

import java.util.LinkedList;

// Runs the queued commands and actions of a page's bridge.
public abstract class BaseExecutor {
    public abstract void executeCommands(BridgeChannel channel, LinkedList<CallbackCommand> commands);

    public abstract void executeActions(BridgeChannel channel, LinkedList<BridgeAction> actions);
}
