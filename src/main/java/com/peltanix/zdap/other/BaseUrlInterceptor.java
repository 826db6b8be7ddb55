/*
 * OkHttp interceptor that rewrites only requests carrying the marker header, giving them the saved
 * user token, while all other requests proceed untouched.
 */
package com.peltanix.zdap.other;

import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.utils.ShareUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>拦截器，对带有 urlname 请求头的请求去掉该头并替换为本地保存的 token
 */
public class BaseUrlInterceptor implements Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();
        Request.Builder builder = request.newBuilder();
        // headers() returns every value of that name, so one or more values marks the request for
        // rewriting.
        List<String> list = request.headers("urlname");
        if (list != null && list.size() > 0) {
            // Removing any existing token first means caller-supplied tokens are replaced and just
            // one token header is sent.
            builder.removeHeader("urlname")
                    .removeHeader("token")
                    .addHeader("token", ShareUtils.getString(YsxApplication.getConText(),"userToken",""));
            // The URL is set back to the original, so only headers change.
            Request newRequest = builder.url(oldHttpUrl).build();
            return chain.proceed(newRequest);
        } else {
            return chain.proceed(request);
        }
    }
}
