/*
 * Loads the list of membership price packages from the server as MemberPriceModel items. request
 * takes no arguments and posts no form body. The reply string goes through parserData, which
 * decodes "data" with a TypeToken for the list type, or reports a non-200 ErrorResult or a code -1
 * parse error.
 */
package com.belvinex.jiaoyou.net;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.MemberPriceModel;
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

/**
 * Loads the membership packages.
 */
public class MemberPriceListRequest extends ResultPostExecute<List<MemberPriceModel>> {
    /**
     * The code check happens before "data" is read, so an error reply never produces a list. Only
     * code 200 reaches the list decoding.
     */
    private void parserData(String datas) {
        try {
            Gson gson = new Gson();
            ErrorResult error = gson.fromJson(datas, ErrorResult.class);
            if (error.code != 200) {
                onErrorResult(error);
                return;
            }
            JsonObject object = JsonParser.parseString(datas).getAsJsonObject();
            Type ty = new TypeToken<List<MemberPriceModel>>(){}.getType();
            // The order of the packages is taken from the server's array as is, and no sorting
            // happens here. An empty array gives an empty list.
            List<MemberPriceModel> model = gson.fromJson(object.get("data"), ty);
            onPostExecute(model);
        } catch (Exception e1) {
            e1.printStackTrace();
            onErrorResult(new ErrorResult(-1, Navigator.getInstance().getAppContext().getString(R.string.data_parser_error)));
        }
    }

    /**
     * No parameters are sent, so every call asks for the same list.
     */
    public Call request() {
        Call call = MyOkHttp.request("https://www.apiv1.example/pay/member/price/list", null);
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
