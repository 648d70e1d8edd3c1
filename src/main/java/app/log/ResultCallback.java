package app.log;

/**
 * 定义一个 ResultCallback 接口用于回调
 */
public interface ResultCallback {
    /**
     * Implementations get the raw int result and must answer with a boolean.
     */
    boolean onResult(int result);
}
