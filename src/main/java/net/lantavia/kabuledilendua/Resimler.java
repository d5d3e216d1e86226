/*
 * Shows a scrollable gallery of numbered drawables, a large preview of the tapped one, and a
 * button that shares the previewed image as a JPEG. The static SECİLENRESİM holds the current
 * drawable resource id: the first-image setup and each thumbnail click write it, and the share
 * button reads it. The gallery and the preview both look up resources by the name "r" plus a
 * number, so the drawables r1 to r42 are expected to exist.
 */
package net.lantavia.kabuledilendua;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

public class Resimler extends AppCompatActivity {
    /**
     * Resource id of the previewed drawable. It is static, so it is shared by every instance of
     * this activity, and it is 0 if the name lookup finds no drawable.
     */
    static int SECİLENRESİM;
    /**
     * Number of thumbnails built, counting from r1 up to r42.
     */
    static int TOPLAMRESIM =42;

    LinearLayout lyt_galeri;
    ImageView iv_buyuk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resimler);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        mesajgoster();

        iv_buyuk= findViewById(R.id.iv_buyukresim);
        lyt_galeri= findViewById(R.id.lyt_galeri);

        // Runs once the view is attached, so the preview starts on r1 until a thumbnail is tapped.
        iv_buyuk.post(new Runnable()
        {
            public void run()
            {

                //ilk resmi göster.
                int resourceId1 = getResources().getIdentifier("r1", "drawable", getPackageName());
                SECİLENRESİM=resourceId1;
                iv_buyuk.setImageResource(SECİLENRESİM);


                TextView textview = findViewById(R.id.txt2);
                textview.setSingleLine(true);
                textview.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // A marquee scrolls only while the view is selected, so selecting it starts the
                // scrolling.
                textview.setSelected(true);


            }
        });

        Button btnPaylas = findViewById(R.id.bt_paylas);
        btnPaylas.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                resimPaylas(SECİLENRESİM);
            }
        });

        resimleriListele();
    }

    private void resimleriListele(){
        for (int i=0; i<TOPLAMRESIM;i++)
        {
            ImageView iv= new ImageView(this);
            // The view id is set to i+1 so that the click handler can rebuild the name. For
            // example, i=0 gives "r1" and id 1.
            int resourceId = getResources().getIdentifier("r"+(i+1), "drawable", getPackageName());
            iv.setId(i+1);
            iv.setImageResource(resourceId);
            iv.setAdjustViewBounds(true);
            lyt_galeri.addView(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilds the drawable name from the view id instead of capturing resourceId.
                    int resourceid = getResources().getIdentifier("r"+iv.getId(), "drawable", getPackageName());
                    SECİLENRESİM=resourceid;
                    iv_buyuk.setImageResource(SECİLENRESİM);

                }
            });
        }
    }

    private void resimPaylas(int resimId){
        Bitmap icon = BitmapFactory.decodeResource(getResources(), resimId);
        // Every share writes to this same path, replacing the previous image.
        String file_path = getExternalCacheDir() + "/shareimage.jpg";
        File file = new File(file_path);
        try {
            FileOutputStream out = new FileOutputStream(file);
            icon.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // When writing the file fails, no share intent is sent.
            return;
        }

        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM,fileUri);
        shareIntent.setType("image/jpg");
        startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    private void mesajgoster(){
        Toast.makeText(this, "SAĞA SOLA KAYDIRARAK RESİMLER ARASINDA SEÇİM YAPABİLİRSİNİZ.", Toast.LENGTH_LONG).show();
    }
}
