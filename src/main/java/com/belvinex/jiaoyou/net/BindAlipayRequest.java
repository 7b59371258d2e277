/*
 * Sends an Alipay auth code to the bind endpoint as a form field and maps the reply's "data"
 * object to a UsersSsoModel. request builds the form and enqueues the call, and the callback hands
 * failures to requestFailure and bodies to parserData. parserData reports a code other than 200 as
 * an error before it reads "data".
 */
package com.belvinex.jiaoyou.net;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.UsersSsoModel;
import com.belvinex.jiaoyou.net.base.ErrorResult;
import com.belvinex.jiaoyou.net.base.MyOkHttp;
import com.belvinex.jiaoyou.net.base.ResultPostExecute;
import com.belvinex.jiaoyou.net.base.UICallback;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.core.Navigator;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * Binds the Alipay account of the auth code; "data" is my bound accounts.
 */
public class BindAlipayRequest extends ResultPostExecute<UsersSsoModel> {
    /**
     * ErrorResult is parsed only for code; the tree parse afterwards supplies "data".
     */
    private void parserData(String datas) {
        try {
            Gson gson = new Gson();
            ErrorResult error = gson.fromJson(datas, ErrorResult.class);
            // Any code other than 200 reaches onErrorResult as the server sent it, and no model is
            // built.
            if (error.code != 200) {
                onErrorResult(error);
                return;
            }
            JsonObject object = JsonParser.parseString(datas).getAsJsonObject();
            // A missing "data" makes Gson return null, and that null is posted as the result.
            UsersSsoModel model = gson.fromJson(object.get("data"), UsersSsoModel.class);
            onPostExecute(model);
        } catch (Exception e1) {
            // Parse failures, including those thrown inside onPostExecute, become code -1 with the
            // data_parser_error text.
            e1.printStackTrace();
            onErrorResult(new ErrorResult(-1, Navigator.getInstance().getAppContext().getString(R.string.data_parser_error)));
        }
    }

    public Call request(String authCode) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        // A null authCode is sent as an empty field so that no null reaches the form builder.
        bodyBuilder.add("authCode", authCode == null ? "" : authCode);
        FormBody body = bodyBuilder.build();
        Call call = MyOkHttp.request("https://www.apiv1.example/users/bind/alipay", body);
        call.enqueue(new UICallback() {
            @Override
            public void onFailureInUi(Call call, IOException e) {
                requestFailure(call, e);
            }

            @Override
            public void onResponseInUi(Call call, String datas) {
                parserData(datas);
            }
        });
        // The enqueued Call is returned so the caller can cancel the bind.
        return call;
    }
}
