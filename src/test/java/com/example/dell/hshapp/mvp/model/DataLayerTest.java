/*
 * Tests the models against a real greenDAO session and HshServer. setUp starts the server and
 * takes the DaoSession from the app component before each test. para builds request bodies in the
 * app's format, Gson JSON of a map encrypted with AESUtil, so the server reads them as it would
 * the app's own. Results are read with blockingFirst, or with a latch where they arrive through
 * ApiSubscriber callbacks.
 */
package com.example.dell.hshapp.mvp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import backend.HshServer;

import com.example.dell.hshapp.api.Api;
import com.example.dell.hshapp.api.DefaultTransformer;
import com.example.dell.hshapp.base.App;
import com.example.dell.hshapp.base.api.ApiSubscriber;
import com.example.dell.hshapp.base.api.NetError;
import com.example.dell.hshapp.gen.DaoSession;
import com.example.dell.hshapp.kits.AESUtil;
import com.example.dell.hshapp.mvp.model.api.response.HttpResult;
import com.example.dell.hshapp.mvp.model.api.response.SendCodeBean;
import com.example.dell.hshapp.mvp.model.api.response.UserLoginBean;
import com.example.dell.hshapp.mvp.model.dao.SearchNewsBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The models' local tables (greenDAO) and their calls to the server stand-in over the AES client. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private DaoSession daoSession;

    @Before
    public void setUp() {
        HshServer.start();
        daoSession = App.getAppComponent().getDaoSession();
    }

    private static String para(Map<String, Object> map) {
        return AESUtil.encrypt(new Gson().toJson(map));
    }

    /** Search history: a repeated search is moved to the top, not stored twice; clearing empties it. */
    @Test
    public void searchHistoryIsUpsertedAndListedNewestFirst() {
        SearchNewsResultModel result = new SearchNewsResultModel(daoSession);
        SearchNewsModel history = new SearchNewsModel(daoSession);
        assertTrue(result.insertSearHistoryToDB("天气").blockingFirst() > 0);
        // The sleeps keep the inserts a second apart, so their order in the history list does not
        // depend on near-equal times.
        SystemClock.sleep(1000);
        assertTrue(result.insertSearHistoryToDB("足球").blockingFirst() > 0);
        SystemClock.sleep(1000);
        // -1 marks the repeat. In the list below it comes ahead of 足球, which was inserted between
        // the two searches, so the repeat became the newest entry.
        assertEquals(-1L, (long) result.insertSearHistoryToDB("天气").blockingFirst());

        List<String> searches = new ArrayList<>();
        for (SearchNewsBean bean : history.getSearchNewsHistory().blockingFirst()) {
            searches.add(bean.getSearch());
        }
        assertEquals(java.util.Arrays.asList("天气", "足球"), searches);

        history.deleteAllSearchHistory().blockingFirst();
        assertTrue(history.getSearchNewsHistory().blockingFirst().isEmpty());
    }

    /** A refused request (myHome without login) reaches ApiSubscriber.onFail with the server's msg. */
    @Test
    public void refusedResultReachesOnFailWithServerMessage() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("action", "myHome");
        // Reads the raw reply first to learn the refusal message that the subscriber must then
        // receive.
        HttpResult raw = Api.getAESResponseInfoAPI().postAES(para(map)).blockingFirst();
        // A result other than "1" marks the request as refused.
        assertNotEquals("1", raw.getResult());
        assertNotNull(raw.getMsg());

        String[] failed = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        new MineFragmentModel(daoSession).postMyHome(para(map))
                .compose(new DefaultTransformer<>())
                .subscribe(new ApiSubscriber<UserLoginBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        failed[0] = error.getMessage();
                        done.countDown();
                    }

                    // Success also counts down, so an unexpected success leaves failed[0] null and
                    // fails the equality check instead of hanging.
                    @Override
                    protected void onSucceed(UserLoginBean bean) {
                        done.countDown();
                    }
                });
        // The outcome arrives through a callback, so the test waits up to 20 s for either one.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals(raw.getMsg(), failed[0]);
    }

    /** The server reads the encrypted para: login succeeds only with the code it sent to that phone. */
    @Test
    public void serverReadsEncryptedParaOfLogin() {
        LoginModel login = new LoginModel(daoSession);
        String phone = "13800000017";
        SendCodeBean sent = login.postSendCode(phone).blockingFirst();
        assertEquals(1, sent.getStatus());

        Map<String, Object> map = new HashMap<>();
        map.put("action", "userLogin");
        map.put("username", phone);
        // Reads back the code that HshServer issued for this phone in postSendCode.
        map.put("phone_code", HshServer.lastCode(phone));
        map.put("gold_num", 0L);
        UserLoginBean user = login.postUserLogin(para(map))
                .compose(new DefaultTransformer<>())
                .blockingFirst();
        // A returned uid and the echoed username show that the server decrypted the para and
        // accepted the code.
        assertNotNull(user.getUid());
        assertEquals(phone, user.getUsername());
    }
}
