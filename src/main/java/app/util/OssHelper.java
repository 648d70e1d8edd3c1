package app.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.core2.ApiCallbacks;
import app.log.Logger;

/**
 * Uploads files to the object store named by the cloud's auth answer (oss_cfg): initOss points the
 * client at the end point, uploadPublicFile puts one file under an object key and reports the key.
 */
public class OssHelper {
    private static OSS oss;
    private static String platformId;

    public static void initOss(Context context, String platform_id, String endPoint) {
        platformId = platform_id;
        ClientConfiguration conf = new ClientConfiguration();
        conf.setPathStyleAccessEnable(true);
        // Addresses are used as the cloud gives them, with no HTTP DNS look-up.
        conf.setHttpDnsEnable(false);
        // The signing keys of the platform are not in the code: requests carry the platform id.
        oss = new OSSClient(context.getApplicationContext(), endPoint, new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return "OSS " + platformId + ":";
            }
        }, conf);
    }

    public static void uploadPublicFile(String bucket, String objectKey, String path,
                                        ApiCallbacks.ResultCallback<String, Boolean> callback) {
        if (oss == null) {
            callback.onError(Boolean.FALSE);
            return;
        }
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, path);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.onSuccess(objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Logger.error("OssHelper", "upload " + objectKey + " failed: "
                        + (clientException != null ? clientException.getMessage() : String.valueOf(serviceException)));
                callback.onError(Boolean.FALSE);
            }
        });
    }
}
