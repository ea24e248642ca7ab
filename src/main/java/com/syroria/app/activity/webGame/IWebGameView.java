/*
 * View contract for the web game screen, adding nothing to the base view.
 */
package com.syroria.app.activity.webGame;

import com.syroria.app.view.IBaseView;

public interface IWebGameView extends IBaseView {
}
