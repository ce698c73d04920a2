package app.sentry.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderPart3Test {
    static class Foo {
        int x = 5;
    }

    static int code(MultiTypeHolder holder, int version) {
        return holder.resolveErrorCode(RuntimeEnvironment.getApplication(), new u3.f_2(version, null));
    }

    @Test
    public void messageIsHandledAndAnswered() {
        l.f_2 channel = new l.f_2("c", new z5.k_2());
        ByteBuffer[] sent = {null};
        new MultiTypeHolder(channel, (m, reply) -> reply.a(m + "!")).o(channel.O.b("hi"), b -> sent[0] = b);
        assertEquals("hi!", channel.O.a(sent[0]));
        new MultiTypeHolder(channel, (m, reply) -> { throw new IllegalStateException(); }).o(channel.O.b("hi"), b -> sent[0] = b);
        assertNull(sent[0]);
        assertEquals(1, ShadowLog.getLogsForTag("BasicMessageChannel#c").size());
    }

    @Test
    public void settingsQueueAndRegistration() {
        s5.a_2 settings = new s5.a_2();
        y5.j_2 first = new y5.j_2(1);
        settings.N.add(first);
        settings.N.add(new y5.j_2(2));
        new MultiTypeHolder(settings, 15, first).a(null);
        new MultiTypeHolder(settings, 15, settings.N.peek()).a(null);
        assertTrue(settings.N.isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("SettingsChannel").size());
        MultiTypeHolder holder = new MultiTypeHolder(new q5.t_2(), settings);
        assertSame(holder, ((y2.d_2) settings.O).target);
    }

    @Test
    public void addBreadcrumb() {
        List[] sent = {null};
        f6.f_2 item = new f6.f_2();
        ArrayList list = new ArrayList(List.of(new f6.f_2()));
        new MultiTypeHolder(list, (z5.c_2) o -> sent[0] = (List) o, 0).addBreadcrumb(item);
        assertSame(item, sent[0].get(0));
        assertEquals(2, sent[0].size());
    }

    @Test
    public void completedTaskLeavesSet() {
        t3.n_2 manager = new t3.n_2();
        i4.e_2 source = new i4.e_2();
        manager.b.add(source);
        new MultiTypeHolder(manager, 0, source).c(new i4.i_2());
        assertTrue(manager.b.isEmpty());
    }

    @Test
    public void dismissDialog() {
        t3.o_2 helper = new t3.o_2(new t3.n_2());
        helper.O.set(1);
        AlertDialog dialog = new AlertDialog.Builder(RuntimeEnvironment.getApplication()).create();
        dialog.show();
        new MultiTypeHolder(new n.j_2(helper), dialog).dismissDialog();
        assertNull(helper.O.get());
        assertTrue(helper.S.n.hasMessages(3));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tagLengthAndEntries() {
        assertEquals("tag \"" + "x".repeat(24) + "\" is longer than the 23 character maximum",
                assertThrows(IllegalArgumentException.class, () -> new MultiTypeHolder("x".repeat(24))).getMessage());
        MultiTypeHolder holder = new MultiTypeHolder(new Foo());
        holder.addEntry(1, "a");
        holder.addEntry(2, "b");
        assertEquals("Foo{a=1, b=2}", holder.toString());
    }

    @Test
    public void resolveErrorCode() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.versionCode = 100;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        MultiTypeHolder holder = new MultiTypeHolder(new h.x_2());
        assertEquals(0, code(holder, 50));
        assertEquals(2, code(holder, 200));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(info.packageName);
        // 50 is cached; 30 is below a version cached as 0; 300 asks again.
        assertArrayEquals(new int[]{0, 0, 1}, new int[]{code(holder, 50), code(holder, 30), code(holder, 300)});
    }

    @Test
    public void remoteCall() {
        Object[] got = new Object[4];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("svc");
                got[0] = code;
                got[1] = data.readStrongBinder();
                got[2] = data.readInt() == 1 ? data.readString() : null;
                got[3] = data.readString();
                return true;
            }
        };
        u3.f_2 client = new u3.f_2(1, new c4.j_2(remote, "svc"));
        i4.e_2 source = new i4.e_2();
        new MultiTypeHolder(new n3.a_2("r"), 0, new c4.c_2("k")).s(client, source);
        assertArrayEquals(new Object[]{4, got[1], "r", "k"}, got);
        assertSame(source, ((c4.b_2) got[1]).a);
        new MultiTypeHolder(null, 0, new c4.c_2("k")).s(client, source);
        assertArrayEquals(new Object[]{4, got[1], null, "k"}, got);
    }

    @Test
    public void getHandlerAndNewInstance() {
        MultiTypeHolder holder = new MultiTypeHolder(null, 0, null);
        h_2 handler = holder.getHandler();
        assertSame(Looper.getMainLooper(), handler.getLooper());
        assertEquals(13, handler.mapper.a);
        assertSame(handler.mapper, holder.getHandler().mapper);
        assertEquals(0, ((Foo) new MultiTypeHolder(null, 0, Foo.class).q()).x);
        assertTrue(assertThrows(RuntimeException.class, () -> new MultiTypeHolder(null, 0, Runnable.class).q())
                .getMessage().startsWith("Unable to create instance of interface java.lang.Runnable. Registering"));
    }
}
