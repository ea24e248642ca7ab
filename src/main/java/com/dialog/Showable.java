/*
 * Queued display item that reports its priority and showing state and shows itself on request.
 */
package com.dialog;

import com.syroria.lib_dialog.Priority;

public interface Showable {

	/**
	 *
	 * @return 是否正在show
	 */
    boolean isShowing();
    Priority getPriority();
    /**
     *
     * @return 是否要显示
     */
    boolean execShow();

}
