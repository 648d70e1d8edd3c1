/*
 * Plain mutable holder: four int fields defaulting to zero and one Object.
 */
package app.core;

public class ValueHolder {
	
	public int start = 0;
	public int end = 0;
	public int step = 0;
	public int state = 0;
	public Object payload;
		
}
