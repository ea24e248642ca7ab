package com.syroria.lib_dialog;

/**
 * Dialog show result. Only listen in synchronize dailogs. See {@code showDialog()} method.
 *
 * @see BaseDialog#showDialog()
 */
public enum DialogResult {
    /**
     * Show result: OK
     */
    OK,
    /**
     * Show result: CANCEL
     */
    Cancel
}
