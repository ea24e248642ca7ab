/*
 * Crops a bitmap into a rounded square. The input is first scaled to a circleDia by circleDia
 * square. The result is then drawn onto a new transparent ARGB_8888 bitmap through a
 * rounded-rectangle mask, inset by paddingScale, using SRC_IN compositing. Each stage has a
 * fallback: a null input gives null, a scaling failure returns the original bitmap, and a failure
 * while drawing returns the scaled bitmap.
 */
package com.syroria.lib_utils.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

/**
 * 图片相关工具类
 */
class ImageUtils {
    companion object{
        /**
         * 裁剪为圆角矩阵
         * @Param normalBitmap 普通的bitmap
         * @Param circleDia 圆角矩阵直径
         * @Param paddingScale 边距放大因子
         * @Param radius 圆角弧度半径
         * @return 圆角矩形
         */
        fun cropToRoundBitmap(
            normalBitmap: Bitmap?,
            circleDia: Int,
            paddingScale: Float,
            radius: Float
        ): Bitmap? {
            // paddingScale and radius are fractions of the side. For example, circleDia 100,
            // paddingScale 0.1 and radius 0.2 give a 100x100 result whose image sits in the
            // rectangle from 10,10 to 90,90 with 20 px corners.
            var resultBitmap: Bitmap? = null
            if (normalBitmap != null) {
                // 缩放失败时返回原图
                val scaledBitmap = try {
                    scaleBitmap(normalBitmap, circleDia.toFloat(), circleDia.toFloat())
                } catch (throwable: Throwable) {
                    return normalBitmap
                }
                try {
                    var w = scaledBitmap.width
                    var h = scaledBitmap.height
                    val left: Int
                    val top = 0
                    val right: Int
                    val bottom: Int
                    val src: Rect
                    val dst: Rect
                    val leftF: Float
                    val topF: Float
                    val rightF: Float
                    val bottomF: Float
                    val radiusF: Float
                    //裁剪出最大能裁剪的正方形
                    if (w <= h) {
                        radiusF = w * radius
                        leftF = 0f
                        topF = w * paddingScale
                        rightF = w.toFloat()
                        bottomF = w * (1 - paddingScale)
                        h = w
                    } else {
                        radiusF = h * radius
                        leftF = (w - h).toFloat() / 2
                        topF = h * paddingScale
                        rightF = w.toFloat() - leftF
                        bottomF = h * (1 - paddingScale)
                        w = h
                    }
                    left = leftF.toInt()
                    right = rightF.toInt()
                    bottom = bottomF.toInt()
                    resultBitmap =
                        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) //创建一个新的Bitmap
                    val canvas = Canvas(resultBitmap!!) // 创建一个新的画布
                    val paint = Paint()
                    src = Rect(left, top, right, h) //截取bitmap正方形
                    dst = Rect(
                        topF.toInt(),
                        topF.toInt(),
                        bottom,
                        bottom
                    ) //显示位置bitmap的正方形
                    val rectF = RectF(dst)
                    //开始绘制圆角
                    paint.isAntiAlias = true
                    canvas.drawARGB(0, 0, 0, 0) //背景透明
                    paint.color = 0xff424242.toInt()
                    // The rounded rectangle sets the mask's alpha. With SRC_IN, the bitmap drawn
                    // next keeps only the pixels that fall inside it.
                    canvas.drawRoundRect(rectF, radiusF, radiusF, paint) //画圆的bitmap区域
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawBitmap(scaledBitmap, src, dst, paint)
                    // createBitmap can return the source itself when no scaling is needed, so only
                    // a distinct intermediate is recycled.
                    if (scaledBitmap !== normalBitmap && !scaledBitmap.isRecycled) {
                        scaledBitmap.recycle()
                    }
                } catch (throwable: Throwable) {
                    // 裁剪失败时返回缩放后的图
                    resultBitmap = scaledBitmap
                }
            }
            return resultBitmap
        }


        /**
         * 缩放到指定宽高
         */
        private fun scaleBitmap(bm: Bitmap, newWidth: Float, newHeight: Float): Bitmap {
            // 得到图片的宽，高
            val width = bm.width
            val height = bm.height
            // 得到缩放比例
            val widthScale = newWidth / width
            val heightScale = newHeight / height
            // Matrix实例，用于缩放
            val m = Matrix()
            m.postScale(widthScale, heightScale)
            // Scales width and height independently, so a non-square source is stretched rather
            // than cropped. Filtering is enabled.
            val backBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, m, true)
            return backBitmap
        }
    }
}
