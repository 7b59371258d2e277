/*
 * Deletes one sticker pack by a long id and reports the boolean data of the reply. parserData
 * branches on the code: 200 decodes data, while 401 first opens the login dialog through
 * UserSession and then falls through to the same error report as every other code. request posts
 * the id field and returns the enqueued call.
 */
package com.belvinex.jiaoyou.net;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.net.base.ErrorResult;
import com.belvinex.jiaoyou.net.base.MyOkHttp;
import com.belvinex.jiaoyou.net.base.ResultPostExecute;
import com.belvinex.jiaoyou.net.base.UICallback;

import java.io.IOException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;

import app.core.Navigator;
import app.core.UserSession;

import okhttp3.Call;
import okhttp3.FormBody;

public class DeleteStickerPacksRequest extends ResultPostExecute<Boolean> {
    private void parserData(String datas) {
        try {
            Gson gson = new Gson();
            ErrorResult error = gson.fromJson(datas, ErrorResult.class);
            switch (error.code) {
                case 200:
                    JsonObject object = JsonParser.parseString(datas).getAsJsonObject();
                    // A missing or non-boolean data member throws here and is reported through the
                    // catch as a -1 parse error.
                    Boolean model = object.get("data").getAsBoolean();
                    onPostExecute(model);
                    break;
                case 401:
                    // Not logged in: prompt for login, then report the error as well
                    UserSession.getInstance().showLoginDialog();
                default:
                    onErrorResult(error);
                    break;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            onErrorResult(new ErrorResult(-1, Navigator.getInstance().getAppContext().getString(R.string.data_parser_error)));
        }
    }

    public Call request(long id) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        // The id is a long, so values beyond int range are sent as their full decimal text, for
        // example 5000000000.
        bodyBuilder.add("id", String.valueOf(id));
        FormBody body = bodyBuilder.build();
        Call call = MyOkHttp.request("https://www.apiv1.example/sticke/packs/delete", body);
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
