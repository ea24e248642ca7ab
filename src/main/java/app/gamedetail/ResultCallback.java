package app.gamedetail;

/**
 * Receives a {@link Result2} carrying data of type T.
 */
public interface ResultCallback<T> {
    void onResult(Result2<T> result);
}
