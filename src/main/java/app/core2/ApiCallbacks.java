/*
 * Callback contracts for asynchronous calls: onSuccess carries a result, onError a code, and
 * onErrorDetail a code with extra detail.
 */
package app.core2;

public interface ApiCallbacks {
    void onDone();

    interface TripleResultCallback<T, K, O> {
        void onSuccess(T result);

        void onError(K errorCode);

        void onErrorDetail(K error, O msg);
    }

    interface ResultCallback<T, K> {
        void onSuccess(T result);

        void onError(K errorCode);
    }
}
