/*
 * Deletes one of the user's answers by id and delivers the data member of the reply, decoded as a
 * list of MyAnswerModel rather than a flag. request posts the id field and returns the enqueued
 * call. parserData checks the code first and decodes data only on 200, and any failure to parse is
 * reported as a -1 error.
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.core.Navigator;

import okhttp3.Call;
import okhttp3.FormBody;

public class DeleteMyAnswerRequest extends ResultPostExecute<List<MyAnswerModel>> {
    private void parserData(String datas) {
        try {
            Gson gson = new Gson();
            ErrorResult error = gson.fromJson(datas, ErrorResult.class);
            // The full reply is decoded as ErrorResult only to read its code; a non-200 code stops
            // here.
            if (error.code != 200) {
                onErrorResult(error);
                return;
            }
            JsonObject object = new JsonParser().parse(datas).getAsJsonObject();
            // Gson needs the runtime list type from this TypeToken. If data is not a JSON array of
            // answer objects, decoding throws and ends in the -1 error path.
            Type ty = new TypeToken<List<MyAnswerModel>>(){}.getType();
            List<MyAnswerModel> model = gson.fromJson(object.get("data"), ty);
            onPostExecute(model);
        } catch (Exception e1) {
            e1.printStackTrace();
            onErrorResult(new ErrorResult(-1, Navigator.getInstance().getAppContext().getString(R.string.data_parser_error)));
        }
    }

    public Call request(int id) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        bodyBuilder.add("id", String.valueOf(id));
        FormBody body = bodyBuilder.build();
        Call call = MyOkHttp.request("https://www.apiv1.example/myanswer/delete", body);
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
