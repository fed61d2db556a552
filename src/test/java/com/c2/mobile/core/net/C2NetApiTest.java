package com.c2.mobile.core.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import c2.server.ConfigArea;
import c2.server.GatewayServer;
import c2.server.VersionArea;

import com.c2.mobile.core.application.C2ApplicationWrapper;
import com.c2.mobile.core.net.callback.C2NetCacheCallBack;
import com.c2.mobile.core.net.callback.C2TypeCallBack;
import com.c2.mobile.core.net.download.callback.C2DownloadListener;
import com.c2.mobile.runtime.bean.C2ResponseBean;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The generic network layer: typed GET with query and headers, cache, retries, multi-thread download. */
@RunWith(RobolectricTestRunner.class)
public class C2NetApiTest {
    private static GatewayServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = GatewayServer.start();
        System.setProperty("c2.gateway", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void typedGetWithCacheThenRetries() throws Exception {
        ConfigArea.configs(server).put("c1", Map.of("c2MainTonal", "#123456"));
        List<Object> got = new CopyOnWriteArrayList<>();
        CountDownLatch first = new CountDownLatch(1);
        String url = server.baseUrl() + "/mams/api/config";
        C2NetApi.get(url).setQueryParams(Map.of("clientId", "c1")).setHeader(Map.of("clientId", "c1"))
                .cache(cacheCallBack(got)).execute(new C2TypeCallBack<C2ResponseBean<Map<String, String>>>() {
                    @Override
                    public void onSuccess(int code, C2ResponseBean<Map<String, String>> response, Map<String, List<String>> headers) {
                        got.add(response.getData().get("c2MainTonal"));
                        first.countDown();
                    }
                });
        assertTrue(first.await(30, TimeUnit.SECONDS));
        List<GatewayServer.Request> calls = server.received("/mams/api/config");
        GatewayServer.Request sent = calls.get(calls.size() - 1);
        assertEquals("c1", sent.query.get("clientId"));
        assertEquals("android", sent.header("platform"));
        assertEquals("#123456", got.get(1));

        // The second call is answered from the cache (written after the first answer).
        Thread.sleep(300);
        CountDownLatch cached = new CountDownLatch(1);
        C2NetApi.get(url).setQueryParams(Map.of("clientId", "c1")).cache(new C2NetCacheCallBack() {
            @Override
            public <R> boolean onCache(R cacheBody) {
                got.add(cacheBody);
                cached.countDown();
                return true;
            }
        }).execute(new C2TypeCallBack<Object>());
        assertTrue(cached.await(30, TimeUnit.SECONDS));
        assertTrue(String.valueOf(got.get(2)).contains("#123456"));
        assertEquals(calls.size(), server.received("/mams/api/config").size());

        // A refused connection is tried retryTimes + 1 times, each failure reported.
        CountDownLatch failures = new CountDownLatch(3);
        C2NetApi.post("http://127.0.0.1:1/nothing").setRetryTimes(2).execute(new C2TypeCallBack<Object>() {
            @Override
            public void onError(int code, String errMsg) {
                failures.countDown();
            }
        });
        assertTrue(failures.await(30, TimeUnit.SECONDS));
    }

    private static C2NetCacheCallBack cacheCallBack(List<Object> got) {
        return new C2NetCacheCallBack() {
            @Override
            public <R> boolean onCache(R cacheBody) {
                got.add(cacheBody);
                return false;
            }
        };
    }

    @Test
    public void downloadsInRangesWithProgress() throws Exception {
        byte[] bytes = new byte[100_003];
        new Random(7).nextBytes(bytes);
        VersionArea.publish(server, "app1", "app1", 1, 1, "1.0", "app1.zip", bytes, null);
        File dir = Files.createTempDirectory("dl").toFile();
        List<Integer> progress = new CopyOnWriteArrayList<>();
        File[] done = new File[1];
        C2NetApi.download(server.baseUrl() + "/files/app1.zip", dir.getPath(), "app1.zip", new C2DownloadListener() {
            @Override
            public void onProgress(int p, String downloadUrl, File file) {
                progress.add(p);
                done[0] = file;
            }
        });
        for (int i = 0; i < 600 && done[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertArrayEquals(bytes, Files.readAllBytes(done[0].toPath()));
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        assertTrue(progress.size() > 1);
        assertEquals(C2ApplicationWrapper.getDownloadThreadCount(), server.received("/files/app1.zip").stream().filter(r -> r.header("Range") != null).count());
    }
}
