/*
 * Hands out increasing integers from two separate static counters, one starting at 0 and one at
 * 100000.
 */
package app.sticker.core.editor.edit;

public class IdGenerator {

    // 自增序号
    public static int sequenceNumber = 0;
    public static int idCounter = 100000;

    // 同步获取下一个序号的方法
    public static synchronized int nextSequenceNumber() {
        return sequenceNumber++;
    }

    // 同步获取下一个id的方法
    public static synchronized int nextId() {
        return idCounter++;
    }

}
