package c2.mobile.im.core;

import android.net.Uri;

import c2.mobile.im.core.manager.session.IC2SessionManager;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;
import c2.server.ImArea;
import c2.server.ServiceHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static c2.mobile.im.core.ImRun.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Sticker packs are downloaded and unzipped; emoji paths; collected emoji are collected, uploaded, sorted, removed and synced. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServiceHost.class)
public class C2IMStickerTest {

    @BeforeClass
    public static void start() throws Exception {
        startServers();
        Map<String, byte[]> images = new LinkedHashMap<>();
        images.put("smile.png", new byte[]{1, 1, 1});
        images.put("wink.png", new byte[]{2, 2});
        ImArea.addEmoticon(server, "p1", "Smiles", 1, images);
    }

    @AfterClass
    public static void stop() {
        stopServers();
    }

    /** The emoji ids in their collection order (the app shows the highest ranking first). */
    private static List<String> emtIds(List<C2AssetEmoji> list) {
        return list.stream().sorted()
                .map(C2AssetEmoji::getId).collect(Collectors.toList());
    }

    @Test
    public void packsAreUnzippedAndCollectionsKept() throws Exception {
        IC2SessionManager sm = login("u1").getSessionManager();
        run("packs loaded", sm::loadEmoticons);
        List<C2AssetEmoticon> packs = call("packs", sm::getEmoticonList);
        assertEquals(1, packs.size());
        C2AssetEmoji smile = packs.get(0).getEmoji()[0];
        assertEquals("smile.png", smile.getFileName());
        String path = call("emoji path", cb -> sm.getEmojiPath(smile.getId(), cb));
        assertArrayEquals(new byte[]{1, 1, 1}, Files.readAllBytes(new File(path).toPath()));

        C2AssetEmoji collected = call("collected", cb -> sm.collectEmoji(smile.getId(), cb));
        Uri gif = Uri.fromFile(new File(file("mine.gif", 64)));
        C2AssetEmoji uploaded = call("uploaded", cb -> sm.uploadCollectionEmoji(gif, cb));
        assertEquals(List.of(uploaded.getId(), smile.getId()), emtIds(call("collection", sm::getCollectionEmojiList)));
        List<C2AssetEmoji> sorted = call("sorted", cb -> sm.sortCollectionEmoji(List.of(smile.getId(), uploaded.getId()), cb));
        assertEquals(List.of(smile.getId(), uploaded.getId()), emtIds(sorted));
        run("removed", cb -> sm.removeCollectionEmoji(List.of(collected.getCollectionId()), cb));
        assertEquals(List.of(uploaded.getId()), emtIds(call("collection", sm::getCollectionEmojiList)));

        // Another device of the same user removes it: the sync follows the server.
        asUser("u1", "PUT", "/emoticons/personal", List.of(uploaded.getCollectionId()));
        run("collection synced", sm::loadCollectionEmoji);
        assertEquals(List.of(), emtIds(call("collection", sm::getCollectionEmojiList)));
    }
}
