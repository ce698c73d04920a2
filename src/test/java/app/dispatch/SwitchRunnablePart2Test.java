package app.dispatch;

import static org.junit.Assert.*;

import android.media.MediaFormat;
import android.util.Size;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import audio.AudioEncoderSource;
import audio.AudioSource;
import camera.core.SurfaceRequest;
import encoder.BufferInput;
import encoder.InputCallback;
import encoder.InputStateObservable;
import encoder.MediaEncoder;
import impl.StateObserver;
import impl.Timebase;
import io.sentry.p3_2;
import observers.AudioObserver;
import profiles.EncoderProfiles;
import quirks.DeviceQuirks;
import video.EncoderSession;
import video.MediaSettings;
import video.SurfaceRequestTask;
import video.VideoRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnablePart2Test {
    final List<Runnable> queue = new ArrayList<>();
    final Executor direct = Runnable::run;

    VideoRecorder recorder(Executor executor) {
        return new VideoRecorder(executor, new MediaSettings("video/avc", 30), new EncoderProfiles(2_000_000));
    }

    void drain() {
        while (!queue.isEmpty()) queue.remove(0).run();
    }

    @Test
    public void newSurfaceRequestReplacesAnUnservicedOneAndConfigures() {
        VideoRecorder recorder = recorder(direct);
        SurfaceRequest old = new SurfaceRequest(new Size(320, 240));
        recorder.latestSurfaceRequest = old;
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480));
        new SwitchRunnable(recorder, request, Timebase.REALTIME, 10).run();
        assertTrue(old.isServiced());
        assertSame(Timebase.REALTIME, recorder.sourceTimebase);
        assertSame(request, recorder.configuredRequest);
    }

    @Test
    public void surfaceRequestBuildsANewEncoderSessionOnlyWhenNeeded() {
        VideoRecorder recorder = recorder(queue::add);
        SurfaceRequestTask task = new SurfaceRequestTask(recorder);
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480));
        Runnable run = () -> new SwitchRunnable(task, request, Timebase.UPTIME, 11).run();
        run.run();
        EncoderSession session = recorder.encoderSession;
        assertEquals(2, session.state);
        assertSame(request, session.surfaceRequest);
        drain();
        assertEquals(4, session.state);
        assertFalse(session.releasedFuture.isDone());
        assertEquals(480, recorder.videoEncoder.mediaCodec.getInputFormat().getInteger(MediaFormat.KEY_HEIGHT));

        run.run();
        assertSame(session, recorder.encoderSession);
        assertTrue(ShadowLog.getLogsForTag("Recorder").get(0).msg.startsWith("Ignore the SurfaceRequest"));
        recorder.persistentRecording = true;
        run.run();
        assertNotSame(session, recorder.encoderSession);

        recorder.encoderSession.state = 6;
        assertEquals("State UNKNOWN_6 is not handled", assertThrows(IllegalStateException.class, run::run).getMessage());
    }

    @Test
    public void audioCallbackIsTakenOnlyBeforeStart() {
        AudioSource source = new AudioSource();
        p3_2 callback = new p3_2();
        new SwitchRunnable(source, direct, callback, 13).run();
        assertSame(callback, source.audioCallback);
        assertSame(direct, source.callbackExecutor);
        source.state = 4;
        new SwitchRunnable(source, direct, new p3_2(), 13).run();
        assertSame(callback, source.audioCallback);
        source.state = 2;
        assertThrows(AssertionError.class, () -> new SwitchRunnable(source, direct, callback, 13).run());
    }

    @Test
    public void observersJoinStateObservablesAndGetTheState() {
        List<Object> seen = new ArrayList<>();
        AudioEncoderSource source = new AudioEncoderSource();
        AudioObserver audioObserver = seen::add;
        new SwitchRunnable(source, audioObserver, direct, 14).run();
        assertSame(direct, source.stateObservable.observers.get(audioObserver));

        InputStateObservable observable = new InputStateObservable();
        observable.state = "ACTIVE";
        new SwitchRunnable(observable, (StateObserver) seen::add, (Executor) queue::add, 16).run();
        drain();
        assertEquals(java.util.Arrays.asList(null, "ACTIVE"), seen);
    }

    @Test
    public void encoderAfterEndOfStreamFlushesOrStopsThenRestartsOrReleases() throws Exception {
        MediaEncoder encoder = new MediaEncoder(MediaFormat.createVideoFormat("video/avc", 64, 64), Timebase.UPTIME);
        encoder.start();
        List<Boolean> flushed = new ArrayList<>();
        Runnable record = () -> flushed.add(encoder.flushedAfterEndOfStream);
        encoder.state = 5;
        new SwitchRunnable(encoder, new ArrayList<>(), record, 15).run();
        assertEquals(2, encoder.state);
        DeviceQuirks.QUIRKS.add(new StopCodecAfterSurfaceRemovalCrashMediaServerQuirk());
        encoder.state = 6;
        new SwitchRunnable(encoder, List.of("buffer"), record, 15).run();
        DeviceQuirks.QUIRKS.clear();
        assertEquals(3, encoder.state);
        encoder.sourceStoppedSignalled = true;
        encoder.state = 7;
        new SwitchRunnable(encoder, new ArrayList<>(), record, 15).run();
        assertEquals(List.of(true, false, false), flushed);
        assertEquals(9, encoder.state);
    }

    @Test
    public void bufferInputPostsTheCallbackUnlessInError() throws Exception {
        MediaEncoder encoder = new MediaEncoder(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), Timebase.UPTIME);
        BufferInput input = (BufferInput) encoder.encoderInput;
        List<Integer> states = new ArrayList<>();
        InputCallback callback = states::add;
        new SwitchRunnable(input, direct, callback, 17).run();
        new SwitchRunnable(input, (Executor) r -> { throw new RejectedExecutionException(); }, callback, 17).run();
        assertEquals("Unable to post to the supplied executor.", ShadowLog.getLogsForTag("AudioEncoder").get(0).msg);
        encoder.state = 8;
        new SwitchRunnable(input, direct, callback, 17).run();
        assertEquals(List.of(1), states);
    }
}
