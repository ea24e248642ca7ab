package com.syroria.app.widget.cropImageView;

/**
 * Mutable float 2D vector. add and set change this instance and return it for chaining, while the
 * static methods return new vectors.
 */
public class Vector2D {

    private float x;
    private float y;

    /**
     * Creates a vector with 0 coordinates.
     */
    public Vector2D() {

    }

    /**
     * Creates a 2D vector.
     */
    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copy constructor.
     */
    public Vector2D(Vector2D original) {
        x = original.x;
        y = original.y;
    }

    /**
     * Returns the distance of two vectors.
     */
    public static float getDistance(Vector2D a, Vector2D b) {
        return subtract(a, b).getLength();
    }

    /**
     * Gets the normalized vector (length = 1) of the specified vector.
     */
    public static Vector2D getNormalized(Vector2D v) {
        float length = v.getLength();

        // A zero vector normalizes to the zero vector instead of NaN components.
        if (length == 0) {
            return new Vector2D();
        } else {
            return new Vector2D(v.x / length, v.y / length);
        }
    }

    /**
     * Returns the signed angle between two vectors in radians.
     * The angle is measured in the direction from the first to the second.
     */
    public static float getSignedAngleBetween(Vector2D a, Vector2D b) {
        // Normalizing does not change the atan2 angles. The difference is not wrapped and lies in
        // (-2π, 2π): a=(1,0), b=(0,1) gives π/2.
        a = Vector2D.getNormalized(a);
        b = Vector2D.getNormalized(b);
        return (float) (Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x));
    }

    /**
     * Subtracts two vectors.
     */
    public static Vector2D subtract(Vector2D a, Vector2D b) {
        return new Vector2D(a.x - b.x, a.y - b.y);
    }

    /**
     * Adds another vector to the current vector.
     */
    public Vector2D add(Vector2D vector) {
        x += vector.getX();
        y += vector.getY();
        return this;
    }

    /**
     * Gets the vector length.
     */
    public float getLength() {
        return (float) Math.sqrt(x * x + y * y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Sets x and y to the given values.
     */
    public Vector2D set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    /**
     * Sets this vector to another vector.
     */
    public Vector2D set(Vector2D vector) {
        this.x = vector.getX();
        this.y = vector.getY();
        return this;
    }

    /**
     * Converts this vector to a string with four decimal places.
     */
    @Override
    public String toString() {
        // Formats with the default locale, so the decimal separator may be a comma.
        return String.format("(%.4f, %.4f)", this.x, this.y);
    }
}
