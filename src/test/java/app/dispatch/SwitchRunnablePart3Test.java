package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.Rect;
import android.net.Uri;
import android.view.*;
import android.widget.FrameLayout;
import channels.BasicChannel;
import collection.ElementMap;
import core.CoreUtils;
import emoji.BackgroundFontLoader;
import fragment.*;
import futures.SafeFuture;
import keys.KeyResponder;
import messaging.StandardCodec;
import plugin.*;
import provider.CameraProvider;
import support.KeyPair;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnablePart3Test {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void run(Object first, Object second, Object third, int kind) {
        new SwitchRunnable(first, second, third, kind).run();
    }

    private static ThreadPoolExecutor pool() {
        return new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    @Test
    public void emojiFontLoadsFromTheDeviceProviderOrFails() throws Exception {
        CoreUtils callback = new CoreUtils();
        ThreadPoolExecutor executor = pool();
        assertThrows(NullPointerException.class, () -> run(null, callback, executor, 18));
        assertNull(callback.failure);
        run(new BackgroundFontLoader(context), callback, executor, 18);
        assertEquals("EmojiCompat font provider not available on this device.", callback.failure.getMessage());
        assertTrue(executor.isShutdown());

        ResolveInfo info = new ResolveInfo();
        info.providerInfo = new ProviderInfo();
        info.providerInfo.authority = "fonts";
        info.providerInfo.applicationInfo = new ApplicationInfo();
        info.providerInfo.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        shadowOf(context.getContentResolver()).registerInputStream(
                Uri.parse("content://fonts/emojicompat-emoji-font"), new ByteArrayInputStream(new byte[] {7}));
        CoreUtils loaded = new CoreUtils();
        ThreadPoolExecutor loader = pool();
        run(new BackgroundFontLoader(context), loaded, loader, 18);
        assertTrue(loader.awaitTermination(5, TimeUnit.SECONDS));
        assertArrayEquals(new byte[] {7}, ((ByteBuffer) loaded.metadata).array());
    }

    @Test
    public void fragmentTasks() {
        FrameLayout container = new FrameLayout(context);
        View view = new View(context);
        container.addView(view);
        container.startViewTransition(view);
        container.removeView(view);
        FragmentOperation operation = new FragmentOperation(new FragmentNode());
        AnimationEffect effect = new AnimationEffect(operation);
        run(container, view, effect, 19);
        assertNull(view.getParent());
        assertEquals(List.of(effect), operation.applied);

        TransitionEffect transition = new TransitionEffect(new ElementMap());
        run(operation, operation, transition, 20);
        Exception e = assertThrows(NullPointerException.class,
                () -> run(operation, new FragmentOperation(null), transition, 20));
        assertTrue(e.getMessage().endsWith("outFragment"));

        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        view.layout(10, 20, 60, 80);
        int[] at = new int[2];
        ((View) view.getParent()).getLocationOnScreen(at);
        Rect rect = new Rect();
        run(FragmentTransitions.PLATFORM_IMPL, view, rect, 21);
        assertEquals(new Rect(at[0] + 10, at[1] + 20, at[0] + 60, at[1] + 80), rect);
    }

    @Test
    public void keyUpIsSynthesizedWithTheEventTime() {
        List<ByteBuffer> sent = new ArrayList<>();
        KeyEvent event = new KeyEvent(100L, 250L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0);
        run(new KeyResponder((channel, message, reply) -> sent.add(message)), new KeyPair(0x61L, 0x70004L), event, 22);
        ByteBuffer data = sent.get(0);
        assertArrayEquals(new long[] {250L, 1L, 0x70004L, 0x61L},
                new long[] {data.getLong(), data.getLong(), data.getLong(), data.getLong()});
    }

    @Test
    public void cameraProviderIsAnnouncedOnceThenAnswered() {
        List<Object> announced = new ArrayList<>();
        List<Object> answers = new ArrayList<>();
        StandardCodec codec = new StandardCodec();
        BasicChannel api = new BasicChannel((channel, message, reply) -> {
            announced.add(channel);
            announced.add(codec.decodeMessage(message));
        }, "host", codec, null);
        api.instanceManager = new InstanceRegistry();
        CameraProvider provider = new CameraProvider();
        ResultReply result = new ResultReply(answers::add);
        SafeFuture ready = new SafeFuture(CompletableFuture.completedFuture(provider));
        run(api, ready, result, 23);
        run(api, ready, result, 23);
        run(api, new SafeFuture(CompletableFuture.failedFuture(new IllegalStateException("x"))), result, 23);
        Long id = api.instanceManager.getIdentifier(provider);
        assertEquals(List.of("dev.flutter.pigeon.ProcessCameraProviderFlutterApi.create", List.of(id)), announced);
        assertEquals(List.of(List.of(id), List.of(id), List.of("ExecutionException", "java.lang.IllegalStateException: x")), answers);
    }
}
