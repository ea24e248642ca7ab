/*
 * Contract for a player's rendering options: GL render mode, a custom GL renderer, a shader
 * filter, landscape or portrait orientation, and a resume call.
 */
package com.syroria.lib_video

import com.syroria.lib_video.GLCustomRenderer
import com.syroria.lib_video.render.view.GSYVideoGLView

interface VideoPlayerControl {

    /**
     * 设置画面渲染模式
     *  @param mode
     */
    fun setGLRenderMode(mode: Int)

    /**
     * 自定义渲染
     */
    fun setCustomGLRenderer(renderer: GLCustomRenderer)

    /**
     * 设置滤镜效果
     */
    fun setEffectFilter(filter: GSYVideoGLView.ShaderInterface)

    /**
     * 横竖屏
     */
    fun setIsLand(isLand:Boolean)

    fun onResume()
}
