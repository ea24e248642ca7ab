/*
 * Turns an integer download status into a ProgressButton style. A setter stores one of five style
 * configs on the button as a keyed view tag: height 48, 42 or 28, a blue 28 variant, or a mini
 * variant. bindStatus later reads that tag back, asks the config for the style that matches the
 * status, and passes that style and the progress to the button. The configs implement
 * IStyleConfig, whose seven factory methods each build a new StartingStyle or ProgressStyle object
 * on every call. The only shared state is the tag on each button, so a setter must run before the
 * first bindStatus on that button.
 */
package com.syroria.lib_virtualApp.helper

import android.view.View
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_virtualApp.R
import com.syroria.lib_virtualApp.widget.ProgressButton
import com.syroria.lib_virtualApp.widget.ProgressButton.ProgressStyle
import com.syroria.lib_virtualApp.widget.ProgressButton.StartingStyle

/**
 * The object holds no state of its own; each button's config lives in that button's tag, so one
 * instance serves any number of buttons.
 */
object DownloadButtonHelper {

    /**
     * These are five distinct codes, 0 to 4, one per style variant; the blue 28 variant gets 4
     * even though the mini variant is declared before it.
     */
    const val TYPE_HEIGHT_48 = 0
    const val TYPE_HEIGHT_42 = 1
    const val TYPE_HEIGHT_28 = 2
    const val TYPE_HEIGHT_MINI = 3
    const val TYPE_HEIGHT_28_BLUE = 4
    /**
     * 设置按钮的状态
     * @param button 要设置的按钮
     * @param status 状态
     * @param progress 进度
     */
    fun bindStatus(button: ProgressButton, status: Int, progress: Int) {
        // This throws if no set*Style function ran on this button first, because the tag is then
        // null and the cast to the non-null IStyleConfig fails. It also fails if the button's id
        // changed after the style was set, since the id is the tag key.
        val styleConfig = getStyleConfig(button)
        // Status codes map as 0 undownload, 1 downloading, 2 continue, 3 retry, 4 play, 5 sold out
        // and 6 starting. Any other value, such as -1 or 7, falls back to the undownload style.
        // Example: status 1 on a button set with setHeight48Style picks
        // Height48DownloadingProgress.
        val style = when(status){
            0 -> styleConfig.undownload()
            1 -> styleConfig.downloading()
            2 -> styleConfig.continueDownlaod()
            3 -> styleConfig.retry()
            4 -> styleConfig.play()
            5 -> styleConfig.soldOut()
            6 -> styleConfig.starting()
            else -> styleConfig.undownload()
        }
        // Only status 5 disables the button. Every other code, including unknown ones that fall
        // back to undownload, leaves it enabled, so a later call with another status re-enables a
        // sold-out button.
        button.isEnabled = status != 5
        // Progress is forwarded unchanged for every status. Within this file only the
        // ProgressStyle text methods receive it, and every continue style except the mini one
        // ignores it.
        button.setStyle(style,progress)
    }

    /**
     * 样式配置以按钮自身的 id 作为 key 保存在 tag 中
     */
    private fun setStyleConfig(button: ProgressButton, config: IStyleConfig) {
        // Using the view id as the key lets this config sit beside other tags on the same view.
        // View.setTag(int, Object) rejects keys that are not application resource ids, so the
        // button needs an id declared in resources. Calling any setter again replaces the previous
        // config.
        button.setTag(button.id,config)
    }


    private fun getStyleConfig(button: ProgressButton):IStyleConfig {
        // This reads back what setStyleConfig stored under the same key. Because of the explicit
        // cast, a missing value or a value of another type under that key makes bindStatus throw.
        return button.getTag(button.id) as IStyleConfig
    }

    /**
     * 设置48高度样式
     */
    fun setHeight48Style(button: ProgressButton) {
        // The config classes have no fields, so each call just replaces the tag with a new,
        // equivalent object.
        setStyleConfig(button, Height48Style())
    }

    /**
     * 设置42高度样式
     */
    fun setHeight42Style(button: ProgressButton) {
        // This works the same way as the 48 setter; only the stored config class differs, and that
        // class later supplies radius 21 and text size 15.
        setStyleConfig(button, Height42Style())
    }

    /**
     * 设置28高度样式
     */
    fun setHeight28Style(button: ProgressButton) {
        // Stores Height28Style, which pairs radius 14 with text size 11 and shows bare percentages
        // while downloading.
        setStyleConfig(button, Height28Style())
    }

    /**
     * 设置28高度蓝色样式
     */
    fun setHeight28BlueStyle(button: ProgressButton) {
        // Stores the blue 28 variant, which has the same radius and text size as Height28Style but
        // adds blue backgrounds, a blue text colour and a starting animation path.
        setStyleConfig(button, Height28BlueStyle())
    }

    /**
     * 设置miniStyle样式
     */
    fun setHeightMiniStyle(button: ProgressButton) {
        // Stores MiniStyle, which hides the button or empties the text in several states and flags
        // some styles with isMiniStyle.
        setStyleConfig(button, MiniStyle())
    }

    /**
     * Each method maps one status to a style. The five configs below override all seven methods,
     * so these bodies apply only to a config that leaves a method out. These object expressions
     * implement only text and background, or only progressText, so every other StartingStyle and
     * ProgressStyle member must have a default in ProgressButton.
     */
    interface IStyleConfig{
        /**
         * This is the default for status 0 and for unknown codes. It shares the start-play string
         * and download_bg with play(), so the two look the same unless a config overrides one of
         * them.
         */
        fun undownload():StartingStyle{
            return object :StartingStyle{
                override fun text(): String {
                    return  BaseApplication.get().getString(R.string.download_button_start_play)
                }
                override fun buttonBackground(): Int {
                    return R.drawable.download_bg
                }
            }
        }
        /**
         * The default downloading text is the bare number followed by a percent sign; for example,
         * progress 37 gives "37%".
         */
        fun downloading():ProgressStyle{
            return object :ProgressStyle{
                override fun progressText(progress: Int):String {
                    return "$progress%"
                }
            }
        }
        /**
         * The default continue style ignores progress and always shows the continue string.
         */
        fun continueDownlaod(): ProgressStyle{
            return object :ProgressStyle{
                override fun progressText(progress: Int):String {
                    return BaseApplication.get().getString(R.string.download_button_continue)
                }
            }
        }
        /**
         * The default for status 3 shows the retry string on download_bg.
         */
        fun retry(): StartingStyle{
            return object :StartingStyle{
                override fun text(): String {
                    return BaseApplication.get().getString(R.string.download_button_retry)
                }
                override fun buttonBackground(): Int {
                    return R.drawable.download_bg
                }
            }
        }
        /**
         * The default play style repeats the undownload values exactly.
         */
        fun play(): StartingStyle{
            return object :StartingStyle{
                override fun text(): String {
                    return BaseApplication.get().getString(R.string.download_button_start_play)
                }
                override fun buttonBackground(): Int {
                    return R.drawable.download_bg
                }
            }
        }
        /**
         * The default sold-out style keeps the normal download_bg, while every config below
         * switches to the disable drawable. bindStatus disables the button for status 5 either
         * way.
         */
        fun soldOut(): StartingStyle{
            return object :StartingStyle{
                override fun buttonBackground(): Int {
                    return R.drawable.download_bg
                }
                override fun text(): String {
                    return BaseApplication.get().getString(R.string.download_button_sold_out)
                }
            }
        }
        /**
         * This default for status 6 is the only default that sets startingVisibility to true; the
         * starting style of every config below sets it too.
         */
        fun starting(): StartingStyle{
            return object :StartingStyle{
                override fun buttonBackground(): Int {
                    return R.drawable.download_bg
                }
                override fun text(): String {
                    return BaseApplication.get().getString(R.string.download_button_starting)
                }
                override fun startingVisibility(): Boolean {
                    return true
                }
            }
        }
    }

    /**
     * In the 48 config every style uses radius 24, which is half of the 48 in the name, and text
     * size 17. Its methods narrow the return type to the concrete nested classes, which Kotlin
     * allows for overriding functions.
     */
    private class Height48Style : IStyleConfig{
        override fun undownload(): Height48UndownloadButton {
            return Height48UndownloadButton()
        }

        override fun downloading(): Height48DownloadingProgress {
            return Height48DownloadingProgress()
        }

        override fun continueDownlaod(): Height48ContinueProgress {
            return Height48ContinueProgress()
        }

        override fun retry(): Height48RetryButton {
            return Height48RetryButton()
        }

        override fun play(): Height48PlayButton {
            return Height48PlayButton()
        }

        override fun soldOut(): Height48SoldOutButton {
            return Height48SoldOutButton()
        }

        override fun starting(): Height48StartingButton {
            return Height48StartingButton()
        }

        /**
         * Every value here matches Height48PlayButton, so statuses 0 and 4 look the same in this
         * config.
         */
        internal class Height48UndownloadButton : StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_start_play)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_bg
            }
            override fun radius(): Float {
                return 24f
            }
            override fun textSize(): Float {
                return 17f
            }
        }
        internal class Height48PlayButton : StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_start_play)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_bg
            }
            override fun radius(): Float {
                return 24f
            }
            override fun textSize(): Float {
                return 17f
            }
        }
        /**
         * This matches the undownload style except that it uses the retry string.
         */
        internal class Height48RetryButton : StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_retry)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_bg
            }
            override fun radius(): Float {
                return 24f
            }
            override fun textSize(): Float {
                return 17f
            }
        }
        /**
         * Sold out swaps to the disable drawable, and bindStatus also sets isEnabled to false for
         * status 5.
         */
        internal class Height48SoldOutButton : StartingStyle{
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_disable
            }
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_sold_out)
            }
            override fun radius(): Float {
                return 24f
            }
            override fun textSize(): Float {
                return 17f
            }
        }
        /**
         * This is the only 48 starting-type style with startingVisibility set to true, and it is
         * used for status 6.
         */
        internal class Height48StartingButton: StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_starting)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_bg
            }
            override fun radius(): Float {
                return 24f
            }
            override fun startingVisibility(): Boolean {
                return true
            }
            override fun textSize(): Float {
                return 17f
            }
        }
        /**
         * For status 1 in the 48 config, the downloading string is formatted with progress as its
         * argument and a percent sign is appended after it. For example, progress 60 yields that
         * string filled with 60, followed by "%".
         */
        internal class Height48DownloadingProgress : ProgressStyle{
            override fun progressText(progress: Int):String {
                return "${BaseApplication.get().getString(R.string.download_button_downloading,progress)}%"
            }
            /**
             * The before and after text colours differ here (yw_ff9533 and white), unlike the blue
             * config, where both are the same colour.
             */
            override fun progressBeforeTextColor(): Int {
                return R.color.yw_ff9533
            }
            override fun progressDrawable(): Int {
                return R.drawable.layer_download_progress
            }
            override fun progressAfterTextColor(): Int {
                return android.R.color.white
            }
            override fun radius(): Float {
                return 24f
            }
            /**
             * Animated progress is on while downloading and off in the continue style below; apart
             * from the text, this is the only value that separates the two.
             */
            override fun showAnimProgress(): Boolean {
                return true
            }
            override fun textSize(): Float {
                return 17f
            }
        }
        /**
         * For status 2 in the 48 config, the drawable and colours match the downloading style, but
         * the text is the fixed continue string, which ignores progress.
         */
        internal class Height48ContinueProgress : ProgressStyle{
            override fun progressText(progress: Int):String {
                return BaseApplication.get().getString(R.string.download_button_continue)
            }
            override fun progressBeforeTextColor(): Int {
                return R.color.yw_ff9533
            }
            override fun progressDrawable(): Int {
                return R.drawable.layer_download_progress
            }
            override fun progressAfterTextColor(): Int {
                return android.R.color.white
            }
            override fun radius(): Float {
                return 24f
            }
            override fun showAnimProgress(): Boolean {
                return false
            }
            override fun textSize(): Float {
                return 17f
            }
        }
    }

    /**
     * The 42 config mirrors the 48 one member for member, with radius 21 (half of 42) and text
     * size 15 in every style.
     */
    private class Height42Style : IStyleConfig{
        override fun undownload(): Height42UndownloadButton {
            return Height42UndownloadButton()
        }

        override fun downloading(): Height42DownloadingProgress {
            return Height42DownloadingProgress()
        }

        override fun continueDownlaod(): Height42ContinueProgress {
            return Height42ContinueProgress()
        }

        override fun retry(): Height42RetryButton {
            return Height42RetryButton()
        }

        override fun play(): Height42PlayButton {
            return Height42PlayButton()
        }

        override fun soldOut(): Height42SoldOutButton {
            return Height42SoldOutButton()
        }

        override fun starting(): Height42StartingButton {
            return Height42StartingButton()
        }

        /**
         * As in the 48 config, undownload and play carry identical values.
         */
        internal class Height42UndownloadButton : StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_start_play)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_bg
            }
            override fun radius(): Float {
                return 21f
            }
            override fun textSize(): Float {
                return 15f
            }
        }
        internal class Height42PlayButton : StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_start_play)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_bg
            }
            override fun radius(): Float {
                return 21f
            }
            override fun textSize(): Float {
                return 15f
            }
        }
        internal class Height42RetryButton : StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_retry)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_bg
            }
            override fun radius(): Float {
                return 21f
            }
            override fun textSize(): Float {
                return 15f
            }
        }
        /**
         * Sold out uses the disable drawable, as the sold-out style does in every config.
         */
        internal class Height42SoldOutButton : StartingStyle{
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_disable
            }
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_sold_out)
            }
            override fun radius(): Float {
                return 21f
            }
            override fun textSize(): Float {
                return 15f
            }
        }
        /**
         * This is the only 42 starting-type style with startingVisibility set to true.
         */
        internal class Height42StartingButton: StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_starting)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_bg
            }
            override fun radius(): Float {
                return 21f
            }
            override fun startingVisibility(): Boolean {
                return true
            }
            override fun textSize(): Float {
                return 15f
            }
        }
        internal class Height42DownloadingProgress : ProgressStyle{
            override fun progressText(progress: Int):String {
                // This uses the same formatted downloading string with an appended percent as the
                // 48 config; progress 5 passes 5 as the format argument.
                return "${BaseApplication.get().getString(R.string.download_button_downloading,progress)}%"
            }
            override fun progressBeforeTextColor(): Int {
                return R.color.yw_ff9533
            }
            override fun progressDrawable(): Int {
                return R.drawable.layer_download_progress
            }
            override fun progressAfterTextColor(): Int {
                return android.R.color.white
            }
            override fun radius(): Float {
                return 21f
            }
            override fun showAnimProgress(): Boolean {
                return true
            }
            override fun textSize(): Float {
                return 15f
            }
        }
        /**
         * The 42 continue style ignores progress and runs without the progress animation.
         */
        internal class Height42ContinueProgress : ProgressStyle{
            override fun progressText(progress: Int):String {
                return BaseApplication.get().getString(R.string.download_button_continue)
            }
            override fun progressBeforeTextColor(): Int {
                return R.color.yw_ff9533
            }
            override fun progressDrawable(): Int {
                return R.drawable.layer_download_progress
            }
            override fun progressAfterTextColor(): Int {
                return android.R.color.white
            }
            override fun radius(): Float {
                return 21f
            }
            override fun showAnimProgress(): Boolean {
                return false
            }
            override fun textSize(): Float {
                return 15f
            }
        }
    }

    /**
     * The 28 config uses radius 14 (half of 28) and text size 11 everywhere. Apart from these
     * sizes, it differs from the 48 and 42 configs only in its downloading text.
     */
    private class Height28Style : IStyleConfig{
        override fun undownload(): Height28UndownloadButton {
            return Height28UndownloadButton()
        }

        override fun downloading(): Height28DownloadingProgress {
            return Height28DownloadingProgress()
        }

        override fun continueDownlaod(): Height28ContinueProgress {
            return Height28ContinueProgress()
        }

        override fun retry(): Height28RetryButton {
            return Height28RetryButton()
        }

        override fun play(): Height28PlayButton {
            return Height28PlayButton()
        }

        override fun soldOut(): Height28SoldOutButton {
            return Height28SoldOutButton()
        }

        override fun starting(): Height28StartingButton {
            return Height28StartingButton()
        }

        /**
         * Undownload and play again carry identical values, as in the larger configs.
         */
        internal class Height28UndownloadButton : StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_start_play)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_bg
            }
            override fun radius(): Float {
                return 14f
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        internal class Height28PlayButton : StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_start_play)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_bg
            }
            override fun radius(): Float {
                return 14f
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        internal class Height28RetryButton : StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_retry)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_bg
            }
            override fun radius(): Float {
                return 14f
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        /**
         * Sold out uses the disable drawable with the 28 sizes.
         */
        internal class Height28SoldOutButton : StartingStyle{
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_disable
            }
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_sold_out)
            }
            override fun radius(): Float {
                return 14f
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        /**
         * This is the only 28 starting-type style with startingVisibility set to true.
         */
        internal class Height28StartingButton: StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_starting)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_bg
            }
            override fun radius(): Float {
                return 14f
            }
            override fun startingVisibility(): Boolean {
                return true
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        internal class Height28DownloadingProgress : ProgressStyle{
            override fun progressText(progress: Int):String {
                // Unlike the 48 and 42 configs, no string resource is used here, so progress 82
                // shows as "82%".
                return "$progress%"
            }
            override fun progressBeforeTextColor(): Int {
                return R.color.yw_ff9533
            }
            override fun progressDrawable(): Int {
                return R.drawable.layer_download_progress
            }
            override fun progressAfterTextColor(): Int {
                return android.R.color.white
            }
            override fun radius(): Float {
                return 14f
            }
            override fun showAnimProgress(): Boolean {
                return true
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        /**
         * Continue keeps the continue string even though downloading in this config shows bare
         * percentages.
         */
        internal class Height28ContinueProgress : ProgressStyle{
            override fun progressText(progress: Int):String {
                return BaseApplication.get().getString(R.string.download_button_continue)
            }
            override fun progressBeforeTextColor(): Int {
                return R.color.yw_ff9533
            }
            override fun progressDrawable(): Int {
                return R.drawable.layer_download_progress
            }
            override fun progressAfterTextColor(): Int {
                return android.R.color.white
            }
            override fun radius(): Float {
                return 14f
            }
            override fun showAnimProgress(): Boolean {
                return false
            }
            override fun textSize(): Float {
                return 11f
            }
        }
    }

    /**
     * The blue config keeps radius 14 and text size 11 from Height28Style but uses blue drawables,
     * the yw_5483fe text colour on most styles, and the same startingJson path on every
     * starting-type style. Its undownload() keeps the interface's StartingStyle return type while
     * the other methods narrow it.
     */
    private class Height28BlueStyle : IStyleConfig{
        override fun undownload(): StartingStyle {
            return Height28BlueUndownloadButton()
        }

        override fun downloading(): Height28BlueDownloadingProgress {
            return Height28BlueDownloadingProgress()
        }

        override fun continueDownlaod(): Height28BlueContinueProgress {
            return Height28BlueContinueProgress()
        }

        override fun retry(): Height28BlueRetryButton {
            return Height28BlueRetryButton()
        }

        override fun play(): Height28BluePlayButton {
            return Height28BluePlayButton()
        }

        override fun soldOut(): Height28BlueSoldOutButton {
            return Height28BlueSoldOutButton()
        }

        override fun starting(): Height28BlueStartingButton {
            return Height28BlueStartingButton()
        }

        internal class Height28BlueUndownloadButton : StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_start_play)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_blue_bg
            }
            /**
             * The undownload, play, retry and sold-out styles override the text colour; the
             * starting style does not, so it keeps the default.
             */
            override fun buttonTextColor(): Int {
                return R.color.yw_5483fe
            }
            override fun radius(): Float {
                return 14f
            }
            /**
             * This relative path string is the same in all five blue starting-type styles,
             * including those that leave startingVisibility at its default.
             */
            override fun startingJson(): String {
                return "animation/buttonstarting/bluedata.json"
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        internal class Height28BluePlayButton : StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_start_play)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_blue_bg
            }
            override fun buttonTextColor(): Int {
                return R.color.yw_5483fe
            }
            override fun radius(): Float {
                return 14f
            }
            override fun startingJson(): String {
                return "animation/buttonstarting/bluedata.json"
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        internal class Height28BlueRetryButton : StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_retry)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_blue_bg
            }
            override fun buttonTextColor(): Int {
                return R.color.yw_5483fe
            }
            override fun radius(): Float {
                return 14f
            }
            override fun startingJson(): String {
                return "animation/buttonstarting/bluedata.json"
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        /**
         * Sold out keeps the shared disable drawable but still applies the blue text colour.
         */
        internal class Height28BlueSoldOutButton : StartingStyle{
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_disable
            }
            override fun buttonTextColor(): Int {
                return R.color.yw_5483fe
            }
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_sold_out)
            }
            override fun radius(): Float {
                return 14f
            }
            override fun startingJson(): String {
                return "animation/buttonstarting/bluedata.json"
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        /**
         * This is the only blue style with startingVisibility set to true, and it sets no text
         * colour.
         */
        internal class Height28BlueStartingButton: StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_starting)
            }
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_blue_bg
            }
            override fun radius(): Float {
                return 14f
            }
            override fun startingJson(): String {
                return "animation/buttonstarting/bluedata.json"
            }
            override fun startingVisibility(): Boolean {
                return true
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        /**
         * Blue downloading shows bare percentages, as Height28Style does; for example, progress 9
         * gives "9%".
         */
        internal class Height28BlueDownloadingProgress : ProgressStyle{
            override fun progressText(progress: Int):String {
                return "$progress%"
            }
            /**
             * The before and after text colours are both yw_5483fe here, so both settings resolve
             * to the same colour.
             */
            override fun progressBeforeTextColor(): Int {
                return R.color.yw_5483fe
            }
            override fun progressAfterTextColor(): Int {
                return R.color.yw_5483fe
            }
            override fun progressDrawable(): Int {
                return R.drawable.layer_download_blue_progress
            }
            /**
             * Despite the member name, this returns a mipmap resource id. Only the two blue
             * progress styles override it.
             */
            override fun animProgressColor(): Int {
                return R.mipmap.animprogressbar_progress_blue_img
            }
            override fun radius(): Float {
                return 14f
            }
            override fun showAnimProgress(): Boolean {
                return true
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        /**
         * Blue continue differs from blue downloading only in its text and in turning the progress
         * animation off.
         */
        internal class Height28BlueContinueProgress : ProgressStyle{
            override fun progressText(progress: Int):String {
                return BaseApplication.get().getString(R.string.download_button_continue)
            }
            override fun progressBeforeTextColor(): Int {
                return R.color.yw_5483fe
            }
            override fun progressAfterTextColor(): Int {
                return R.color.yw_5483fe
            }
            override fun progressDrawable(): Int {
                return R.drawable.layer_download_blue_progress
            }
            override fun animProgressColor(): Int {
                return R.mipmap.animprogressbar_progress_blue_img
            }
            override fun radius(): Float {
                return 14f
            }
            override fun showAnimProgress(): Boolean {
                return false
            }
            override fun textSize(): Float {
                return 11f
            }
        }
    }

    /**
     * The mini config uses radius 10 and text size 11 throughout. Retry, downloading and continue
     * are the styles flagged with isMiniStyle.
     */
    private class MiniStyle : IStyleConfig{
        override fun undownload(): StartingStyle {
            return MiniUndownloadButton()
        }

        override fun downloading(): MiniDownloadingProgress {
            return MiniDownloadingProgress()
        }

        override fun continueDownlaod(): MiniContinueProgress {
            return MiniContinueProgress()
        }

        override fun retry(): StartingStyle {
            return MiniRetryButton()
        }

        override fun play(): StartingStyle {
            return MiniPlayButton()
        }

        override fun soldOut(): StartingStyle {
            return MiniSoldOutButton()
        }

        override fun starting(): StartingStyle {
            return MiniStartingButton()
        }

        /**
         * For status 0 and unknown codes, this passes 0 as the background instead of an R.drawable
         * id.
         */
        internal class MiniUndownloadButton : StartingStyle {
            override fun buttonBackground(): Int {
                return 0
            }

            override fun radius(): Float {
                return 10f
            }

            override fun text(): String {
                return ""
            }

            override fun textSize(): Float {
                return 11f
            }
        }
        internal class MiniPlayButton : StartingStyle{
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_bg
            }
            /**
             * Play hides the button with View.INVISIBLE, which unlike View.GONE keeps the view's
             * layout space.
             */
            override fun buttonVisibility(): Int {
                return View.INVISIBLE
            }
            override fun radius(): Float {
                return 10f
            }
            override fun text(): String {
                return ""
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        /**
         * Retry explicitly returns View.VISIBLE, while play and starting return View.INVISIBLE. It
         * is also the only mini starting-type style that shows a string resource.
         */
        internal class MiniRetryButton : StartingStyle{
            override fun text(): String {
                return BaseApplication.get().getString(R.string.download_button_retry)
            }
            override fun buttonBackground(): Int {
                return  R.drawable.layer_download_loading_mini_bg
            }
            override fun buttonVisibility(): Int {
                return View.VISIBLE
            }
            /**
             * isMiniStyle is true here and in both mini progress styles; the other mini
             * starting-type styles keep the default.
             */
            override fun isMiniStyle(): Boolean {
                return true
            }
            override fun radius(): Float {
                return 10f
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        /**
         * Sold out keeps the disable drawable used by every config.
         */
        internal class MiniSoldOutButton : StartingStyle{
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_disable
            }
            override fun radius(): Float {
                return 10f
            }
            override fun text(): String {
                return ""
            }
            override fun textSize(): Float {
                return 11f
            }
        }
        internal class MiniStartingButton: StartingStyle{
            override fun buttonBackground(): Int {
                return R.drawable.shape_download_button_bg
            }

            /**
             * Starting hides the button with INVISIBLE while turning startingVisibility on.
             */
            override fun buttonVisibility(): Int {
                return View.INVISIBLE
            }

            override fun radius(): Float {
                return 10f
            }

            override fun startingVisibility(): Boolean {
                return true
            }

            override fun text(): String {
                return ""
            }

            override fun textSize(): Float {
                return 11f
            }
        }

        /**
         * Mini downloading shows bare percentages with animation; for example, progress 100 gives
         * "100%".
         */
        internal class MiniDownloadingProgress : ProgressStyle{
            override fun progressText(progress: Int):String {
                return "$progress%"
            }

            override fun progressBeforeTextColor(): Int {
                return R.color.yw_ff9533
            }

            override fun progressDrawable(): Int {
                return  R.drawable.layer_download_progress
            }

            override fun isMiniStyle(): Boolean {
                return true
            }

            override fun progressAfterTextColor(): Int {
                return android.R.color.white
            }

            override fun radius(): Float {
                return 10f
            }

            override fun showAnimProgress(): Boolean {
                return true
            }

            override fun textSize(): Float {
                return 11f
            }
        }
        internal class MiniContinueProgress : ProgressStyle{
            /**
             * Unlike every other config, mini continue shows the progress number instead of the
             * continue string, so progress 40 still reads "40%".
             */
            override fun progressText(progress: Int):String {
                return "$progress%"
            }

            override fun progressBeforeTextColor(): Int {
                return R.color.yw_ff9533
            }

            override fun progressDrawable(): Int {
                // This is the only continue style whose drawable differs from its downloading
                // counterpart: it uses a separate pause layer.
                return  R.drawable.layer_download_progress_pause
            }

            override fun isMiniStyle(): Boolean {
                return true
            }

            override fun progressAfterTextColor(): Int {
                return android.R.color.white
            }

            override fun radius(): Float {
                return 10f
            }

            override fun showAnimProgress(): Boolean {
                return false
            }

            override fun textSize(): Float {
                return 11f
            }
        }
    }
}
