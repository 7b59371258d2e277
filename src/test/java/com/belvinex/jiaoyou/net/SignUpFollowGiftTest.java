/*
 * Runs the app's own request classes against an ApiServer started once for the class: two phones
 * register by SMS code, then one of them logs in again, opens the other's profile, follows them,
 * reads their fans and tries to send a gift with no coins. Each request is an anonymous subclass
 * whose onPostExecute or onErrorResult feeds a Result. Result.await turns the asynchronous reply
 * into a value by running the main looper until one callback has fired. The server's base URL is
 * set as a system property before any request and cleared after the class.
 */
package com.belvinex.jiaoyou.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belvinex.jiaoyou.model.FansModel;
import com.belvinex.jiaoyou.model.FollowModel;
import com.belvinex.jiaoyou.model.GiftStoreModel;
import com.belvinex.jiaoyou.model.SendGiftModel;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.model.UsersModel;
import com.belvinex.jiaoyou.net.base.ErrorResult;
import com.belvinex.jiaoyou.net.base.MyOkHttp;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.core.UserSession;
import stubs.api.ApiServer;

/**
 * Sign up by SMS code, log in, look at a profile, follow, and try a gift without coins, all through the app's own
 * request classes against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpFollowGiftTest {
    /**
     * Shared by the whole class; the tests also read issued SMS codes and wallets from it
     * directly.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer().start();
        // Set before the first request; stopServer clears it before stopping the server.
        System.setProperty(MyOkHttp.API_BASE_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(MyOkHttp.API_BASE_PROPERTY);
        server.stop();
    }

    /** Collects the one result a request delivers on the main looper. */
    static class Result<T> {
        /**
         * value stays null when the request fails, so callers that expect an error read error
         * after await.
         */
        T value;
        ErrorResult error;
        boolean done;

        T await() {
            // Spins for up to 10 s of wall time, draining the main looper each pass so the
            // callback posted there can run, while yield gives the network thread time. The fields
            // need no locking because the callbacks run inside idleMainLooper on this same thread.
            long end = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.yield();
            }
            // A timeout fails the test here instead of handing back a null value.
            assertTrue("no answer in time", done);
            return value;
        }

        void ok(T v) {
            value = v;
            done = true;
        }

        void fail(ErrorResult e) {
            error = e;
            done = true;
        }
    }

    /**
     * Goes through the full registration flow and returns the new user; the same SMS code serves
     * both the failed login and the registration.
     */
    private static UsersLoginModel signUp(String phone, String nickname) {
        Result<Integer> way = new Result<>();
        new LoginRegisterWayRequest() {
            @Override public void onPostExecute(Integer r) { way.ok(r); }
            @Override public void onErrorResult(ErrorResult e) { way.fail(e); }
        }.request("86", phone);
        // A phone with no account yet is expected to get 0.
        assertEquals(Integer.valueOf(0), way.await());

        Result<Boolean> sent = new Result<>();
        new SmsCaptchaRequest() {
            @Override public void onPostExecute(Boolean r) { sent.ok(r); }
            @Override public void onErrorResult(ErrorResult e) { sent.fail(e); }
        }.request(phone, "86", 0);
        assertEquals(Boolean.TRUE, sent.await());
        // The code is read back from the server instead of arriving by SMS.
        String code = server.smsCode(phone);
        assertNotNull(code);

        Result<UsersLoginModel> login = new Result<>();
        new LoginSmsRequest() {
            @Override public void onPostExecute(UsersLoginModel r) { login.ok(r); }
            @Override public void onErrorResult(ErrorResult e) { login.fail(e); }
        }.request(phone, "86", code, "", "");
        // An unregistered phone fails through onErrorResult with code 406, so value stays null and
        // error is checked instead.
        login.await();
        assertEquals("an unknown phone must register first", 406, login.error.code);

        Result<UsersLoginModel> reg = new Result<>();
        new RegisterRequest() {
            @Override public void onPostExecute(UsersLoginModel r) { reg.ok(r); }
            @Override public void onErrorResult(ErrorResult e) { reg.fail(e); }
        }.request(nickname, "", phone, code, 1, 0, "", "", "86", "");
        UsersLoginModel user = reg.await();
        // If registration failed, the server's message becomes the assertion message.
        assertNotNull(reg.error == null ? "" : reg.error.msg, user);
        assertEquals(nickname, user.nickname);
        assertEquals(phone, user.phone);
        return user;
    }

    @Test
    public void signUpFollowAndGiftWithoutCoins() {
        UsersLoginModel bob = signUp("13900000002", "Bob");
        UsersLoginModel ann = signUp("13900000001", "Ann");

        // A second login by SMS code gives a new session for the same account.
        Result<Boolean> sent = new Result<>();
        new SmsCaptchaRequest() {
            @Override public void onPostExecute(Boolean r) { sent.ok(r); }
            @Override public void onErrorResult(ErrorResult e) { sent.fail(e); }
        }.request(ann.phone, "86", 1);
        sent.await();
        Result<UsersLoginModel> login = new Result<>();
        new LoginSmsRequest() {
            @Override public void onPostExecute(UsersLoginModel r) { login.ok(r); }
            @Override public void onErrorResult(ErrorResult e) { login.fail(e); }
        }.request(ann.phone, "86", server.smsCode(ann.phone), "", "");
        UsersLoginModel again = login.await();
        // Same uid as at sign-up. saveLogin stores this login in UserSession, and the requests
        // after it count as Ann's, as the check on Bob's fans shows.
        assertEquals(ann.uid, again.uid);
        UserSession.getInstance().saveLogin(again);

        Result<UsersModel> info = new Result<>();
        new UsersInfoRequest() {
            @Override public void onPostExecute(UsersModel r) { info.ok(r); }
            @Override public void onErrorResult(ErrorResult e) { info.fail(e); }
        }.request(bob.uid);
        assertEquals("Bob", info.await().nickname);

        Result<FollowModel> follow = new Result<>();
        new FollowRequest() {
            @Override public void onPostExecute(FollowModel r) { follow.ok(r); }
            @Override public void onErrorResult(ErrorResult e) { follow.fail(e); }
        }.request(bob.uid);
        FollowModel followed = follow.await();
        assertEquals(bob.uid, followed.uid);
        assertTrue(followed.isFollow);

        Result<List<FansModel>> fans = new Result<>();
        new FansListRequest() {
            @Override public void onPostExecute(List<FansModel> r) { fans.ok(r); }
            @Override public void onErrorResult(ErrorResult e) { fans.fail(e); }
        }.request(bob.uid, 0, 20);
        List<FansModel> bobsFans = fans.await();
        // Bob's only fan is Ann.
        assertEquals(1, bobsFans.size());
        assertEquals(ann.uid, bobsFans.get(0).uid);

        Result<List<GiftStoreModel>> store = new Result<>();
        new AllGiftStoreRequest() {
            @Override public void onPostExecute(List<GiftStoreModel> r) { store.ok(r); }
            @Override public void onErrorResult(ErrorResult e) { store.fail(e); }
        }.request();
        GiftStoreModel gift = store.await().get(0);

        Result<SendGiftModel> send = new Result<>();
        new SendGiftRequest() {
            @Override public void onPostExecute(SendGiftModel r) { send.ok(r); }
            @Override public void onErrorResult(ErrorResult e) { send.fail(e); }
        }.request(bob.uid, gift.id);
        // The refusal comes through onPostExecute, not onErrorResult: code 1, with Ann's balance
        // matching the server wallet's coinNum and the price matching the store's gift.
        SendGiftModel refused = send.await();
        assertEquals("not enough coins", 1, refused.code);
        assertEquals(server.wallet(ann.uid).get("coinNum").getAsInt(), refused.balance);
        assertEquals(gift.price, refused.price);
        assertFalse(server.wallet(ann.uid).get("isMember").getAsBoolean());
    }
}
