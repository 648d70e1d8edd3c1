/*
 * Callback that receives each log message with its level and tag.
 */
package app.log;

public interface LogListener {
	public void onLog(int level, String tag, String info);
}
