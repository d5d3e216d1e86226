/*
 * Drives the Resimler activity under Robolectric and checks what it shows and what it shares. Each
 * test builds a fresh activity through ac(), then reads its views, latest toast, started intents
 * or shared stream. assertShown ties the static SECİLENRESİM field to the drawable actually set on
 * iv_buyuk, so the selected resource id and the displayed picture must agree.
 */
package net.lantavia.kabuledilendua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResimlerTest {
    private Resimler ac() {
        Resimler a = Robolectric.buildActivity(Resimler.class).setup().get();
        // Runs work the activity posted to the main looper during setup, so the toast and first
        // picture exist before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void assertShown(Resimler a, String name) {
        int id = a.getResources().getIdentifier(name, "drawable", a.getPackageName());
        // SECİLENRESİM is read through the class, not the instance, because it is static.
        assertEquals(id, Resimler.SECİLENRESİM);
        assertEquals(id, shadowOf(a.iv_buyuk.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void opensGallery() {
        Resimler a = ac();
        assertEquals("SAĞA SOLA KAYDIRARAK RESİMLER ARASINDA SEÇİM YAPABİLİRSİNİZ.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.getSupportActionBar().isShowing());
        TextView t = a.findViewById(R.id.txt2);
        assertEquals(TextUtils.TruncateAt.MARQUEE, t.getEllipsize());
        assertTrue(t.isSelected());
        // The gallery strip must hold 42 thumbnails, and r1 is expected as the default selection.
        assertEquals(42, a.lyt_galeri.getChildCount());
        assertShown(a, "r1");
    }

    @Test
    public void picksTappedPicture() {
        Resimler a = ac();
        // Child indexes start at 0, so tapping index 6, the seventh thumbnail, must select r7.
        a.lyt_galeri.getChildAt(6).performClick();
        assertShown(a, "r7");
    }

    @Test
    public void sharesPickedPicture() throws Exception {
        Resimler a = ac();
        a.lyt_galeri.getChildAt(6).performClick();
        a.findViewById(R.id.bt_paylas).performClick();
        Intent c = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, s.getAction());
        assertEquals("image/jpg", s.getType());
        Uri u = s.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", u.getScheme());
        assertEquals("shareimage.jpg", u.getLastPathSegment());
        byte[] b = a.getContentResolver().openInputStream(u).readAllBytes();
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the shared stream holds encoded JPEG
        // data.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(b, 2));
        Bitmap j = BitmapFactory.decodeByteArray(b, 0, b.length);
        Bitmap r = BitmapFactory.decodeResource(a.getResources(), Resimler.SECİLENRESİM);
        // Sizes are compared instead of pixels because JPEG encoding is lossy.
        assertEquals(r.getWidth(), j.getWidth());
        assertEquals(r.getHeight(), j.getHeight());
    }
}
