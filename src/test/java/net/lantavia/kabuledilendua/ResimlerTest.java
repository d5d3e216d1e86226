package net.lantavia.kabuledilendua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResimlerTest {
    private Resimler ac() {
        Resimler a = Robolectric.buildActivity(Resimler.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void opensGallery() {
        Resimler a = ac();
        assertEquals("SAĞA SOLA KAYDIRARAK RESİMLER ARASINDA SEÇİM YAPABİLİRSİNİZ.", ShadowToast.getTextOfLatestToast());
        assertTrue(a.getSupportActionBar().isShowing());
        TextView t = a.findViewById(R.id.txt2);
        assertEquals(TextUtils.TruncateAt.MARQUEE, t.getEllipsize());
        assertTrue(t.isSelected());
        assertEquals(42, a.lyt_galeri.getChildCount());
    }
}
