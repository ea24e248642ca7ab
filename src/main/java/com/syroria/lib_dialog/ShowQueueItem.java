package com.syroria.lib_dialog;

/**
 * 对话框队列的单个对象，该接口保证了你可以按顺序来显示对话框，
 * 当执行一个显示对话框的函数时，函数只需要实现
 * 调用一个 execShow 函数，触发该对话框的显示
 * 并使得方法最终可以通过 isShowing 来判断该对话框是否
 * 已经在显示状态。可以让队列执行者，正确地控制显示
 * 的对话框过程
 */
public interface ShowQueueItem {

    /**
     * 返回值是true的话，那么队列将等待该对象的显示，或者主动唤醒，
     * 如果是false，那么队列将不会等待
     * @return true 表示对象触发了显示，false 则没有触发显示
     */
    public boolean execShow();
    /**
     * High-priority items are put at the front of ShowQueueExecutor's queue.
     */
    public Priority getPriority();
    /**
     * ShowQueueTask keeps its executor thread waiting while this returns true.
     */
    public boolean isShowing();
}
