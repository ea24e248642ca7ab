/*
 * Draws a square touch pad: a background bitmap scaled to the view, plus a 60-degree highlight arc
 * on the side being pressed. Each touch is clamped to a circle around the view center and turned
 * into three values: an angle, a 0-100 power and a direction sector from 1 to 8. These are
 * reported to an OnJoystickMoveListener. A press reports at once and starts a Handler loop that
 * repeats the report every loopInterval ms; a release reports the center as (0, 0, 0).
 * onSizeChanged must run before touches or draws, because it sets the radius, the rectangles and
 * the scaled bitmap, while onDraw refreshes the center that the touch math reads.
 */
package com.galvibex.mobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galvibex.mobile.R;

public class ShiZiView_nothread extends View{

    private static long CLICKTIME = 200L;
    public static final long DEFAULT_LOOP_INTERVAL = 100L;
    /**
     * 此接口用户监听摇杆的位置值
     */
    private OnJoystickMoveListener onJoystickMoveListener;
    //角度换算常量
    private final double RAD = 57.2957795;
    //控制循环队列发送的时间间隔（Millisecond）
    private long loopInterval = 100;
    //消息控制
    private Handler keyHandler;
    //每次移动时小球的位置
    private int xPosition = 0;
    private int yPosition = 0;
    //屏幕中间位置轮盘的位置XY值
    private double centerX = 0;
    /**
     * Set in onDraw from the view size, so the touch math uses the center of the last drawn frame.
     */
    private double centerY = 0;
    private long oneclicktime;
    /**
     * getAngle and getPower write lastAngle and lastPower, and getDirection reads them, so
     * getDirection must come after both; each listener call passes getAngle(), getPower(),
     * getDirection() in that order, which Java evaluates left to right.
     */
    private int lastAngle = 0;
    private int lastPower = 0;
    /**
     * True while a touch is active; onDraw paints the highlight arc only when it is set.
     */
    private boolean isShowBlueBk=false;
    private boolean isSendOnBarclick=false;
    /** 圆的半径*/
    private int joystickRadius;
    /**
     * Start angle of the highlight arc in Canvas degrees, measured clockwise from the positive x
     * axis.
     */
    private int arcAngle;
    //踏板图片
    private Bitmap mBkBitmap;
    private Rect mBkSrcRect;
    private RectF mBkDstRectF, arcRctf;
    private Paint redioPaint;
    private int action = -1;

    public ShiZiView_nothread(Context context) {
        super(context);
        initJoystickView();
    }

    public ShiZiView_nothread(Context context,AttributeSet attrs) {
        super(context,attrs);
        initJoystickView();
    }

    public ShiZiView_nothread(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initJoystickView();
    }

    /**
     * Returns a bitmap scaled by zoomX and zoomY through a Matrix, with filtering on.
     */
    private static Bitmap coverBitmap(float zoomX, float zoomY, Bitmap mbitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(zoomX, zoomY);
        return Bitmap.createBitmap(mbitmap, 0, 0, mbitmap.getWidth(), mbitmap.getHeight(), matrix, true);
    }


    /*
     * 初始化摇杆图片
     * */
    protected void initJoystickView() {
        keyHandler =  new Handler();
        mBkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.welink_cloudgame_button_shizi_bg);
        redioPaint = new Paint();
        redioPaint.setColor(getResources().getColor(R.color.welink_cloudgame_mengsong_color));
        redioPaint.setAntiAlias(true);
        redioPaint.setStyle(Paint.Style.STROKE);
        redioPaint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        centerX = (this.getWidth())/2;
        centerY = (this.getHeight())/2;
        // After onSizeChanged the source rect covers the whole bitmap, which is scaled to 2r by
        // 2r, and the destination is the same square centered in the view.
        canvas.drawBitmap(mBkBitmap, mBkSrcRect, mBkDstRectF,null);
        if(isShowBlueBk){
            if(arcRctf!=null){
                // Sweeps 60 degrees from arcAngle; for example 330 covers 330 to 30, centered on
                // the right side.
                canvas.drawArc(arcRctf,arcAngle,60,false,redioPaint);
            }
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measure(widthMeasureSpec);
        int height = measure(heightMeasureSpec);
        /**
         * EXACTLY:一般是设置了明确的值或者是MATCH_PARENT//精确尺寸
         * AT_MOST:表示子布局限制在一个最大值内，一般为WARP_CONTENT//最大尺寸
         * UNSPECIFIED:表示子布局想要多大就多大，很少使用
         */
        int r = Math.min(width, height);//r表示是宽高最小的一个值
        // An UNSPECIFIED spec becomes 200, so an unconstrained view is 200 by 200; otherwise the
        // smaller spec size sets both sides.
        setMeasuredDimension(r, r);//强制设置width,height相等
    }

    /**
     * Angle in degrees, clockwise from straight up in screen coordinates: 0 is up, 90 right, -90
     * left and ±180 down. With center (100,100), touch (110,90) gives atan(-10/10) = -45, plus 90
     * = 45; touch (90,110) gives atan(-1) minus 90 = -135.
     */
    private int getAngle() {
        if (xPosition > centerX) {
            if (yPosition < centerY) { //第一象限
                lastAngle = (int) (Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD + 90);
                return lastAngle;
            } else if (yPosition > centerY) { //第四象限
                lastAngle = (int) (Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD) + 90;
                return lastAngle;
            } else { //x轴正方向
                lastAngle = 90;
                return lastAngle;
            }
        }else if (xPosition < centerX) {
            if (yPosition < centerY) { //第二象限
                lastAngle = (int) (Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD - 90);
                return lastAngle;
            } else if (yPosition > centerY) { //第三象限
                lastAngle = (int) (Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD) - 90;
                return lastAngle;
            } else { //x轴负方向
                lastAngle = -90;
                return lastAngle;
            }
        } else {
            if (yPosition <= centerY) { //y轴正方向
                lastAngle = 0;
                return lastAngle;
            } else { //y轴负方向
                // Straight down keeps the sign of the previous angle, so sliding down from the
                // left gives -180 and from the right gives 180.
                if(lastAngle<0){
                    lastAngle=-180;
                    return -180;
                }else{
                    lastAngle=180;
                    return 180;
                }
            }
        }
    }

    /**
     * 返回摇杆的方向，范围（0-8），0表示无方向
     *
     * @return 方向(整型)
     */
    private int getDirection() {
        // At the center both values are 0, so a release reports direction 0.
        if(lastPower ==0&&lastAngle==0){
            return 0;
        }
        int direction;
        // Converts to counterclockwise degrees from the right: 0 becomes 90, -90 becomes 180, 45
        // stays 45 and 135 becomes 315.
        if(lastAngle<=0){
            direction=lastAngle*-1+90;
        }else {
            if(lastAngle<=90){
                direction=90-lastAngle;
            }else{
                direction=360-(lastAngle-90);
            }
        }
        // Adding 22 centers each 45-degree sector on its axis. Right (0) gives 22/45+1 = 1, up
        // (90) gives 3, left (180) gives 5 and down (270) gives 7; 338 and above gives 9, which
        // wraps to 1.
        direction = direction + 22;
        direction = direction / 45 + 1;
        if (direction <=8) {
            return direction;
        } else {
            return 1;
        }
    }

    /**
     * 返回摇杆距离中心的强度，范围（0-100）
     *
     * @return 强度(整型)
     */
    private int getPower() {
        double a = xPosition - centerX;
        double b = yPosition - centerY;
        // Distance from the center as a percentage of the radius; for example, 50 px out with
        // radius 100 gives 50. Because onTouchEvent clamps touches to the circle, the value stays
        // within about 0 to 100.
        lastPower = (int) (Math.sqrt(a * a + b * b) * 100 / (joystickRadius));
        return lastPower;
    }

    private int measure(int measureSpec) {
        int result = 200;
        int specMode = MeasureSpec.getMode(measureSpec);//获取测量模式
        int specSize = MeasureSpec.getSize(measureSpec);//获取测量大小
        if (specMode == MeasureSpec.UNSPECIFIED) {
            result = 200;
        } else {
            result = specSize;
        }
        return result;
    }

    private boolean isDown = false;


    /**
     * Inset in pixels of the highlight arc's bounds from the view edges.
     */
    private int x=20;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        try{
            arcAngle = 0;
            this.xPosition= getWidth()/2;
            // Uses the width for both coordinates, relying on onMeasure to keep the view square.
            this.yPosition= getWidth()/2;
            joystickRadius = Math.min(w,h)/2;
            // Once the bitmap below is scaled to 2r by 2r, this rect covers all of it.
            mBkSrcRect = new Rect(0, 0, joystickRadius * 2, joystickRadius * 2);
            mBkDstRectF = new RectF(this.xPosition - joystickRadius, this.yPosition - joystickRadius, this.xPosition + joystickRadius, this.yPosition + joystickRadius);
            float bkX = (float)(joystickRadius*2)/ mBkBitmap.getWidth();
            float bkY = (float)(joystickRadius*2)/ mBkBitmap.getHeight();
            // Scales the current bitmap, so each size change resizes the previous result to the
            // new 2r square.
            mBkBitmap = coverBitmap(bkX,bkY, mBkBitmap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 主要重画onDraw方法
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        xPosition = (int)event.getX();
        yPosition = (int)event.getY();
        double abs = Math.sqrt((xPosition - centerX) * (xPosition - centerX)
                + (yPosition - centerY) * (yPosition - centerY));
        // Moves points outside the circle onto its edge along the same ray. With center (100,100)
        // and radius 100, touch (300,100) has distance 200, so x = 200*100/200+100 = 200.
        if(abs>joystickRadius){
            xPosition = (int) ((xPosition - centerX) * joystickRadius / abs + centerX);
            yPosition = (int) ((yPosition - centerY) * joystickRadius / abs + centerY);
        }
        isShowBlueBk=true;
        int angle = getAngle() ;
        int abs1 = 180 - angle / 2;
        double a =abs1 / 2;
        double v = Math.cos(a) ;
        double v1 = 90.0 - a;
        double v2 = Math.cos(v1);
        double v3 = Math.tan(v1);
        double v4 = Math.sqrt(2.0);
        // Chooses the arc side from the angle: (45,135) highlights the right, |angle|>135 the
        // bottom, (-135,-45) the left and |angle|<45 the top. An angle of exactly ±45 or ±135
        // matches no branch and keeps the previous arc.
        if(angle>45&&angle<135){//右
            arcAngle = 330;
            arcRctf = new RectF(x,x,(float)(centerX*2-x),(float)(centerX*2-x));
        }else if(Math.abs(angle)>135){//上
            arcAngle = 60;
            arcRctf = new RectF(x,x,(float)(centerX*2-x),(float)(centerX*2-x));
        }else if(angle<-45&&angle>-135){//左
            arcAngle = 150;
            arcRctf = new RectF(x,x,(float)(centerX*2-x),(float)(centerX*2-x));
        }else if(Math.abs(angle)<45){//下
            arcAngle = 240;
            arcRctf = new RectF(x,x,(float)(centerX*2-x),(float)(centerX*2-x));
        }
        action = event.getAction();
        // The redraw runs later on the UI thread, so on release it sees isShowBlueBk already
        // cleared below and draws no arc.
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){//抬起
            // Resets to the center so the release report is angle 0, power 0, direction 0.
            xPosition = (int) centerX;
            yPosition = (int) centerY;
            isDown = false;
            oneclicktime = System.currentTimeMillis();
            if(onJoystickMoveListener!=null){
                onJoystickMoveListener.onValueChanged(getAngle(), getPower(), getDirection());
            }
            isShowBlueBk=false;
        }
        // The repeating loop starts only if a listener is set at the moment of the press.
        if(onJoystickMoveListener != null && (event.getAction() == MotionEvent.ACTION_DOWN)){//按下
            isDown = true;
            if(keyHandler!=null) {
                // Removing any pending post first keeps a single repeat chain, even if an earlier
                // one has not run yet.
                keyHandler.removeCallbacks(sendRunnable);
                keyHandler.postDelayed(sendRunnable, loopInterval);
            }
            if(onJoystickMoveListener!=null){
                onJoystickMoveListener.onValueChanged(getAngle(), getPower(), getDirection());
            }
        }else if(event.getAction() == MotionEvent.ACTION_MOVE){//移动
            if(onJoystickMoveListener!=null){
                onJoystickMoveListener.onValueChanged(getAngle(), getPower(), getDirection());
            }
        }
        return true;

    }

    /**
     * Runs on the Handler created in initJoystickView. It re-sends the current values and reposts
     * itself every loopInterval ms, and stops once isDown is false or the listener is null.
     */
    private Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            if(isDown){
                if(onJoystickMoveListener!=null){
                    onJoystickMoveListener.onValueChanged(getAngle(), getPower(), getDirection());
                    keyHandler.postDelayed(sendRunnable, loopInterval);
                }
            }
        }
    };
    /**
     * 回调接口，用于实现摇杆移动的逻辑
     */
    public interface OnJoystickMoveListener {
        public void onValueChanged(int angle, int power, int direction);
    }
    /**
     * 设置摇杆移动监听
     * @param listener xy轴移动监听
     * @param loopInterval 发送信号的时间间隔（单位：Millisecond）
     */
    public void setOnJoystickMoveListener(OnJoystickMoveListener listener, long loopInterval) {
        this.onJoystickMoveListener = listener;
        // The new interval applies from the next post of sendRunnable.
        this.loopInterval = loopInterval;
    }

    /**
     * The new bitmap is drawn through the existing source and destination rects and is rescaled to
     * the view only on the next onSizeChanged.
     */
    public void setmBkBitmap(Bitmap mBkBitmap) {
        this.mBkBitmap = mBkBitmap;
    }
}
