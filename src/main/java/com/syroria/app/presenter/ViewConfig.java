package com.syroria.app.presenter;

/**
 * Holds one show mode. It is null until setShowMode is called.
 */
public class ViewConfig {
    private Model model;

    public void setShowMode(Model model) {
        this.model = model;
    }

    public Model getShowModel() {
        return model;
    }

    /**
     * SHOW_NOTHING 什么都不做 P交给V
     * SHOW_TOAST 显示Toast
     * SHOW_NO_WIFI 显示监听页面
     * SHOW_NO_LOADING 显示加载框
     */
    public enum Model {
        /**
         * The constant order is part of the contract, since code can rely on ordinal values.
         */
        SHOW_NOTHING, SHOW_TOAST, SHOW_NO_WIFI, SHOW_NO_LOADING
    }
}
