/*
 * Draws a five-axis radar chart: concentric pentagon outlines, spokes from the centre to each
 * corner, a label beside each corner, and a filled region whose corners sit along the axes in
 * proportion to the data values. onDraw runs the four drawing steps in a fixed order. drawPolygon
 * must come first because it computes the shared angle field that the other three steps read.
 * Labels come from the list built in init and values come from setData. Corner i of every shape
 * lies on the same axis as label i and value i.
 */
package com.syroria.app.activity.combat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.syroria.app.R;
import com.syroria.app.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class CombatRadarView extends View {
    /**
     * Centre of the view in pixels; stays 0 until onSizeChanged first runs.
     */
    private float centerX;
    private float centerY;

    /** 边数 */
    private int count = 5;

    /** 雷达图半径 */
    private float radius;

    /** 第一个顶点绘制数值半径 */
    private int valueRadius = 8;

    /** 每条边对应的角度  */
    private float angle;

    /** 雷达图主色调 */
    private Paint mainPaint;

    /** 顶角标注、数值画笔 */
    private Paint textPaint;

    /** 雷达区域数值画笔 */
    private Paint valuePaint;

    /** 标题集 */
    private List<String> titles;

    /** 具体数据集 */
    private List<Double> data;

    /** 最大值 */
    private double maxValue = 100;

    public CombatRadarView(Context context) {
        this(context, null);
    }

    public CombatRadarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombatRadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mainPaint = new Paint();
        mainPaint.setColor(Color.parseColor("#30ffffff"));
        mainPaint.setAntiAlias(true);
        mainPaint.setStrokeWidth(UiUtil.dp2Px(0.1f));
        mainPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getResources().getDimension(R.dimen.combat_radar_text));
        textPaint.setStrokeWidth(UiUtil.dp2Px(0.5f));
        textPaint.setAntiAlias(true);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.FILL);

        titles = new ArrayList<>();
        titles.add("手速");
        titles.add("运气");
        titles.add("学识");
        titles.add("逻辑");
        titles.add("反应");
        // count follows the title list size, so the five titles, the five default values and the
        // five corners written out in every draw method must stay in step.
        count = titles.size();

        data = new ArrayList<>(count);
        // Each -1 becomes 0 in getValue, so until setData supplies values the filled region
        // collapses to the centre point.
        data.add(-1d);
        data.add(-1d);
        data.add(-1d);
        data.add(-1d);
        data.add(-1d);

        // Fixed outer radius, not derived from the view size, so a view whose smaller side is
        // under twice this radius cuts off the outer ring and its labels.
        radius = UiUtil.dp2Px(42f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Integer division truncates the centre to a whole pixel, e.g. a width of 101 gives 50.
        centerX = w / 2;
        centerY = h / 2;
        // Schedules a redraw so the chart moves to the new centre.
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPolygon(canvas);
        drawLines(canvas);
        drawTitle(canvas);
        drawRegion(canvas);
    }

    /**
     * 绘制正n边形
     *
     * @param canvas 画布
     */
    private void  drawPolygon(Canvas canvas) {
        // With count 5 the angle is 2π/5, or 72 degrees, and r is radius/4, so the loop outlines
        // rings at 0, 1/4, 1/2, 3/4 and the full radius; the i = 0 ring has zero size.
        Path path = new Path();
        // 相邻两个顶点与中心点的夹角
        angle = (float) (Math.PI * 2 / count);
        // 中心点到最外侧顶点的距离 除以 雷达图个数-1
        float r = radius / (count - 1);

        for (int i = 0; i < count; i++) {
            float curR = r * i;
            // Reset per ring so each drawPath call draws only the current ring, not the earlier
            // ones again.
            path.reset();
            for (int j = 0; j < count; j++) {
                if (j == 0) {
                    // Corner offsets are written out for exactly five corners: upper right at 72
                    // degrees from the top, lower right and lower left at 36 degrees either side
                    // of straight down, upper left, then the top, so changing count alone does not
                    // change the shape.
                    path.moveTo((float) (centerX + curR * Math.sin(angle)), (float) (centerY - curR * Math.cos(angle)));
                } else {
                    // 依次连接其余各顶点，回到起点
                    path.lineTo((float) (centerX + curR * Math.sin(angle / 2)), (float) (centerY + curR * Math.cos(angle / 2)));
                    path.lineTo((float) (centerX - curR * Math.sin(angle / 2)), (float) (centerY + curR * Math.cos(angle / 2)));
                    path.lineTo((float) (centerX - curR * Math.sin(angle)), (float) (centerY - curR * Math.cos(angle)));
                    path.lineTo(centerX, centerY - curR);
                    path.lineTo((float) (centerX + curR * Math.sin(angle)), (float) (centerY - curR * Math.cos(angle)));
                }
            }
            path.close();
            canvas.drawPath(path, mainPaint);
        }
    }

    /**
     * 绘制顶点到中心点的辐射线
     *
     * @param canvas 画布
     */
    private void drawLines(Canvas canvas) {
        Path path = new Path();
        path.reset();
        // Spokes go to the same five corners as the outer ring at full radius; each moveTo back to
        // the centre starts a separate segment.
        path.moveTo(centerX, centerY);
        path.lineTo((float) (centerX + radius * Math.sin(angle)), (float) (centerY - radius * Math.cos(angle)));
        path.moveTo(centerX, centerY);
        path.lineTo((float) (centerX + radius * Math.sin(angle / 2)), (float) (centerY + radius * Math.cos(angle / 2)));
        path.moveTo(centerX, centerY);
        path.lineTo((float) (centerX - radius * Math.sin(angle / 2)), (float) (centerY + radius * Math.cos(angle / 2)));
        path.moveTo(centerX, centerY);
        path.lineTo((float) (centerX - radius * Math.sin(angle)), (float) (centerY - radius * Math.cos(angle)));
        path.moveTo(centerX, centerY);
        path.lineTo(centerX, centerY - radius);
        path.close();
        canvas.drawPath(path, mainPaint);
    }

    /**
     * 绘制中文标题
     *
     * @param canvas 画布
     */
    private void drawTitle(Canvas canvas) {
        // Guard so the five fixed title indexes below are read only when the list size matches
        // count.
        if (count != titles.size()) {
            return;
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Full line height from ascent to descent, used as the scale for the small vertical nudges
        // below.
        float fontHeight = fm.descent - fm.ascent;
        // The dp terms net to -2dp, so the top label's baseline sits fontHeight/5 plus 2dp above
        // the top corner.
        canvas.drawText(titles.get(0), centerX, centerY - radius + UiUtil.dp2Px(2) - fontHeight / 5 - UiUtil.dp2Px(4), textPaint);
        // textPaint centres text on x, so this label is pushed right by the second title's width
        // less 6dp in total to clear the corner; the upper-left label mirrors this using the same
        // width.
        canvas.drawText(titles.get(1), (float) (centerX + radius * Math.sin(angle) - UiUtil.dp2Px(5)) + (textPaint.measureText(titles.get(1)) - UiUtil.dp2Px(1)), (float) (centerY - radius * Math.cos(angle)) + fontHeight / 5 - UiUtil.dp2Px(6), textPaint);
        // Both lower labels put their baseline fontHeight plus 2dp below their corner so the text
        // hangs beneath it.
        canvas.drawText(titles.get(2), (float) (centerX + radius * Math.sin(angle / 2)), (float) (centerY + radius * Math.cos(angle / 2) - UiUtil.dp2Px(2)) + fontHeight + UiUtil.dp2Px(4), textPaint);
        canvas.drawText(titles.get(3), (float) (centerX - radius * Math.sin(angle / 2)), (float) (centerY + radius * Math.cos(angle / 2) - UiUtil.dp2Px(2)) + fontHeight + UiUtil.dp2Px(4), textPaint);
        canvas.drawText(titles.get(4), (float) (centerX - radius * Math.sin(angle) + UiUtil.dp2Px(5)) - (textPaint.measureText(titles.get(1)) - UiUtil.dp2Px(1)), (float) (centerY - radius * Math.cos(angle)) - fontHeight / 5, textPaint);
    }

    /**
     * 绘制雷达区域
     *
     * @param canvas 画布
     */
    private void drawRegion(Canvas canvas) {
        valuePaint.setAlpha(255);
        Path path = new Path();
        // data must hold at least five non-null entries, otherwise get or unboxing throws during
        // drawing.
        double a, b , c, d, e;

        // getValue maps each value into 25..100 before dividing by maxValue; e.g. 60 becomes
        // 60*75/100+25 = 70, and with maxValue 100 the corner sits at 0.7 of the radius.
        double zitaiValue = getValue(data.get(0));
        a = (zitaiValue != maxValue) ? (zitaiValue / maxValue) : 1;
        path.moveTo(centerX, (float) (centerY - radius * a));

        double jiaochengValue = getValue(data.get(1));
        // Nothing caps the ratio, so a mapped value above maxValue puts its corner outside the
        // outer ring.
        b = (jiaochengValue != maxValue) ? (jiaochengValue / maxValue) : 1;
        path.lineTo((float) (centerX + radius * b * Math.sin(angle)), (float) (centerY - radius * b * Math.cos(angle)));

        double shensuValue = getValue(data.get(2));
        c = (shensuValue != maxValue) ? (shensuValue / maxValue) : 1;
        // The two bottom corners are kept in variables because the gradient bounds below need
        // them.
        float xEnd, yEnd, xEnd2, yEnd2;
        xEnd = (float) (centerX + radius * c * Math.sin(angle / 2));
        yEnd = (float) (centerY + radius * c * Math.cos(angle / 2));
        path.lineTo(xEnd, yEnd);

        double disuValue = getValue(data.get(3));
        d = (disuValue != maxValue) ? (disuValue / maxValue) : 1;
        xEnd2 = (float) (centerX - radius * d * Math.sin(angle / 2));
        yEnd2 = (float) (centerY + radius * d * Math.cos(angle / 2));
        path.lineTo(xEnd2, yEnd2);

        double liliangValue = getValue(data.get(4));
        e = (liliangValue != maxValue) ? (liliangValue / maxValue) : 1;
        path.lineTo((float) (centerX - radius * e * Math.sin(angle)), (float) (centerY - radius * e * Math.cos(angle)));
        path.close();

        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setAlpha(255);
        // Both x terms reduce to xEnd, so the gradient runs straight down from the top corner to
        // the lower of the two bottom corners; CLAMP holds the end colours beyond that span.
        LinearGradient linearGradient = new LinearGradient(xEnd - xEnd2 + xEnd2, (float) (centerY - radius * a), xEnd - xEnd2 + xEnd2, yEnd > yEnd2 ? yEnd : yEnd2, Color.parseColor("#d0e7f4"), Color.parseColor("#a0d0e7f4"), Shader.TileMode.CLAMP);
        // A new gradient is set on every draw, replacing any shader on a paint passed to
        // setValuePaint.
        valuePaint.setShader(linearGradient);
        canvas.drawPath(path, valuePaint);
    }

    /**
     * Replaces the outline paint wholesale, so the stroke style and width set in init are not
     * kept.
     */
    public void setMainPaint(Paint mainPaint) {
        this.mainPaint = mainPaint;
        postInvalidate();
    }

    /**
     * No invalidate here, so the new paint shows at the next redraw; the label offsets assume
     * centred text alignment.
     */
    public void setTextPaint(Paint textPaint) {
        this.textPaint = textPaint;
    }

    /**
     * drawRegion forces FILL style, full alpha and its own gradient on whatever paint is set here.
     */
    public void setValuePaint(Paint valuePaint) {
        this.valuePaint = valuePaint;
        postInvalidate();
    }

    /**
     * Keeps the given list itself; its order must match the titles, from the top corner clockwise.
     */
    public void setData(List<Double> data) {
        this.data = data;
        postInvalidate();
    }

    /**
     * No redraw is requested, so the new divisor applies at the next draw.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Negative values give 0; otherwise 0..100 maps linearly onto 25..100, e.g. 0 gives 25 and 100
     * gives 100.
     */
    private double getValue(double v) {
        if (v < 0) {
            return 0;
        } else {
            return v * 75 / 100 + 25;
        }
    }
}
