package com.syroria.app.widget.cropImageView;

import android.view.MotionEvent;

/**
 * Tracks up to maxNumberOfTouchPoints pointers between two MotionEvents, so a view can read how
 * far a pointer moved (moveDelta) and the vector between two pointers now and at the previous
 * event (getVector, getPreviousVector).
 */
public class TouchManager {

    private final int maxNumberOfTouchPoints;

    private final Vector2D[] points;
    private final Vector2D[] previousPoints;

    public TouchManager(final int maxNumberOfTouchPoints) {
        this.maxNumberOfTouchPoints = maxNumberOfTouchPoints;

        points = new Vector2D[maxNumberOfTouchPoints];
        previousPoints = new Vector2D[maxNumberOfTouchPoints];
    }

    public boolean isPressed(int index) {
        return points[index] != null;
    }

    /**
     * The number of pointers down now.
     */
    public int getPressCount() {
        int count = 0;
        for (Vector2D point : points) {
            if (point != null)
                ++count;
        }
        return count;
    }

    /**
     * How far pointer index moved since the previous event; zero when it was not down both times.
     */
    public Vector2D moveDelta(int index) {
        if (isPressed(index)) {
            Vector2D previous = previousPoints[index] != null ? previousPoints[index] : points[index];
            return Vector2D.subtract(points[index], previous);
        } else {
            return new Vector2D();
        }
    }

    private static Vector2D getVector(Vector2D a, Vector2D b) {
        if (a == null || b == null)
            throw new RuntimeException("can't do this on nulls");

        return Vector2D.subtract(b, a);
    }

    public Vector2D getPoint(int index) {
        return points[index] != null ? points[index] : new Vector2D();
    }

    public Vector2D getPreviousPoint(int index) {
        return previousPoints[index] != null ? previousPoints[index] : new Vector2D();
    }

    /**
     * The vector from pointer indexA to pointer indexB now.
     */
    public Vector2D getVector(int indexA, int indexB) {
        return getVector(points[indexA], points[indexB]);
    }

    /**
     * The vector from pointer indexA to pointer indexB at the previous event; the current one when
     * either pointer just went down.
     */
    public Vector2D getPreviousVector(int indexA, int indexB) {
        if (previousPoints[indexA] == null || previousPoints[indexB] == null)
            return getVector(points[indexA], points[indexB]);
        else
            return getVector(previousPoints[indexA], previousPoints[indexB]);
    }

    /**
     * Takes in the next event: the current points become the previous ones, and a lifted pointer
     * (or every pointer, on up or cancel) is dropped.
     */
    public void update(MotionEvent event) {
        int actionCode = event.getAction() & MotionEvent.ACTION_MASK;

        if (actionCode == MotionEvent.ACTION_POINTER_UP || actionCode == MotionEvent.ACTION_UP
                || actionCode == MotionEvent.ACTION_CANCEL) {
            int index = event.getPointerId(event.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            if (actionCode != MotionEvent.ACTION_POINTER_UP) {
                for (int i = 0; i < maxNumberOfTouchPoints; ++i) {
                    previousPoints[i] = null;
                    points[i] = null;
                }
            } else if (index < maxNumberOfTouchPoints) {
                previousPoints[index] = points[index] = null;
            }
        } else {
            for (int i = 0; i < maxNumberOfTouchPoints; ++i) {
                if (i < event.getPointerCount()) {
                    int index = event.getPointerId(i);
                    if (index >= maxNumberOfTouchPoints) {
                        continue;
                    }
                    Vector2D newPoint = new Vector2D(event.getX(i), event.getY(i));

                    if (points[index] == null)
                        points[index] = newPoint;
                    else {
                        if (previousPoints[index] != null) {
                            previousPoints[index].set(points[index]);
                        } else {
                            previousPoints[index] = new Vector2D(newPoint);
                        }

                        points[index].set(newPoint);
                    }
                } else if (event.findPointerIndex(i) == -1) {
                    previousPoints[i] = points[i] = null;
                }
            }
        }
    }
}
