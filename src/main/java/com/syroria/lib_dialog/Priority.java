package com.syroria.lib_dialog;

/**
 * Dialog show priority. Default is {@code Priority.Normal}
 *
 * @see BaseDialog#getPriority()
 */
public enum Priority {
    /**
     * Show dialog immediately
     */
    Normal,
    /**
     * Low and High both skip the immediate show and go through the show queue.
     */
    Low,
    High
}
