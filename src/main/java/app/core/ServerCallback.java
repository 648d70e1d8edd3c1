/*
 * Declares the three callbacks a server request reports through: start, success and failure.
 */
package app.core;

import com.Player.web.response.ResponseServer;

/**
 * 请求服务器回调
 *
 */
public interface ServerCallback {
	
	void onStart();
	
	void onSuccess(int code, ResponseServer data);

	void onFailure(int code, ResponseServer data);

}
