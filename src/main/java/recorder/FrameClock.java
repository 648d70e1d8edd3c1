/*
 * Supplies a current time as a long through getTime.
 */
package recorder;

public interface FrameClock 
{
	public long getTime();

}
