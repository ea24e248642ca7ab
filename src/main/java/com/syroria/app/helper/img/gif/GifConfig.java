/*
 * Holds the display options for one GIF load, covering placeholder image, view sizing and whether
 * playback starts automatically. Callers set values on the nested Builder and call build(), which
 * copies them once into a new GifConfig. After that, the getters only read those copied values.
 */
package com.syroria.app.helper.img.gif;

import android.view.ViewGroup;

public final class GifConfig {

    /**
     * These initial values are always overwritten by the constructor, so the effective defaults
     * are the Builder's: placeholder -1 and a null path, not 0 and "".
     */
    private int placeholder = 0;
    private String placeholder_path = "";
    private ViewGroup.LayoutParams placeholder_size = null;
    private ViewGroup.LayoutParams after_load_view_size = null;
    private boolean auto_play = true;

    private GifConfig(Builder builder) {

        this.placeholder = builder.placeholder;
        this.placeholder_path = builder.placeholder_path;
        this.placeholder_size = builder.placeholder_size;
        this.after_load_view_size = builder.after_load_view_size;
        this.auto_play = builder.auto_play;
    }

    public boolean getAutoPlay() {
        return auto_play;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public ViewGroup.LayoutParams getPlaceholder_Size(){
        return placeholder_size;
    }

    public ViewGroup.LayoutParams getAfterLoadViewSize(){
        return after_load_view_size;
    }

    public String getPlaceholder_path(){ return placeholder_path; }

    public static class Builder{

        /**
         * Stays -1 unless setPlaceholder is called, so getPlaceholder() returns -1 for a config
         * built without one.
         */
        private int placeholder = -1;
        private ViewGroup.LayoutParams placeholder_size;
        private ViewGroup.LayoutParams after_load_view_size;
        /**
         * Left null unless setPlaceHolderPath is called, so getPlaceholder_path() can return null.
         */
        private String placeholder_path;
        private boolean auto_play = true;

        public Builder setAuto_play(boolean auto_play) {
            this.auto_play = auto_play;
            return this;
        }

        public Builder setPlaceholder(int placeholderResId) {
            this.placeholder = placeholderResId;
            return this;
        }

        public Builder setAfterLoadViewSize(ViewGroup.LayoutParams layoutParams){

            this.after_load_view_size = layoutParams;
            return this;
        }

        public Builder setPlaceHolderPath(String placeholderPath) {
            this.placeholder_path = placeholderPath;
            return this;
        }

        public Builder setPlaceholder_Size(ViewGroup.LayoutParams placeholder_size){
            this.placeholder_size = placeholder_size;
            return this;
        }

        /**
         * Each call creates a separate config from the builder's current values, so later setter
         * calls do not change configs built earlier. LayoutParams objects are shared by reference,
         * though.
         */
        public GifConfig build(){

            return new GifConfig(this);
        }
    }

}
