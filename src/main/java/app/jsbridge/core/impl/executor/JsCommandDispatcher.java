/*
 * Turns queued callback commands or bridge actions into one JavaScript URL and runs it in the
 * bridge core's page on the UI thread. Each item writes its own script into a shared StringBuilder
 * inside try{...}finally{}, in list order. The joined text is prefixed with "javascript:" and
 * passed to loadUrl from a Runnable posted through the core's activity.
 */
package app.jsbridge.core.impl.executor;

import java.util.LinkedList;

import app.jsbridge.JsBridgeContext.BaseExecutor;
import app.jsbridge.JsBridgeContext.BridgeAction;
import app.jsbridge.JsBridgeContext.BridgeChannel;
import app.jsbridge.JsBridgeContext.CallbackCommand;
import app.jsbridge.core.impl.JsBridgeCore;

public class JsCommandDispatcher extends BaseExecutor {

    @Override
    public void executeCommands(BridgeChannel h, LinkedList<CallbackCommand> cmds) {
        // The script is built on the calling thread before posting, so the Runnable only carries
        // the finished string.
        final String script = buildCommandScript(cmds);
        // The cast requires the channel's core to be a JsBridgeCore.
        final JsBridgeCore delegate = (JsBridgeCore)h.getCore();
        // loadUrl is posted to the UI thread, and this needs the bridge core's activity to be
        // non-null.
        delegate.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                delegate.loadUrl("javascript:" + script);
            }
        });
    }

    //每条命令包在try{}finally{}中，拼接成一条语句来执行
    public final String buildCommandScript(LinkedList<CallbackCommand> cmdList){
        // The lock is on the dispatcher, not the list, so two builds on one dispatcher never
        // interleave in time.
        synchronized (this){
            StringBuilder sb = new StringBuilder();
            for (CallbackCommand cmd : cmdList){
                // For commands A and B the result is "try{A}finally{}try{B}finally{}"; an empty
                // list yields an empty script.
                sb.append("try{");
                cmd.appendScript(sb);
                sb.append("}finally{}");
            }
            return sb.toString();
        }
    }

    @Override
    public void executeActions(BridgeChannel h, LinkedList<BridgeAction> actions) {
        final JsBridgeCore delegate = (JsBridgeCore)h.getCore();
        // Same path as executeActions' command twin, but each action writes via writeScript
        // instead of appendScript.
        final String script = buildActionScript(actions);
        delegate.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                delegate.loadUrl("javascript:" + script);
            }
        });
    }

    //每条动作包在try{}finally{}中，拼接成一条语句来执行
    public final String buildActionScript(LinkedList<BridgeAction> cmdList){
        synchronized (this){
            StringBuilder sb = new StringBuilder();
            for (BridgeAction cmd : cmdList){
                sb.append("try{");
                cmd.writeScript(sb);
                sb.append("}finally{}");
            }
            return sb.toString();
        }
    }
}
