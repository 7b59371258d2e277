/*
 * Saves my answer to one question and receives the whole answer list back. request posts problemId
 * and content, enqueues the call and returns it at once; the result arrives later through
 * onPostExecute, onErrorResult or requestFailure, never as a return value.
 */
package com.belvinex.jiaoyou.net;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.MyAnswerModel;
import com.belvinex.jiaoyou.net.base.ErrorResult;
import com.belvinex.jiaoyou.net.base.MyOkHttp;
import com.belvinex.jiaoyou.net.base.ResultPostExecute;
import com.belvinex.jiaoyou.net.base.UICallback;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import app.core.Navigator;

import okhttp3.Call;
import okhttp3.FormBody;

/**
 * Answers one profile question; "data" is the full list of my answers.
 */
public class AddMyAnswerRequest extends ResultPostExecute<List<MyAnswerModel>> {
    private void parserData(String datas) {
        try {
            Gson gson = new Gson();
            ErrorResult error = gson.fromJson(datas, ErrorResult.class);
            // Any code but 200 is forwarded unchanged as the server's error.
            if (error.code != 200) {
                onErrorResult(error);
                return;
            }
            JsonObject object = JsonParser.parseString(datas).getAsJsonObject();
            // A TypeToken keeps the element type that List.class would lose to erasure, so Gson
            // builds MyAnswerModel items rather than maps.
            Type ty = new TypeToken<List<MyAnswerModel>>(){}.getType();
            List<MyAnswerModel> model = gson.fromJson(object.get("data"), ty);
            onPostExecute(model);
        } catch (Exception e1) {
            e1.printStackTrace();
            // Exceptions from either parse, such as malformed JSON, become code -1 with the
            // data_parser_error text.
            onErrorResult(new ErrorResult(-1, Navigator.getInstance().getAppContext().getString(R.string.data_parser_error)));
        }
    }

    public Call request(int problemId, String content) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("problemId", String.valueOf(problemId));
        // FormBody.Builder.add does not accept null, so a null content is sent as an empty string.
        bodyBuilder.add("content", content == null ? "" : content);
        FormBody body = bodyBuilder.build();
        Call call = MyOkHttp.request("https://www.apiv1.example/myanswer/add", body);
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
