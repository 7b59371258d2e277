/*
 * Holds a single OSS client that gets short-lived credentials from an STS endpoint through the
 * app's OkHttp client. getInstance creates the manager lazily under a class lock. initOssClient
 * must run before getOssClient, which otherwise returns null. Each token request parses the JSON
 * reply into a federation token, or fails with a ClientException carrying the server's error code
 * and message.
 */
package app.core;

import com.belvinex.jiaoyou.MyApplication;
import com.belvinex.jiaoyou.net.base.MyOkHttp;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class OssClientManager {


    public static OssClientManager instance;

    public static OssClientManager getInstance() {
        synchronized (OssClientManager.class) {
            if (instance == null) {
                instance = new OssClientManager();
            }
            return instance;
        }
    }

    /**
     * Null until initOssClient succeeds.
     */
    public OSS ossClient;

    public OssClientManager() {

    }

    /**
     * Any failure while building the client is printed and swallowed, leaving ossClient as it was.
     * Calling this again replaces the client.
     */
    public void initOssClient() {
        try {
            // 通过 STS 接口获取临时凭证
            OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
                @Override
                public OSSFederationToken getFederationToken() throws ClientException {
                    // Runs a blocking execute() call. It returns null rather than throwing when
                    // the HTTP status is not successful or the body is null.
                    try {
                        OSSFederationToken stsToken = null;

                        Response response = MyOkHttp.request("https://api.example/aliyun/oss/sts", null).execute();

                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                String jsonString = body.string();

                                JSONObject jsonObject = new JSONObject(jsonString);
                                int StatusCode = jsonObject.getInt("StatusCode");
                                // Any other StatusCode throws. That exception is caught below and
                                // wrapped again in an ClientException, as is any error from missing
                                // JSON fields.
                                if (StatusCode == 200) {
                                    //获取AccessKeyId、AccessKeySecret、SecurityToken
                                    String ak_id = jsonObject.getString("AccessKeyId");
                                    String ak_secret = jsonObject.getString("AccessKeySecret");
                                    String token = jsonObject.getString("SecurityToken");
                                    String expiration = jsonObject.getString("Expiration");

                                    stsToken = new OSSFederationToken(ak_id, ak_secret, token, expiration);
                                } else {
                                    String errorCode = jsonObject.getString("ErrorCode");
                                    String errorMessage = jsonObject.getString("ErrorMessage");

                                    throw new ClientException("ErrorCode: " + errorCode + "| ErrorMessage: " + errorMessage);
                                }
                            }
                        } else {
                            // Only the failure path closes the response here. On success, OkHttp's
                            // body.string() reads the body fully and closes it.
                            response.close();
                        }

                        return stsToken;
                    } catch (Exception e) {
                        throw new ClientException(e);
                    }
                }
            };
            // Connect and socket time out after 15 000 ms, at most 5 requests run at once, and a
            // failed one is retried up to 3 times, all over the shared client from MyOkHttp.
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(1000 * 15); // 连接超时
            conf.setSocketTimeout(1000 * 15); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(3); // 失败后最大重试次数
            conf.setOkHttpClient(MyOkHttp.getClient());
            ossClient = new OSSClient(MyApplication.getInstance().getApplicationContext(), "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OSS getOssClient() {
        return ossClient;
    }
}
