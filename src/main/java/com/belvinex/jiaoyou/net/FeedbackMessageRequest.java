/*
 * Sends a feedback message and receives a FeedbackMessageModel decoded from the reply's data
 * object. request serializes the whole model to JSON with Gson and posts it as one form field
 * named body. The reply's code is checked first, and data is decoded only on 200.
 */
package com.belvinex.jiaoyou.net;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.FeedbackMessageModel;
import com.belvinex.jiaoyou.net.base.ErrorResult;
import com.belvinex.jiaoyou.net.base.MyOkHttp;
import com.belvinex.jiaoyou.net.base.ResultPostExecute;
import com.belvinex.jiaoyou.net.base.UICallback;

import java.io.IOException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;

import app.core.Navigator;

import okhttp3.Call;
import okhttp3.FormBody;

public class FeedbackMessageRequest extends ResultPostExecute<FeedbackMessageModel> {
    private void parserData(String datas) {
        try {
            Gson gson = new Gson();
            ErrorResult error = gson.fromJson(datas, ErrorResult.class);
            if (error.code != 200) {
                onErrorResult(error);
                return;
            }
            JsonObject object = JsonParser.parseString(datas).getAsJsonObject();
            // The reply's data object is decoded into the same model type that was sent.
            FeedbackMessageModel model = gson.fromJson(object.get("data"), FeedbackMessageModel.class);
            onPostExecute(model);
        } catch (Exception e1) {
            e1.printStackTrace();
            // Malformed JSON or a data member of the wrong shape is reported as code -1 with the
            // localized parse-error text.
            onErrorResult(new ErrorResult(-1, Navigator.getInstance().getAppContext().getString(R.string.data_parser_error)));
        }
    }

    public Call request(FeedbackMessageModel message) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        Gson gson = new Gson();
        // The form carries a single field whose value is the JSON text of the whole model, rather
        // than one field per property.
        bodyBuilder.add("body", gson.toJson(message));
        FormBody body = bodyBuilder.build();
        Call call = MyOkHttp.request("https://www.apiv1.example/users/feedback/message", body);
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
        return call;
    }
}
